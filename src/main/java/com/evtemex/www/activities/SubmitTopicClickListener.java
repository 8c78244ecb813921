/*
 * Saves the current topic as a draft, then closes the post-topic screen, so the save runs while
 * the activity is still open.
 */
package com.evtemex.www.activities;

import android.view.View;

class SubmitTopicClickListener implements View.OnClickListener {

    final PostTopicActivity activity;

    SubmitTopicClickListener(PostTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveDraft();
        activity.finish();
    }

}
