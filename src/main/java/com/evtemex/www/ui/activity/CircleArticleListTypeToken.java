package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Topic;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps ArrayList<Topic> at runtime for Gson: the circle's article list.
 */
class CircleArticleListTypeToken extends TypeToken<ArrayList<Topic>> {

    CircleArticleListTypeToken(GroupContentActivity activity) {
    }
}
