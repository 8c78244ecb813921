package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the start reminder: confirms it with the button's own words.
 */
class RemindCallback extends StatusCallback<AuctionActivity> {

    RemindCallback(AuctionActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        ToastUtils.show(activity, "开拍提醒");
    }
}
