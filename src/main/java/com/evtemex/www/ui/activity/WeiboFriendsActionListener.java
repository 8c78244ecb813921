package com.evtemex.www.ui.activity;

import android.os.Message;

import com.evtemex.www.bean.WeiboFollowing;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Weibo's answers, handed to the screen's handleMessage on the main thread: the friend list action
 * brings a page of friends (0 redraws, 2 marks the end), the share action the invite post; 1
 * toasts the text.
 */
class WeiboFriendsActionListener implements PlatformActionListener {

    final WeiboFriendsActivity activity;

    WeiboFriendsActionListener(WeiboFriendsActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_GETTING_FRIEND_LIST) {
            activity.loading = false;
            ArrayList<HashMap<String, Object>> users = (ArrayList<HashMap<String, Object>>) res.get("users");
            if (users.size() == 0) {
                UIHandler.sendEmptyMessage(2, activity);
            }
            for (HashMap<String, Object> node : users) {
                WeiboFollowing following = new WeiboFollowing();
                following.setName(String.valueOf(node.get("name")));
                following.setDes(String.valueOf(node.get("description")));
                following.setAvatar(String.valueOf(node.get("avatar_large")));
                activity.friends.add(following);
            }
            UIHandler.sendEmptyMessage(0, activity);
        } else if (action == Platform.ACTION_SHARE) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = "发送成功";
            UIHandler.sendMessage(msg, activity);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Message msg = Message.obtain();
        msg.what = 1;
        if (action == Platform.ACTION_GETTING_FRIEND_LIST) {
            activity.loading = false;
            msg.obj = "获取微博好友列表失败";
        } else {
            msg.obj = "发送失败";
        }
        UIHandler.sendMessage(msg, activity);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_GETTING_FRIEND_LIST) {
            activity.loading = false;
        }
    }
}
