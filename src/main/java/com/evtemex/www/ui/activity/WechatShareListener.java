package com.evtemex.www.ui.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Result of the WeChat share: a completed share is recorded as type 104 (the share sheet's order, after
 * QQ's 101), on the main thread.
 */
class WechatShareListener implements PlatformActionListener, Runnable {

    final ArticleDetailActivity activity;

    WechatShareListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        activity.runOnUiThread(this);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Override
    public void run() {
        activity.recordShare(104);
    }
}
