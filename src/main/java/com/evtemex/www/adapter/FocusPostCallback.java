package com.evtemex.www.adapter;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to following a user: once the server has it, every row of that user shows them followed.
 */
class FocusPostCallback extends StringCallback {
    final LikeRecyclerAdapter adapter;
    final int userId;

    FocusPostCallback(LikeRecyclerAdapter adapter, int userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        if (ResponseStatusParser.create(adapter.context).parseStatus(response) == 200) {
            adapter.setFocusState(userId, true);
        }
    }
}
