/*
 * Login screen that offers phone login, skipping to the main screen, or authorization through Sina
 * Weibo, WeChat or QQ via ShareSDK. A platform button calls login, which either reuses a valid
 * stored authorization or asks ShareSDK for the user's info. The ShareSDK callbacks onComplete and
 * onError post a Message through UIHandler to handleMessage, where what 1 carries the Platform and
 * what 0 carries an error text. loginThirdParty then posts the platform's stored name, icon and
 * user id to the third-party login endpoint, and ThirdLoginHandler receives the response along
 * with a loginType.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.UserSession;

import java.util.HashMap;

public class ThirdLoginActivity extends Activity implements Handler.Callback, View.OnClickListener, PlatformActionListener {

	private static final String TAG = ThirdLoginActivity.class.getSimpleName();
	private final UserSession session = UserSession.getInstance();
	ResponseStatusParser parser;
	private Platform sinaPlatform;
	private Platform wechatPlatform;
	private Platform qqPlatform;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_third_login);

		LinearLayout phoneLoginLayout = (LinearLayout) findViewById(R.id.phone_login_layout);
		Button skipButton = (Button) findViewById(R.id.skip_button);
		ImageButton sinaButton = (ImageButton) findViewById(R.id.sina_button);
		ImageButton wechatButton = (ImageButton) findViewById(R.id.wechat_button);
		ImageButton qqButton = (ImageButton) findViewById(R.id.qq_button);
		phoneLoginLayout.setOnClickListener(this);
		skipButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		sinaPlatform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		wechatPlatform = ShareSDK.getPlatform(this, Wechat.NAME);
		qqPlatform = ShareSDK.getPlatform(this, QQ.NAME);
		parser = ResponseStatusParser.create(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			// Sent by onComplete with the authorized Platform as obj.
			case 1:
				Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
				Platform p = (Platform) msg.obj;
				loginThirdParty(p);
				break;
			// Sent by onError with the failure text as obj.
			case 0:
				Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		Intent mainIntent = new Intent(this, MainActivity.class);
		startActivity(mainIntent);
		finish();
	}

	@Override
	public void onCancel(Platform platform, int i) {
		// Clearing the stored authorization makes the next attempt authorize again.
		platform.removeAccount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.phone_login_layout:
				startActivity(new Intent(this, PhoneLoginActivity.class));
				break;
			case R.id.skip_button:
				Intent mainIntent = new Intent(ThirdLoginActivity.this, MainActivity.class);
				startActivity(mainIntent);
				finish();
				break;
			case R.id.sina_button:
				login(sinaPlatform);
				break;
			case R.id.wechat_button:
				login(wechatPlatform);
				break;
			case R.id.qq_button:
				login(qqPlatform);
				break;
		}
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> userInfo) {
		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = platform;
		com.mob.tools.utils.UIHandler.sendMessage(msg, this);
	}

	private void loginThirdParty(Platform platform) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		String name = platform.getName();
		// Sina Weibo maps to userType 1 and loginType 2, WeChat to 2 and 3, and any other name, in
		// practice QQ, to 3 and 4.
		int userType = (name.equals(SinaWeibo.NAME)) ? 1 : (name.equals(Wechat.NAME) ? 2 : 3);
		int loginType = (name.equals(SinaWeibo.NAME)) ? 2 : (name.equals(Wechat.NAME) ? 3 : 4);
		String nickName = platform.getDb().getUserName();
		String avatar = platform.getDb().getUserIcon();
		String openId = platform.getDb().getUserId();

		String url = ApiUrls.buildUrl(this, "/user/login/thirdParty", true);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userType", userType + "");
		params.put("nickName", nickName);
		params.put("avatar", avatar);
		params.put("openId", openId);

		ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在登陆");
		// loginType is not sent in the request; it goes to the response handler only.
		HttpHelper.post(url, new RequestParams(params), new ThirdLoginHandler(this, progressDialog, loginType));
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "授权失败";
		com.mob.tools.utils.UIHandler.sendMessage(msg, this);
		// A failed authorization is cleared, as in onCancel, so a retry starts afresh.
		platform.removeAccount();
	}

	private void login(Platform platform) {
		if (platform == null) return;

		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		// A valid authorization with a stored user id skips the platform round trip and logs in at
		// once.
		if (platform.isValid() && platform.getDb().getUserId() != null) {
			loginThirdParty(platform);
			return;
		}
		platform.setPlatformActionListener(this);
		platform.SSOSetting(false);
		// Requests the current user's info; the result arrives through onComplete, onError or
		// onCancel on this listener.
		platform.showUser(null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent analytics calls; onPageEnd here pairs with onPageStart in onResume.
		com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
		com.umeng.analytics.MobclickAgent.onPause(ThirdLoginActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(TAG);
		com.umeng.analytics.MobclickAgent.onResume(ThirdLoginActivity.this);
	}
}
