/*
 * Stand-in for the Easemob demo applib's HXSDKHelper: the app's chat helper subclasses it. It initialises the chat
 * SDK once, keeps the IM id and password of the account (in the app's preferences), logs in and out of it and
 * holds the notifier that shows new messages.
 */
package com.easemob.applib.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

public class HXSDKHelper {
    private static HXSDKHelper me;

    protected Context appContext;
    private SharedPreferences preferences;
    private boolean sdkInited;
    private HXNotifier notifier;

    public HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    /** Initialises the chat SDK; false when it ran before. */
    public synchronized boolean onInit(Context context) {
        if (sdkInited) return false;
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("hx", Context.MODE_PRIVATE);
        EMChat.getInstance().init(appContext);
        notifier = new HXNotifier(appContext);
        sdkInited = true;
        return true;
    }

    public void setHXId(String hxId) {
        if (preferences != null) preferences.edit().putString("hxId", hxId).commit();
    }

    public String getHXId() {
        return preferences == null ? null : preferences.getString("hxId", null);
    }

    public void setPassword(String password) {
        if (preferences != null) preferences.edit().putString("hxPassword", password).commit();
    }

    public String getPassword() {
        return preferences == null ? null : preferences.getString("hxPassword", null);
    }

    /** The notifier for new messages; null before onInit. */
    public HXNotifier getNotifier() {
        return notifier;
    }

    public boolean isLogined() {
        return EMChatManager.getInstance().isLoggedIn();
    }

    /** Logs out of chat and forgets the password; the callback hears the result. */
    public void logout(EMCallBack callback) {
        setPassword(null);
        EMChatManager.getInstance().logout(callback);
    }
}
