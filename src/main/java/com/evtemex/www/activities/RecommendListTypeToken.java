/*
 * Gson type token that keeps ArrayList<RecommendFriend> at runtime and also holds the handler that
 * created it.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.RecommendFriend;

import java.util.ArrayList;

class RecommendListTypeToken extends TypeToken<ArrayList<RecommendFriend>> {
    final RecommendLoadHandler outer;

    RecommendListTypeToken(final RecommendLoadHandler outer) {
        this.outer = outer;
    }
}
