package com.evtemex.www.ui.activity;

import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.model.FriendItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the lookup of the chat partner by IM id: caches the partner and shows the nickname as the title.
 */
class ChatFetchImIdCallback extends StatusCallback<ChatActivity> {

    final String imId;

    ChatFetchImIdCallback(ChatActivity activity, String imId) {
        super(activity);
        this.imId = imId;
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        FriendItem friend = activity.getGson().fromJson(json.getJSONObject("data").toString(), FriendItem.class);
        // Cached under the IM id, where the title, the avatar click and the chat rows look it up.
        EventBusHelper.getInstance().getFriendMap().put(imId, friend);
        activity.setTitleText(friend.getNick());
    }
}
