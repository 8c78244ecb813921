package com.evtemex.www.ui.activity;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * End of PostContentActivity's Moments share, whatever its outcome: MainActivity opens on the
 * main thread (message 1).
 */
class MomentsShareListener implements PlatformActionListener {

    final PostContentActivity activity;

    MomentsShareListener(PostContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        UIHandler.sendEmptyMessage(1, activity);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        UIHandler.sendEmptyMessage(1, activity);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        UIHandler.sendEmptyMessage(1, activity);
    }
}
