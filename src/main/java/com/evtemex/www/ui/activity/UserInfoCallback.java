package com.evtemex.www.ui.activity;

import android.app.Activity;

import com.evtemex.www.bean.UserMoreInfo;
import com.evtemex.www.event.LevelUpdateEvent;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Reply of a user's info. MainActivity (the current user): the "我的" tab is told to show the
 * fresh level. OtherActivity: keeps the user and the relation to them, and sets the follow and
 * note buttons from it.
 */
class UserInfoCallback extends StringCallback {

    final Activity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    UserInfoCallback(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) != 200) {
                return;
            }
            if (activity instanceof OtherActivity) {
                OtherActivity other = (OtherActivity) activity;
                String data = json.getJSONObject("data").toString();
                other.userInfo = other.getGson().fromJson(data, UserMoreInfo.class);
                other.relationState = other.getGson().fromJson(data, FriendItem.class);
                boolean focused = other.userInfo.isMeFocused() || other.relationState.isFocused();
                other.tv_otherfocus.setText(focused ? "已关注" : "关注");
                other.tv_othernotes.setText(other.relationState.isFriend() ? "聊天" : "小纸条");
            } else {
                EventBus.getDefault().post(new LevelUpdateEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
