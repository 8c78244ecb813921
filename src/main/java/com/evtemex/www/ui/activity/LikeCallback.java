package com.evtemex.www.ui.activity;

/**
 * Reply of the information's like: marks it liked, floats the red heart and tells the list
 * screen ("isLike") to count it.
 */
class LikeCallback extends CollectCallback {

    LikeCallback(InformationDetailActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted() {
        activity.detail.setPraised(true);
        activity.mCommentBar.setLiked(true);
        activity.resultIntent.putExtra("isLike", true);
        activity.playFloatAnimation(activity.iv_like_red);
    }
}
