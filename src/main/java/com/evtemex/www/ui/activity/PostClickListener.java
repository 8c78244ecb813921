package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * "发布" on PostContentActivity's title bar: sends the post.
 */
class PostClickListener implements View.OnClickListener {

    final PostContentActivity activity;

    PostClickListener(PostContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPost();
    }
}
