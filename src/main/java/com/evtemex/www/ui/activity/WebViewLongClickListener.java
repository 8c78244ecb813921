package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Long press on the article page: consumed, so the web view shows no selection or context menu.
 */
class WebViewLongClickListener implements View.OnLongClickListener {

    WebViewLongClickListener(ArticleDetailActivity activity) {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
