package com.evtemex.www.adapter;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to following (focused) or unfollowing a user: once the server has it, every row of that user
 * shows the new state.
 */
class FocusStateCallback extends StringCallback {
    final LikeRecyclerAdapter adapter;
    final int userId;
    final boolean focused;

    FocusStateCallback(LikeRecyclerAdapter adapter, int userId, boolean focused) {
        this.adapter = adapter;
        this.userId = userId;
        this.focused = focused;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        if (ResponseStatusParser.create(adapter.context).parseStatus(response) == 200) {
            adapter.setFocusState(userId, focused);
        }
    }
}
