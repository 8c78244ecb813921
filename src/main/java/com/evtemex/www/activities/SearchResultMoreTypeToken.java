/*
 * Gson type token that keeps ArrayList<Topic> at runtime and also holds the load-more handler that
 * created it.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Topic;

import java.util.ArrayList;

class SearchResultMoreTypeToken extends TypeToken<ArrayList<Topic>> {
    final SearchResultLoadMoreHandler outer;

    SearchResultMoreTypeToken(final SearchResultLoadMoreHandler outer) {
        this.outer = outer;
    }
}
