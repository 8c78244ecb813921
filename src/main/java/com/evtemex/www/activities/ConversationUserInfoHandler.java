/*
 * Finishes a conversation tap. The JSON reply to the profile lookup fills the ChatActivity intent,
 * and the handler starts that activity. A 200 status supplies the avatar and nickName from data.
 * Both failure callbacks open the chat as a stranger, with an empty avatar and the nickname the
 * handler was given. A non-200 status or a malformed body opens nothing. userId and isfriend=false
 * are set on both the success and failure paths.
 */
package com.evtemex.www.activities;

import android.content.Intent;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ConversationUserInfoHandler extends JsonHttpResponseHandler {
    final ConversationClickListener itemListener;
    final Intent intent;
    final String userId;
    final String nickName;

    ConversationUserInfoHandler(ConversationClickListener itemListener, Intent intent, String userId, String nickName) {
        this.itemListener = itemListener;
        this.intent = intent;
        this.userId = userId;
        this.nickName = nickName;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The base handler is called first, then the intent is filled and started.
        super.onFailure(statusCode, headers, responseString, throwable);
        //请求失败时按陌生用户处理
        intent.putExtra("avatar", "");
        intent.putExtra("nickName", nickName);
        intent.putExtra("userId", userId);
        intent.putExtra("isfriend", false);
        itemListener.activity.startActivity(intent);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The JSON-error overload forwards here with a null response string, so both failure kinds
        // share one body.
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Checks the already-parsed JSONObject rather than raw text.
        if (ResponseStatusParser.create(itemListener.activity).checkStatus(response) == 200) {
            try {
                JSONObject content = response.getJSONObject("data");
                intent.putExtra("avatar", content.getString("avatar"));
                intent.putExtra("nickName", content.getString("nickName"));
                intent.putExtra("userId", userId);
                // Marked as not a friend even when the lookup succeeds.
                intent.putExtra("isfriend", false);
                itemListener.activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
