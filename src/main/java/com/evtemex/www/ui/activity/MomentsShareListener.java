package com.evtemex.www.ui.activity;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Result of a WeChat moments share. PostContentActivity's share ends, whatever its outcome, with
 * MainActivity opening on the main thread (message 1). ArticleDetailActivity's completed snapshot
 * share is recorded as type 105 (the share sheet's order, after QQ's 101), on the main thread.
 */
class MomentsShareListener implements PlatformActionListener, Runnable {

    final PostContentActivity activity;
    final ArticleDetailActivity articleActivity;

    MomentsShareListener(PostContentActivity activity) {
        this.activity = activity;
        this.articleActivity = null;
    }

    MomentsShareListener(ArticleDetailActivity activity) {
        this.activity = null;
        this.articleActivity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (articleActivity != null) {
            articleActivity.runOnUiThread(this);
        } else {
            UIHandler.sendEmptyMessage(1, activity);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        if (activity != null) {
            UIHandler.sendEmptyMessage(1, activity);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (activity != null) {
            UIHandler.sendEmptyMessage(1, activity);
        }
    }

    @Override
    public void run() {
        articleActivity.recordShare(105);
    }
}
