package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.InformationShare;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the information's share templates (data.list): type 1 is the text share, 2 the link
 * share and 3 the second link share.
 */
class DetailCallback extends StatusCallback<InformationDetailActivity> {

    DetailCallback(InformationDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        e.printStackTrace();
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        JSONArray list = json.getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            InformationShare share = activity.getGson().fromJson(list.getString(i), InformationShare.class);
            if (share.getType() == 1) {
                activity.shareInfo = share;
            } else if (share.getType() == 2) {
                activity.linkShareInfo = share;
            } else if (share.getType() == 3) {
                activity.secondShareInfo = share;
            }
        }
    }
}
