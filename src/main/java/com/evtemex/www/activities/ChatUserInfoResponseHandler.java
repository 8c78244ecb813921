/*
 * Fills in the chat peer's nickname, avatar and user id from a user-info JSON reply, then
 * refreshes the title. Both callbacks end in refreshTitle.
 */
package com.evtemex.www.activities;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ChatUserInfoResponseHandler extends JsonHttpResponseHandler {
	final HXChatActivity activity;

	ChatUserInfoResponseHandler(HXChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
		// On an HTTP failure, the fields are reset to fallbacks: the default nickname, an empty
		// avatar and id -1.
		activity.nickName = activity.defaultNickName;
		activity.avatar = "";
		activity.userId = -1;
		activity.refreshTitle();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		int statusFlag =
				ResponseStatusParser.create(activity).checkStatus(response);
		// A non-200 status leaves the three fields as they were, but the title is still refreshed.
		if (statusFlag == 200) {
			try {
				JSONObject data = response.getJSONObject("data");
				if (data != null) {
					// The fields are set one by one. If a later key is missing, the JSONException
					// leaves the earlier fields updated and the later ones unchanged.
					activity.nickName = data.getString("nickName");
					activity.avatar = data.getString("avatar");
					activity.userId = data.getInt("userID");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.refreshTitle();
	}
}
