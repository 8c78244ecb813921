package com.evtemex.www.adapter;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Once the server has lifted the block, the customer's row leaves the list. All rows are bound
 * again, as each button holds the position it was bound at.
 */
class UnblockCallback extends StringCallback {
    final BlackListAdapter adapter;
    final int position;
    private final Object item;

    UnblockCallback(BlackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.items.get(position);
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        if (ResponseStatusParser.create(adapter.context).parseStatus(response) == 200) {
            adapter.items.remove(item);
            adapter.notifyDataSetChanged();
        }
    }
}
