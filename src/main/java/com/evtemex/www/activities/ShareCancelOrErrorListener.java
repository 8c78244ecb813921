/*
 * Share callbacks that report only a cancel or an error. Each sends a message with what=0, whose
 * obj carries the text to show, to the activity as a Handler.Callback. A completed share sends
 * nothing.
 */
package com.evtemex.www.activities;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCancelOrErrorListener implements PlatformActionListener {
    final InviteFriendsActivity activity;

    ShareCancelOrErrorListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "取消发送";
        com.mob.tools.utils.UIHandler.sendMessage(msg, activity);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "发送失败";
        com.mob.tools.utils.UIHandler.sendMessage(msg, activity);
    }
}
