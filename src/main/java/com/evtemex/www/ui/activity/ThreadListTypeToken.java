package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Topic;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Topic> at runtime for Gson.
 */
class ThreadListTypeToken extends TypeToken<ArrayList<Topic>> {

    ThreadListTypeToken(UserActivity activity) {
    }
}
