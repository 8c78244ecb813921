package com.evtemex.www.ui.activity;

/**
 * Result of authorizing Moments on PostContentActivity: the button stays selected only when it
 * succeeded.
 */
class MomentsAuthorizeListener extends WeiboAuthorizeListener {

    MomentsAuthorizeListener(PostContentActivity activity) {
        super(activity, activity.momentsButton);
    }
}
