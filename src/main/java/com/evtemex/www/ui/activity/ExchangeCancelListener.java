package com.evtemex.www.ui.activity;

import android.content.DialogInterface;

/**
 * "取消" in the exchange dialog: nothing is exchanged.
 */
class ExchangeCancelListener implements DialogInterface.OnClickListener {

    ExchangeCancelListener(ExchangeDetailActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
