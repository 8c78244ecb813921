/*
 * Captures the generic type ArrayList<Comment> so that Gson can build a typed comment list from
 * the server's JSON array.
 */
package com.evtemex.www.notification;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Comment;

import java.util.ArrayList;

class CommentListTypeToken extends TypeToken<ArrayList<Comment>> {
    final ListLoadResponseHandler outer;

    CommentListTypeToken(ListLoadResponseHandler listLoadResponseHandler) {
        outer = listLoadResponseHandler;
    }
}
