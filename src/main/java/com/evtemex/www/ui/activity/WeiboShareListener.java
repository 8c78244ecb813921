package com.evtemex.www.ui.activity;

import android.os.Message;

import com.evtemex.www.bean.Topic;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * End of PostContentActivity's Weibo share, whatever its outcome: the Moments share of the same
 * post follows on the main thread (message 0 with the post).
 */
class WeiboShareListener implements PlatformActionListener {

    final PostContentActivity activity;
    final Topic topic;

    WeiboShareListener(PostContentActivity activity, Topic topic) {
        this.activity = activity;
        this.topic = topic;
    }

    private void next() {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = topic;
        UIHandler.sendMessage(msg, activity);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        next();
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        next();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        next();
    }
}
