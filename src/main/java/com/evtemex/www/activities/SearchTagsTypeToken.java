/*
 * Gson type token that keeps List<Tag> at runtime and also holds the handler that created it.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Tag;

import java.util.List;

class SearchTagsTypeToken extends TypeToken<List<Tag>> {
    final SearchTagsResponseHandler outer;

    SearchTagsTypeToken(final SearchTagsResponseHandler outer) {
        this.outer = outer;
    }
}
