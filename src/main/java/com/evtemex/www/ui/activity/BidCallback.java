package com.evtemex.www.ui.activity;

import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a bid: a bid that ends the auction asks whether to open the user's auctions; otherwise
 * the price and bid log are reloaded.
 */
class BidCallback extends StringCallback {

    final AuctionDetailActivity activity;

    BidCallback(AuctionDetailActivity activity) {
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
                // A bid at the buyout price ends the auction at once, won by this user.
                if (json.getJSONObject("data").optInt("status") == 300) {
                    activity.showContent();
                } else {
                    activity.initLayout();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
