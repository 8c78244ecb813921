package com.evtemex.www.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the web-based version's UserInfo in the app's preferences.
 */
public class UserDefault {
    private static final String PREFERENCES = "userDefault";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The stored user; an empty UserInfo (user ID 0) when nobody is logged in. */
    public static UserInfo getUserDefault(Context context) {
        SharedPreferences preferences = preferences(context);
        UserInfo userInfo = new UserInfo();
        userInfo.setUserID(preferences.getInt("userID", 0));
        userInfo.setUserToken(preferences.getString("userToken", ""));
        userInfo.setMobilePhone(preferences.getString("mobilePhone", ""));
        return userInfo;
    }

    public static void setUserDefault(Context context, UserInfo userInfo) {
        preferences(context).edit().putInt("userID", userInfo.getUserID()).putString("userToken", userInfo.getUserToken())
                .putString("mobilePhone", userInfo.getMobilePhone()).commit();
    }

    public static void removeUserDefault(Context context) {
        preferences(context).edit().clear().commit();
    }
}
