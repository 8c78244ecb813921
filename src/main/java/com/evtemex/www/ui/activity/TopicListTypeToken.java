package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Topic;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Topic> at runtime for Gson.
 */
class TopicListTypeToken extends TypeToken<ArrayList<Topic>> {

    final TagRelativeActivity activity;

    TopicListTypeToken(TagRelativeActivity activity) {
        this.activity = activity;
    }
}
