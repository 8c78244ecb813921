package com.evtemex.www.ui.activity;

import android.app.Activity;

import com.evtemex.www.model.FriendItem;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of following a user (POST /user/focus). MessageActivity: the conversation list is rebuilt.
 * OtherActivity: the user is marked followed and the button says so.
 */
class FocusResponseCallback extends StringCallback {

    final Activity activity;

    FocusResponseCallback(MessageActivity activity, FriendItem user) {
        this.activity = activity;
    }

    FocusResponseCallback(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(String response) {
        try {
            if (ResponseStatusParser.create(activity).checkStatus(new JSONObject(response)) != 200) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (activity instanceof OtherActivity) {
            OtherActivity other = (OtherActivity) activity;
            other.userInfo.setIsMeFocused(true);
            other.tv_otherfocus.setText("已关注");
        } else {
            ((MessageActivity) activity).refreshConversations();
        }
    }
}
