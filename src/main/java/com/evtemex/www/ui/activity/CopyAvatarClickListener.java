package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Tap on the author's avatar in the floating header: opens the author's profile.
 */
class CopyAvatarClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;
    final int userId;

    CopyAvatarClickListener(ArticleDetailActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, UserActivity.class);
        intent.putExtra("id", userId);
        activity.startActivity(intent);
    }
}
