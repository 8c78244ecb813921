/*
 * Handles one profile lookup made by ContactFetchTask. On a parsed status of 200, it builds an
 * HXUser from the data object. It saves the user through chatHelper when the username is not yet
 * in users, and records it in newUsers for the task to merge.
 */
package com.evtemex.www.activities;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends TextHttpResponseHandler {

	final ContactFetchTask fetchTask;
	final String username;

	UserInfoHandler(ContactFetchTask fetchTask, String username) {
		this.fetchTask = fetchTask;
		this.username = username;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		ResponseStatusParser parser = ResponseStatusParser.create(fetchTask.contactListener.activity.getApplicationContext());
		int status = parser.parseStatus(responseString);
		if (status != 200) {
			return;
		}
		try {
			JSONObject json = new JSONObject(responseString);
			JSONObject data = json.getJSONObject("data");
			if (data != null) {
				// isNull is true for both a JSON null and a missing key, so either case becomes an
				// empty string below.
				String nickName = data.isNull("nickName") ? null : data.getString("nickName");
				String avatar = data.isNull("avatar") ? null : data.getString("avatar");
				HXUser user = new HXUser();
				user.setUsername(username);
				if (avatar == null) {
					avatar = "";
				}
				// The avatar URL is stored in the sort key field, and
				// ConversationItemClickListener reads it back from there as the avatar.
				user.setSortKey(avatar);
				if (nickName == null) {
					nickName = "";
				}
				user.setNick(nickName);
				LoginHelper.assignSortLetter(user);
				// Users already in the map are not saved again, but they are still put into
				// newUsers.
				if (!fetchTask.users.containsKey(username)) {
					fetchTask.contactListener.activity.chatHelper.saveContact(user);
				}
				// A non-200 status or a parse error adds nothing, so that contact has no entry
				// after the merge.
				fetchTask.newUsers.put(username, user);
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Network failures are ignored, so the contact simply gets no profile entry.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}

}
