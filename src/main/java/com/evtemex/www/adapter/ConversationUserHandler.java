/*
 * Fills a conversation row's name and avatar from the reply to a user lookup. A text failure shows
 * the stored chat user name with an empty avatar URL. A JSON object reply gets the same fallback
 * first, and the status from ResponseStatusParser then decides whether the data object's nickName
 * and avatar replace it.
 */
package com.evtemex.www.adapter;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ConversationUserHandler extends JsonHttpResponseHandler {
    final ConversationAdapter adapter;
    final ConversationViewHolder holder;
    final String userName;

    /**
     * userName is the fallback label, and the adapter supplies the context, image loader and
     * display options that both callbacks use.
     */
    ConversationUserHandler(ConversationAdapter adapter, ConversationViewHolder holder, String userName) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.userName = userName;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        holder.nameView.setText(this.userName);
        // The empty URL still goes through the image loader, so the avatar view shows whatever the
        // adapter's display options give for an empty image.
        adapter.imageLoader.displayImage("", holder.avatarView, adapter.displayOptions);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        int status = ResponseStatusParser.create(adapter.context).checkStatus(response);
        // The chat user name and an empty avatar are shown first. Only status 200 replaces them; a
        // missing data, nickName or avatar field is caught and stops the update at that field.
        holder.nameView.setText(this.userName);
        adapter.imageLoader.displayImage("", holder.avatarView, adapter.displayOptions);
        if (status == 200) {
            try {
                JSONObject userObj = response.getJSONObject("data");
                holder.nameView.setText(userObj.getString("nickName"));
                adapter.imageLoader.displayImage(userObj.getString("avatar"), holder.avatarView, adapter.displayOptions);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
