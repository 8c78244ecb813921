package com.evtemex.www.ui.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Result of the Qzone share: a completed share is recorded as type 102 (the share sheet's order, after
 * QQ's 101), on the main thread. WechatShareListener records its own type.
 */
class QzoneShareListener implements PlatformActionListener, Runnable {

    final ArticleDetailActivity activity;
    final int type;

    QzoneShareListener(ArticleDetailActivity activity) {
        this(activity, 102);
    }

    QzoneShareListener(ArticleDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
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
        activity.recordShare(type);
    }
}
