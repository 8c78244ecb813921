package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Menu "my auctions": opens the user's auction record.
 */
class PopupMyAuctionClick implements View.OnClickListener {

    final AuctionActivity activity;

    PopupMyAuctionClick(AuctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.popupWindow.dismiss();
        activity.openMyAuctions();
    }
}
