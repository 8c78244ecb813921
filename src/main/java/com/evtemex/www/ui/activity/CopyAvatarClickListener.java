package com.evtemex.www.ui.activity;

/**
 * Tap on the author's avatar in the floating header: opens the author's profile.
 */
class CopyAvatarClickListener extends AvatarClickListener {

    CopyAvatarClickListener(ArticleDetailActivity activity, int userId) {
        super(activity, userId);
    }
}
