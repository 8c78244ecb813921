package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Topic;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Topic> at runtime for Gson: the user's threads.
 */
class ThreadListType extends TypeToken<ArrayList<Topic>> {

    ThreadListType(MyThreadsActivity activity) {
    }
}
