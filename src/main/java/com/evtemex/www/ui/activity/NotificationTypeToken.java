package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Notification;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Notification> at runtime for Gson: the notification list.
 */
class NotificationTypeToken extends TypeToken<ArrayList<Notification>> {

    NotificationTypeToken(NotificationListActivity activity) {
    }
}
