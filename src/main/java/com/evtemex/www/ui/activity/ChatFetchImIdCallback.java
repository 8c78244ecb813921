package com.evtemex.www.ui.activity;

import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the lookup of the chat partner by IM id: caches the partner and shows the nickname as the title.
 */
class ChatFetchImIdCallback extends StringCallback {

    final ChatActivity activity;
    final String imId;

    ChatFetchImIdCallback(ChatActivity activity, String imId) {
        this.activity = activity;
        this.imId = imId;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                FriendItem friend = activity.getGson().fromJson(json.getJSONObject("data").toString(), FriendItem.class);
                // Cached under the IM id, where the title, the avatar click and the chat rows look it up.
                EventBusHelper.getInstance().getFriendMap().put(imId, friend);
                activity.setTitleText(friend.getNick());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
