/*
 * Subclassing TypeToken keeps ArrayList<Like> in the superclass type, so getType returns the full
 * generic type that Gson needs.
 */
package com.evtemex.www.notification;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Like;

import java.util.ArrayList;

class LikeListTypeToken extends TypeToken<ArrayList<Like>> {
    final LikeListResponseHandler handler;

    LikeListTypeToken(LikeListResponseHandler handler) {
        this.handler = handler;
    }
}
