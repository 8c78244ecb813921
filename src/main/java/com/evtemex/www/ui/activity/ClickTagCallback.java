package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to a tag click: a failure is told by the parser; the score is reloaded by the screen.
 */
class ClickTagCallback extends StringCallback {

    final ArticleDetailActivity activity;

    ClickTagCallback(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(String response) {
        ResponseStatusParser.create(activity).parseStatus(response);
    }
}
