package com.evtemex.www.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.activities.RecommendActivity;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.ui.activity.LoginActivity;
import com.evtemex.www.ui.activity.MainActivity;

/**
 * 登录：聊天服务器登录、登录页、通讯录排序字母、规则说明框
 */
public class LoginHelper {

	/**
	 * 用服务器给的环信账号登录聊天；成功后记下账号并进入主界面（清掉登录流程的界面），失败时提示。
	 * 旧版界面（activities 包）进旧版主界面，首次登录的新用户先到推荐关注页
	 */
	public static void login(final Context context, final String imId, final String imPassword) {
		final Handler handler = new Handler(Looper.getMainLooper());
		EMChatManager.getInstance().login(imId, imPassword, new EMCallBack() {
			@Override
			public void onSuccess() {
				NewleApplication.hxManager.setHXId(imId);
				NewleApplication.hxManager.setPassword(imPassword);
				handler.post(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(context, MainActivity.class);
						if (context.getClass().getPackage().equals(RecommendActivity.class.getPackage())) {
							intent.setClass(context, UserSession.getInstance().getFlag(context, "isFirstLogin")
									? RecommendActivity.class : com.evtemex.www.activities.MainActivity.class);
						}
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						context.startActivity(intent);
					}
				});
			}

			@Override
			public void onError(int code, final String message) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						ToastUtils.show(context, "登录聊天服务器失败：" + message);
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/**
	 * 按昵称（没有时按用户名）拼音首字母给通讯录分组，非字母归入 "#"。
	 * HXUser 的 sortKey 存的是头像地址，分组字母存在 avatar 字段
	 */
	public static void assignSortLetter(HXUser user) {
		String name = TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
		char letter = PinyinUtil.getFirstLetter(name);
		user.setAvatar(String.valueOf(PinyinUtil.isLetter(letter) ? letter : '#'));
	}

	public static void startLogin(Context context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	/**
	 * 显示网页内容的规则说明框
	 */
	public static Dialog showRuleDialog(Context context, String url) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WebView webView = new WebView(context);
		webView.loadUrl(url);
		dialog.setContentView(webView);
		dialog.show();
		return dialog;
	}
}
