/*
 * Phone and password login screen with three third-party sign-in buttons. onCreate binds the views
 * through the generated binder, creates the share-login helper, and hides the WeChat button when
 * the WeChat package is not found. A login tap checks the network and inputs, shows a progress
 * dialog and posts the credentials, passing the dialog and phone to PhoneLoginCallback. A Weibo,
 * WeChat or QQ tap passes the chosen ShareSDK platform to the helper and then reports which button
 * was pressed. onStart/onStop and onResume/onPause keep the chat and analytics hooks in pairs.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ShareLoginHelper;
import com.evtemex.www.util.ToastUtils;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewPhoneLoginActivity extends Activity {
    @Bind(R.id.et_phone_num)
    EditText mPhoneEdit;

    @Bind(R.id.et_password)
    EditText mPasswordEdit;

    @Bind(R.id.wechat_login)
    ImageView wechatLogin;

    ActivityHelper activityHelper;

    JSONObject jsonObject;

    /**
     * Created in onCreate; the three social login handlers call it, so they rely on onCreate
     * having run first.
     */
    private ShareLoginHelper shareLoginHelper;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.forget)
    public void forgetPassword() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R.id.login)
    public void login() {
        // Without a network only a toast is shown and no request is built.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String phone = mPhoneEdit.getText().toString().trim();
            String password = mPasswordEdit.getText().toString().trim();
            // Both values are trimmed first, so input made only of spaces counts as empty and is
            // rejected here.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                ToastUtils.show(this, getString(R.string.phone_and_pass_cant_empty));
            } else {
                String url = ApiUrls.buildUrl(this, "/user/login/mobile", false);
                Map<String, String> params = new HashMap<>();
                params.put("mobilePhone", phone);
                params.put("password", password);
                // show loading dialog
                ProgressDialog loadingDialog = DialogUtils.showProgressDialog(this, getString(R.string.login_ing));
                // The callback receives the open dialog and the phone number; nothing in this
                // method dismisses the dialog.
                new OkHttpRequest.Builder().url(url).params(params).post(new PhoneLoginCallback(this, loadingDialog, phone));
            }
        }
    }

    /**
     * Reports which sign-in button was pressed by sending the location string as the runningType
     * parameter; with no network it silently does nothing.
     */
    private void reportLoginClick(String location) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = ApiUrls.buildReportUrl(this, "/version/appRunningType");
            new OkHttpRequest.Builder().url(url)
                    .addParams("runningType", location)
                    .post(new RunningTypeReportCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phonelogin);
        // Must follow setContentView so the bound views exist; wechatLogin is used just below.
        ButterKnife.bind(this);
        shareLoginHelper = new ShareLoginHelper(this);

        activityHelper = new ActivityHelper(this);
        // 在onCreate中判断是否安装了微信
        // 没有安装微信， 隐藏微信登陆按钮
        if (!isWechatInstalled()) {
            wechatLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent is always paused, while TCAgent is paused only when NewleApplication.tcAgentEnabled
        // is set; onResume uses the same test so the calls stay paired.
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pushed to the chat helper's list of started screens in onStart and popped in onStop,
        // each push with one matching pop.
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).popActivity(this);
    }

    /**
     * Asks the package manager for the WeChat package; only NameNotFoundException counts as not
     * installed, any other outcome returns true.
     */
    private boolean isWechatInstalled() {
        PackageManager manager = getPackageManager();
        boolean installed = true;
        try {
            manager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    @OnClick(R.id.weibo_login)
    public void weiboLogin() {
        Platform platform_weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        shareLoginHelper.login(platform_weibo);
        // The report is sent right after the login call starts, whatever the login's outcome.
        reportLoginClick("loginpage_clickWeiboButton");
    }

    @OnClick(R.id.wechat_login)
    public void wechatLogin() {
        Platform platform_wechat = ShareSDK.getPlatform(Wechat.NAME);
        shareLoginHelper.login(platform_wechat);
        reportLoginClick("loginpage_clickWeixinButton");
    }

    @OnClick(R.id.qq_login)
    public void qqLogin() {
        Platform platform_qq = ShareSDK.getPlatform(QQ.NAME);
        shareLoginHelper.login(platform_qq);
        reportLoginClick("loginpage_clickQQButton");
    }

}
