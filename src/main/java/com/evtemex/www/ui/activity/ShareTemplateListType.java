package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.EventShare;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<EventShare> at runtime for Gson.
 */
class ShareTemplateListType extends TypeToken<ArrayList<EventShare>> {

    ShareTemplateListType(EventDetailActivity activity) {
    }
}
