package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Topic;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Topic> at runtime for Gson.
 */
class EventListTypeToken extends TypeToken<ArrayList<Topic>> {

    EventListTypeToken(EventActivity activity) {
    }
}
