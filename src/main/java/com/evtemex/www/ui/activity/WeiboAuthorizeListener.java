package com.evtemex.www.ui.activity;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Result of authorizing Weibo on PostContentActivity: the button stays selected only when it
 * succeeded.
 */
class WeiboAuthorizeListener implements PlatformActionListener {

    final PostContentActivity activity;

    WeiboAuthorizeListener(PostContentActivity activity) {
        this.activity = activity;
    }

    private void deselect() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.weiboButton.setSelected(false);
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        deselect();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        deselect();
    }
}
