package com.evtemex.www.adapter;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.util.ResponseStatusParser;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Profile of a chat partner looked up by chat id ("data"): kept in the chat user cache for later
 * binds, and shown in the row that asked for it. A failed lookup leaves the row blank.
 */
class UserInfoCallback extends StringCallback {
    final ChatRecyclerAdapter adapter;
    final String imID;
    final ChatRecyclerAdapter.ChatViewHolder holder;

    UserInfoCallback(ChatRecyclerAdapter adapter, String imID, ChatRecyclerAdapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.imID = imID;
        this.holder = holder;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(adapter.context).checkStatus(json) == 200) {
                FriendItem friend = new Gson().fromJson(json.getJSONObject("data").toString(), FriendItem.class);
                EventBusHelper.getInstance().getFriendMap().put(imID, friend);
                Glide.with(adapter.context).load(friend.getAvatar())
                        .placeholder(R.drawable.avatar_default)
                        .error(R.drawable.avatar_default)
                        .bitmapTransform(new CropCircleTransformation(adapter.context))
                        .into(holder.avatar);
                holder.nickname.setText(friend.getNick());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
