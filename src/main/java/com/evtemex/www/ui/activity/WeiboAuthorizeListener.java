package com.evtemex.www.ui.activity;

import android.view.View;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Result of authorizing Weibo on PostContentActivity: the button stays selected only when it
 * succeeded. MomentsAuthorizeListener does the same for its button.
 */
class WeiboAuthorizeListener implements PlatformActionListener {

    final PostContentActivity activity;
    final View button;

    WeiboAuthorizeListener(PostContentActivity activity) {
        this(activity, activity.weiboButton);
    }

    WeiboAuthorizeListener(PostContentActivity activity, View button) {
        this.activity = activity;
        this.button = button;
    }

    private void deselect() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                button.setSelected(false);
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
