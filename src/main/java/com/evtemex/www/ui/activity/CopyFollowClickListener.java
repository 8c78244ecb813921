package com.evtemex.www.ui.activity;

/**
 * Floating header "关注": follows the author; a logged-out user is sent to log in first.
 */
class CopyFollowClickListener extends FollowClickListener {

    CopyFollowClickListener(ArticleDetailActivity activity) {
        super(activity);
    }
}
