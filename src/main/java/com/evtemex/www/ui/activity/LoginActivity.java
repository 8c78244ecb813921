/*
 * Login choice screen: buttons open registration, phone login or MainActivity without logging in,
 * or start a third-party login through ShareLoginHelper for Wechat, Weibo or QQ. Each tap also
 * posts a fixed event name to the running-type endpoint when the network is available. The
 * lifecycle callbacks drive the Umeng and TalkingData agents and push and pop this activity on the
 * chat registry.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.util.ShareLoginHelper;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

/**
 *  引导登录
 */
public class LoginActivity extends Activity{

    @Bind(R.id.wechat_login)
    ImageView wechatLogin;
    private ShareLoginHelper shareLoginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the views exist; wechatLogin is read right after.
        ButterKnife.bind(this);

        shareLoginHelper = new ShareLoginHelper(this);

        // Only the Wechat button depends on the app check; the other login buttons always show.
        if (!isWechatInstalled()) {
            wechatLogin.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.register)
    public void register() {
        // Each handler starts its action first and then reports its own fixed event name.
        startActivity(new Intent(this, RegisterActivity.class));
        reportRunningType("loginpage_clickRegistButton");
    }

    @OnClick(R.id.phone_login)
    public void phoneLogin() {
        startActivity(new Intent(this, NewPhoneLoginActivity.class));
        reportRunningType("loginpage_clickLoginButton");
    }

    @OnClick(R.id.wechat_login)
    public void wechatLogin() {
        // ShareSDK.getPlatform looks up the platform by its NAME constant; ShareLoginHelper runs
        // the login.
        shareLoginHelper.login(ShareSDK.getPlatform(Wechat.NAME));
        reportRunningType("loginpage_clickWeixinButton");
    }

    @OnClick(R.id.weibo_login)
    public void weiboLogin() {
        shareLoginHelper.login(ShareSDK.getPlatform(SinaWeibo.NAME));
        reportRunningType("loginpage_clickWeiboButton");
    }

    @OnClick(R.id.qq_login)
    public void qqLogin() {
        shareLoginHelper.login(ShareSDK.getPlatform(QQ.NAME));
        reportRunningType("loginpage_clickQQButton");
    }


    @OnClick(R.id.suibian)
    public void suibiankankan() {
        // Opens MainActivity without a login; this activity does not finish, so it stays on the
        // back stack.
        startActivity(new Intent(this, MainActivity.class));
        reportRunningType("loginpage_clickLookButton");
    }



    @Override
    protected void onPause() {
        super.onPause();

        // The Umeng agent is called unconditionally, unlike TCAgent below.
        MobclickAgent.onPause(this);
        // TCAgent is called only while NewleApplication.tcAgentEnabled is true. The same check guards onResume.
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
        // Pushed to the chat helper while started and popped in onStop, so the two calls must stay
        // paired.
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).pushActivity(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).popActivity(this);
    }


    /** 用户点击界面按键统计*/
    private void reportRunningType(final String runningType){

        // Without a network, the event is dropped rather than queued.
        if(NetworkUtils.isNetworkAvailable(this)){
            // Posts runningType as a form parameter; RunningTypeCallback receives the reply.
            String url = ApiUrls.buildPlainUrl(this, "/version/appRunningType");
            new OkHttpRequest.Builder()
                    .url(url)
                    .addParams("runningType", runningType)
                    .post(new RunningTypeCallback(this));

        }



    }

    /**
     * Looks up a fixed package name: if the lookup succeeds, the result is true, and
     * NameNotFoundException makes it false.
     */
    private boolean isWechatInstalled() {

        PackageManager packageManager = this.getPackageManager();
        boolean installed ;

        try {
            // GET_ACTIVITIES is passed, but only whether the lookup succeeds is used.
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;

    }

}
