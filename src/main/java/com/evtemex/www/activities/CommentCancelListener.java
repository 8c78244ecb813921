/*
 * Click handler that closes the comment screen with RESULT_CANCELED and no result Intent, so the
 * caller gets no comment count back.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.view.View;

class CommentCancelListener implements View.OnClickListener{
    final TopicCommentActivity activity;

    CommentCancelListener(TopicCommentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
