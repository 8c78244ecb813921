/*
 * Submit button handler that passes the comment input to the activity's submitComment with leading
 * and trailing whitespace removed.
 */
package com.evtemex.www.activities;

import android.view.View;

class CommentSubmitListener implements View.OnClickListener{
    final TopicCommentActivity activity;

    CommentSubmitListener(TopicCommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After trimming, input of only spaces reaches submitComment as an empty string.
        String commentText = activity.contentInput.getText().toString().trim();
        activity.submitComment(commentText);
    }
}
