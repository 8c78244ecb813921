package com.evtemex.www.ui.activity;

import android.os.Message;

import com.evtemex.www.bean.Topic;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Result of a Weibo share. PostContentActivity's share ends, whatever its outcome, with the
 * Moments share of the same post on the main thread (message 0 with the post).
 * ArticleDetailActivity's completed snapshot share is recorded as type 103 (the share sheet's
 * order, after QQ's 101), on the main thread.
 */
class WeiboShareListener implements PlatformActionListener, Runnable {

    final PostContentActivity activity;
    final Topic topic;
    final ArticleDetailActivity articleActivity;

    WeiboShareListener(PostContentActivity activity, Topic topic) {
        this.activity = activity;
        this.topic = topic;
        this.articleActivity = null;
    }

    WeiboShareListener(ArticleDetailActivity activity) {
        this.activity = null;
        this.topic = null;
        this.articleActivity = activity;
    }

    private void next() {
        if (activity == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 0;
        msg.obj = topic;
        UIHandler.sendMessage(msg, activity);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (articleActivity != null) {
            articleActivity.runOnUiThread(this);
        } else {
            next();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        next();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        next();
    }

    @Override
    public void run() {
        articleActivity.recordShare(103);
    }
}
