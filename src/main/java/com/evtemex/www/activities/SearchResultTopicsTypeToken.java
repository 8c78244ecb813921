/*
 * Gson type token that keeps ArrayList<Topic> at runtime and also holds the refresh handler that
 * created it.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Topic;

import java.util.ArrayList;

class SearchResultTopicsTypeToken extends TypeToken<ArrayList<Topic>> {
    final SearchResultRefreshHandler outer;

    SearchResultTopicsTypeToken(final SearchResultRefreshHandler outer) {
        this.outer = outer;
    }
}
