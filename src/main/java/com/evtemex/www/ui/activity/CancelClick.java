package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * "取消" after a won auction: stays on the auction.
 */
class CancelClick implements DialogInterface.OnClickListener {

    CancelClick(AuctionDetailActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
