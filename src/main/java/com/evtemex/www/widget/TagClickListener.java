package com.evtemex.www.widget;

import android.view.View;

/**
 * A suggested tag row: puts the tag into the field and sends it as if typed.
 */
class TagClickListener implements View.OnClickListener {
    final ArticleCommentBar bar;
    final String tagName;

    TagClickListener(ArticleCommentBar bar, String tagName) {
        this.bar = bar;
        this.tagName = tagName;
    }

    @Override
    public void onClick(View v) {
        bar.editText.setText(tagName);
        bar.editText.setSelection(tagName.length());
        bar.onSendClick();
    }
}
