package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar menu button: opens the menu under it, or closes it when open.
 */
class MenuClick implements View.OnClickListener {

    final AuctionActivity activity;

    MenuClick(AuctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        } else {
            activity.popupWindow.showAsDropDown(activity.rightImage);
        }
    }
}
