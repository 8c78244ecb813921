/*
 * Handles the synchronous lookup for one added contact. On a response whose parsed status is 200,
 * it builds an HXUser from data.nickName and data.avatar, assigns its sort letter and saves it
 * through the activity's chatHelper unless the contact is already cached. It then records the user
 * in the parent's fetchedUsers. HTTP failures, non-200 statuses and JSON errors add nothing.
 */
package com.evtemex.www.activities;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ContactUserInfoHandler extends TextHttpResponseHandler {
    final ContactSyncRunnable parent;
    final String username;

    ContactUserInfoHandler(ContactSyncRunnable parent, String username) {
        this.parent = parent;
        this.username = username;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The status is parsed from the raw text before the body is turned into JSON. Any status
        // other than 200 is ignored.
        if (ResponseStatusParser.create(parent.listener.activity).parseStatus(responseString) == 200) {
            try {
                JSONObject info = new JSONObject(responseString);
                JSONObject content = info.getJSONObject("data");
                if (content != null) {
                    // org.json getString throws JSONException when the key is absent. The catch
                    // below then drops this user.
                    String nickName = content.getString("nickName");
                    String avatar = content.getString("avatar");

                    HXUser user = new HXUser();
                    user.setUsername(username);
                    // The avatar value is stored as the sort key, and a null value becomes an
                    // empty string.
                    user.setSortKey(avatar == null ? "" : avatar);
                    user.setNick(nickName == null ? "" : nickName);
                    LoginHelper.assignSortLetter(user);

                    //再次判断是否已经存在，虽然前面已经判断过，但是因为异步的关系，可能已经被写入缓存
                    if (!parent.existingUsers.containsKey(username)) {
                        parent.listener.activity.chatHelper.saveContact(user);
                    }
                    // Stored even when the user was already cached, so the later putAll replaces
                    // the cached entry with this fresh copy.
                    parent.fetchedUsers.put(username, user);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
