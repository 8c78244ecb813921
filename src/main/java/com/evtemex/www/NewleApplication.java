package com.evtemex.www;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.service.BackgroundService;
import com.evtemex.www.service.ForegroundService;
import com.evtemex.www.util.UserSession;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

public class NewleApplication extends Application {
    private static NewleApplication instance = null;
    private RefWatcher refWatcher;

    public static Context appContext;

    public static String password = "";

    // TalkingData 统计开关
    public static boolean tcAgentEnabled = true;

    public static ChatEventRegistry hxManager = new ChatEventRegistry();

    public static NewleApplication getInstance() {
        return instance;
    }

    /**
     * Throws ClassCastException if the application object is not a NewleApplication. Returns null
     * when onInit failed, because refWatcher is only assigned in that branch.
     */
    public static RefWatcher getRefWatcher(Context context) {
        NewleApplication application = (NewleApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    /**
     * Logs out of chat first, then records login state 0 with no user.
     */
    public void logout(final EMCallBack callBack) {
        hxManager.logout(callBack);
        UserSession.getInstance().saveLoginState(appContext, 0, null);
    }



    public void setHXId(String hxId) {
        hxManager.setHXId(hxId);
    }

    public void setContacts(Map<String, HXUser> contacts) {
        hxManager.setContactList(contacts);
    }

    public Map<String, HXUser> getContacts() {
        return hxManager.getContactList();
    }

    public void setPassword(String password) {
        hxManager.setPassword(password);
    }

    public HXUser getContact(String userName) {
        return getContacts().get(userName);
    }

    public String getHXId() {
        return hxManager.getHXId();
    }

    /**
     * True only when the stored session and the chat manager both report a login.
     */
    public boolean isLoggedIn() {
        return UserSession.getInstance().isLoggedIn(appContext) && hxManager.isLogined();
    }

    /**
     * 记录登录信息（data为空即退出登录）
     */
    public void setUser(JSONObject data, int loginState) {
        UserSession.getInstance().saveLoginState(appContext, loginState, data);
    }

    /**
     * 有外部存储时才能保存图片
     */
    public boolean canSaveImages() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取未读消息数
     */
    public int getUnreadMsgsCount() {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    /**
     * 获取未读消息数（不含联系人会话）
     */
    public int getUnreadNotifyCount() {
        // Total unread minus unread in contact conversations. For example, 10 unread overall with
        // 4 from contacts gives 6. A null conversation for any contact key would throw here.
        int count = 0;
        for (String s : getContacts().keySet()) {
            EMConversation conversation = EMChatManager.getInstance().getConversation(s);
            count += conversation.getUnreadMsgCount();
        }
        return getUnreadMsgsCount() - count;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() and appContext return null until this point runs.
        appContext = this;
        instance = this;

        // The first screen to come to the front reports the foreground, the last one to leave it the background.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) startService(new Intent(NewleApplication.this, ForegroundService.class));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) startService(new Intent(NewleApplication.this, BackgroundService.class));
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });

        // ease SDK 初始化等方法
        if (hxManager.onInit(appContext)) {
            // monitor memory
            refWatcher = LeakCanary.install(this);

            // This block runs only when onInit returns true. Otherwise refWatcher, ShareSDK and
            // ImageLoader stay uninitialised.
            ShareSDK.initSDK(appContext);

            JPushInterface.setDebugMode(false);
            MobclickAgent.setDebugMode(false);
            JPushInterface.init(this);
            MobclickAgent.openActivityDurationTrack(false);

            // 初始化ImageLoader
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
            // The list adapters call ImageLoader.getInstance().displayImage, which needs this init
            // to have run.
            ImageLoader.getInstance().init(config);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ShareSDK.stopSDK(appContext);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every level falls to the default branch, so both caches are trimmed whatever the level.
        switch (level) {
            default:
                Glide.with(this).onTrimMemory(level);
                ImageLoader.getInstance().clearMemoryCache();
                break;
        }
    }
}
