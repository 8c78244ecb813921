package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a bid: a bid that ends the auction asks whether to open the user's auctions; otherwise
 * the price and bid log are reloaded.
 */
class BidCallback extends StatusCallback<AuctionDetailActivity> {

    BidCallback(AuctionDetailActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        // A bid at the buyout price ends the auction at once, won by this user.
        if (json.getJSONObject("data").optInt("status") == 300) {
            activity.showWonDialog();
        } else {
            activity.reloadPrice();
        }
    }
}
