package com.evtemex.www.ui.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the exchange: opens the exchange records, where the new exchange and its code show.
 */
class PrizeRequestCallback extends StatusCallback<ExchangeDetailActivity> {

    PrizeRequestCallback(ExchangeDetailActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.startActivity(new Intent(activity, RecordActivity.class));
    }
}
