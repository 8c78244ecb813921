package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Person;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the user's profile: fills the header and title bar.
 */
class UserProfileCallback extends StringCallback {

    final UserActivity activity;

    UserProfileCallback(UserActivity activity) {
        this.activity = activity;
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
                Person person = activity.getGson().fromJson(json.getJSONObject("data").toString(), Person.class);
                activity.userIdText = person.userID;
                activity.bindUser(person);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
