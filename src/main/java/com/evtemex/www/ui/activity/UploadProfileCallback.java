package com.evtemex.www.ui.activity;

import com.evtemex.www.adapter.ProfileAdapter;
import com.evtemex.www.bean.UserBaseInfo;
import com.evtemex.www.bean.UserMoreInfo;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the base profile request: with the extended info already loaded, fills the profile list.
 */
class UploadProfileCallback extends StringCallback {

    final EditProfileActivity activity;
    final UserMoreInfo userInfo;

    UploadProfileCallback(EditProfileActivity activity, UserMoreInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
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
                activity.baseInfo = activity.getGson().fromJson(json.getJSONObject("data").toString(), UserBaseInfo.class);
                activity.adapter = new ProfileAdapter(activity, userInfo, activity.baseInfo);
                activity.listView.setAdapter(activity.adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
