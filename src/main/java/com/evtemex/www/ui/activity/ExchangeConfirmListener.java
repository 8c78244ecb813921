package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * "确认" in the exchange dialog: sends the exchange.
 */
class ExchangeConfirmListener implements DialogInterface.OnClickListener {

    final ExchangeDetailActivity activity;

    ExchangeConfirmListener(ExchangeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.exchangePrize();
    }
}
