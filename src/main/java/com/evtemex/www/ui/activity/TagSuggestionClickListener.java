package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Click on a suggested tag: puts it on the photo (into the pending empty tag, or as a new one below
 * the existing ones).
 */
class TagSuggestionClickListener implements View.OnClickListener {

    final SetRecordTagsActivity activity;
    final String text;

    TagSuggestionClickListener(SetRecordTagsActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // Dot position in percent of the photo: centred, one row per tag.
        int top = 20 + 30 * activity.tagLayout.getChildCount();
        SetRecordTagsActivity.invokeAddTagWithText(activity, 50, top, text);
    }
}
