/*
 * Login screen offering Sina Weibo, WeChat and QQ sign-in through ShareSDK, plus a link to phone
 * login and a skip button. A platform tap first authorizes when the platform has no valid stored
 * user. The result reaches onComplete, onError or onCancel, and success and failure are passed as
 * messages to handleMessage, which starts the server login. loginToServer posts the platform's
 * stored nickname, avatar and user ID to the third-party login endpoint, and ThirdLoginCallback
 * handles the reply. onCreate also sends a launch log once the stored interval has passed.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.umeng.analytics.MobclickAgent;
import com.mob.tools.utils.UIHandler;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.ClientParams;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.ToastUtils;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginActivity extends Activity implements Handler.Callback,
        View.OnClickListener, PlatformActionListener {
    private Platform sinaPlatform;
    private Platform wechatPlatform;
    private Platform qqPlatform;
    ActivityHelper activityHelper;
    TextView tipView;
    private static final String TAG = ThirdLoginActivity.class.getSimpleName();

    /**
     * A null platform is ignored, and without a network a toast is shown. A platform that is valid
     * and already has a stored user ID skips authorization and goes straight to the server login.
     */
    private void loginWithPlatform(Platform platform) {
        if (platform != null) {
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.show(this, R.string.no_net_connection);
            } else if (!platform.isValid() || platform.getDb().getUserId() == null) {
                // Registers this activity so the authorization result arrives in onComplete,
                // onError or onCancel.
                platform.setPlatformActionListener(this);
                platform.SSOSetting(false);
                platform.showUser(null);
            } else {
                loginToServer(platform);
            }
        }
    }

    /**
     * Checks for the WeChat package by name; NameNotFoundException means it is absent, and
     * onCreate then hides the WeChat button.
     */
    private boolean isWechatInstalled() {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void sendLaunchLog() {
        PreferenceHelper sharedPreferenceHelper = PreferenceHelper.getInstance(this);
        int pushTimeInterval = sharedPreferenceHelper.getInt("PushTimeInterval", 0);
        long lastPushTime = sharedPreferenceHelper.getLong("LastPushTime", 0L);
        // PushTimeInterval is taken as hours and converted to milliseconds. An interval of 2 gives
        // 7,200,000 ms, so the log is sent once two hours have passed since LastPushTime. With
        // both defaults at 0, the check passes on any launch that has a network.
        if (System.currentTimeMillis() - lastPushTime >= pushTimeInterval * 60 * 60 * 1000 && NetworkUtils.isConnected(this)) {
            String urls = ApiUrls.buildUrl(this, "/app/launchlog", false);
            Map<String, String> p = new HashMap<>();
            p.put("mac", ClientParams.readMacAddress(this));

            new OkHttpRequest.Builder().url(urls).params(p).post(new LaunchLogCallback(this, sharedPreferenceHelper));
        }
    }

    private void loginToServer(final Platform platform) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
            return;
        }
        // Weibo maps to userType 1 and loginType 2, and WeChat to 2 and 3. Any other platform,
        // which here means QQ, maps to 3 and 4. userType is sent to the server, while loginType
        // goes only to the callback along with the progress dialog.
        int userType;
        int loginType;
        String platformName = platform.getName();
        if (platformName.equals(SinaWeibo.NAME)) {
            userType = 1;
        } else {
            if (platformName.equals(Wechat.NAME)) {
                userType = 2;
            } else {
                userType = 3;
            }
        }
        if (platformName.equals(SinaWeibo.NAME)) {
            loginType = 2;
        } else {
            if (platformName.equals(Wechat.NAME)) {
                loginType = 3;
            } else {
                loginType = 4;
            }
        }
        // Both callers reach this point either after authorization or with a stored user ID, so
        // these values are read from the platform's local store.
        String nickName = platform.getDb().getUserName();
        String avatar = platform.getDb().getUserIcon();
        String openId = platform.getDb().getUserId();
        String loginUrl = ApiUrls.buildUrl(this, "/user/login/thirdParty", true);
        HashMap<String, String> params = new HashMap<>();
        params.put("userType", userType + "");
        params.put("nickName", nickName);
        params.put("avatar", avatar);
        params.put("openId", openId);
        // The dialog is handed to ThirdLoginCallback along with loginType.
        ProgressDialog dialog = DialogUtils.showProgressDialog(this, "正在登陆");
        new OkHttpRequest.Builder().url(loginUrl).params(params).post(new ThirdLoginCallback(this,dialog,loginType));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A what of 0 carries a message text to show, and a what of 1 carries the authorized
        // Platform; any other value is ignored.
        switch (msg.what) {
            case 0:
                Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                loginToServer((Platform) msg.obj);
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Clears the current user before returning to the main screen, so leaving by back or by
        // the skip button continues without a login.
        NewleApplication.getInstance().setUser(null, 0);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        platform.removeAccount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_phone_login:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                return;
            case R.id.button_qq:
                loginWithPlatform(qqPlatform);
                return;
            case R.id.button_suibian:
                onBackPressed();
                return;
            case R.id.button_wechat:
                loginWithPlatform(wechatPlatform);
                return;
            case R.id.button_weibo:
                loginWithPlatform(sinaPlatform);
                return;
            default:
                return;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only the platform is forwarded and the user data map goes unused, because loginToServer
        // reads the platform's own store.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        LinearLayout phoneLoginLayout = (LinearLayout) findViewById(R.id.button_phone_login);
        Button cancelBtn = (Button) findViewById(R.id.button_suibian);
        ImageButton weiboImgBtn = (ImageButton) findViewById(R.id.button_weibo);
        ImageButton wechatImgBtn = (ImageButton) findViewById(R.id.button_wechat);
        if (!isWechatInstalled()) {
            // Hiding the button makes WeChat login unreachable when the app is not installed.
            wechatImgBtn.setVisibility(View.GONE);
        }
        ImageButton qqImgBtn = (ImageButton) findViewById(R.id.button_qq);
        tipView = (TextView) findViewById(R.id.tv_tip);
        phoneLoginLayout.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        weiboImgBtn.setOnClickListener(this);
        wechatImgBtn.setOnClickListener(this);
        qqImgBtn.setOnClickListener(this);
        sinaPlatform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        wechatPlatform = ShareSDK.getPlatform(this, Wechat.NAME);
        qqPlatform = ShareSDK.getPlatform(this, QQ.NAME);
        activityHelper = new ActivityHelper(this);
        // Runs each time this screen is created; sendLaunchLog itself decides from the stored
        // interval whether to send.
        sendLaunchLog();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows a failure toast through handleMessage, then removes the platform's stored account.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "授权失败";
        UIHandler.sendMessage(msg, this);
        platform.removeAccount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking only; unlike TagsActivity, no page start or end is reported here.
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) TCAgent.onResume(this);
    }
}
