package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Like;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps List<Like> at runtime for Gson: the users who liked.
 */
class LikeListTypeToken extends TypeToken<List<Like>> {

    final LikeListActivity activity;

    LikeListTypeToken(LikeListActivity activity) {
        this.activity = activity;
    }
}
