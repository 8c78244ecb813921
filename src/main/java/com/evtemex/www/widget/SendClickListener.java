package com.evtemex.www.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Send button of the comment bar.
 */
class SendClickListener extends DebouncingOnClickListener {
    final ArticleCommentBar target;

    SendClickListener(ArticleCommentBar$$ViewBinder<?> binder, ArticleCommentBar target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSendClick();
    }
}
