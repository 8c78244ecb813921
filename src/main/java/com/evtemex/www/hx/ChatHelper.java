package com.evtemex.www.hx;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local store of chat contacts (the older version's screens keep the in-memory map of
 * NewleApplication.getContacts() beside it): one entry per IM user name with the nick and the
 * avatar, which the older version keeps in the sort key.
 */
public class ChatHelper {

	private final SharedPreferences store;

	public ChatHelper(Context context) {
		store = context.getApplicationContext().getSharedPreferences("hx_contacts", Context.MODE_PRIVATE);
	}

	public void saveContact(HXUser user) {
		JSONObject entry = new JSONObject();
		try {
			entry.put("nick", user.getNick());
			entry.put("avatar", user.getSortKey());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		store.edit().putString(user.getUsername(), entry.toString()).apply();
	}

	public void deleteContact(String username) {
		store.edit().remove(username).apply();
	}
}
