/*
 * Subclassing TypeToken keeps the generic type ArrayList<Topic> available at runtime, so Gson can
 * build a typed list.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Topic;

import java.util.ArrayList;

class TopicListTypeToken extends TypeToken<ArrayList<Topic>> {
    final LoadTopicsHandler handler;

    TopicListTypeToken(LoadTopicsHandler handler) {
        this.handler = handler;
    }
}
