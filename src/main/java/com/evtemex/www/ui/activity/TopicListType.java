package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Topic;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Topic> at runtime for Gson.
 */
class TopicListType extends TypeToken<ArrayList<Topic>> {

    TopicListType(RecordListActivity activity) {
    }
}
