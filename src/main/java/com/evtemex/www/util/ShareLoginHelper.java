package com.evtemex.www.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.evtemex.www.R;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.Call;

/**
 * 第三方登录（微博、微信、QQ）：平台授权取得用户后提交服务器，保存登录状态并登录聊天
 */
public class ShareLoginHelper implements PlatformActionListener {

	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ShareLoginHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 没有授权过的平台先授权并取用户信息，已授权的直接提交服务器
	 */
	public void login(Platform platform) {
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			ToastUtils.show(activity, R.string.no_net_connection);
		} else if (!platform.isValid() || platform.getDb().getUserId() == null) {
			platform.setPlatformActionListener(this);
			platform.SSOSetting(false);
			platform.showUser(null);
		} else {
			loginToServer(platform);
		}
	}

	@Override
	public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loginToServer(platform);
			}
		});
	}

	@Override
	public void onError(Platform platform, int action, final Throwable t) {
		platform.removeAccount();
		handler.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.show(activity, "授权失败：" + t.getMessage());
			}
		});
	}

	@Override
	public void onCancel(Platform platform, int action) {
		platform.removeAccount();
	}

	/**
	 * userType：微博 1、微信 2、QQ 3；登录状态：微博 2、微信 3、QQ 4
	 */
	private void loginToServer(Platform platform) {
		String name = platform.getName();
		final int userType = SinaWeibo.NAME.equals(name) ? 1 : Wechat.NAME.equals(name) ? 2 : 3;
		HashMap<String, String> params = new HashMap<>();
		params.put("userType", String.valueOf(userType));
		params.put("nickName", platform.getDb().getUserName());
		params.put("avatar", platform.getDb().getUserIcon());
		params.put("openId", platform.getDb().getUserId());
		final ProgressDialog dialog = DialogUtils.showProgressDialog(activity, activity.getString(R.string.login_ing));
		new OkHttpRequest.Builder()
				.url(ApiUrls.buildUrl(activity, "/user/login/thirdParty", true))
				.params(params)
				.post(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						dialog.dismiss();
						ToastUtils.show(activity, "登录失败，请稍后再试");
					}

					@Override
					public void onResponse(String response, int id) {
						dialog.dismiss();
						if (ResponseStatusParser.create(activity).parseStatus(response) != 200) {
							return;
						}
						try {
							JSONObject data = new JSONObject(response).getJSONObject("data");
							UserSession.getInstance().saveLoginState(activity, userType + 1, data);
							LoginHelper.login(activity, data.getString("imID"), data.getString("imPassword"));
						} catch (JSONException e) {
							ToastUtils.show(activity, "数据解析失败");
						}
					}
				});
	}
}
