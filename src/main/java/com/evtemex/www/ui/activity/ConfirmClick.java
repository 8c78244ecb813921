package com.evtemex.www.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "确定" after a won auction: opens the user's auction record.
 */
class ConfirmClick implements DialogInterface.OnClickListener {

    final AuctionDetailActivity activity;

    ConfirmClick(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.startActivity(new Intent(activity, UserAuctionRecordActivity.class));
        activity.finish();
    }
}
