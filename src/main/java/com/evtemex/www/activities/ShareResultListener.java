/*
 * Share callbacks that report every outcome. Cancel, success and error each send a message with
 * what=0 to the activity as a Handler.Callback, with the text to show in obj.
 */
package com.evtemex.www.activities;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
    final InviteFriendsActivity activity;

    ShareResultListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // All three callbacks share what=0, so the activity tells outcomes apart only by the text
        // in obj.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "取消发送";
        com.mob.tools.utils.UIHandler.sendMessage(msg, activity);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Unlike the other share listeners, completion here also sends a message.
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "发送成功";
        com.mob.tools.utils.UIHandler.sendMessage(msg, activity);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = "发送失败";
        com.mob.tools.utils.UIHandler.sendMessage(msg, activity);
    }
}
