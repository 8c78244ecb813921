/*
 * Captures ArrayList<FollowFans> as a runtime Type so Gson can parse the follow list.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.FollowFans;

import java.util.ArrayList;

class FollowFansTypeToken extends TypeToken<ArrayList<FollowFans>> {

	UserListResponseHandler handler;

	FollowFansTypeToken(UserListResponseHandler handler) {
		this.handler = handler;
	}
}
