package com.evtemex.www.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of InformationDetailActivity.
 */
class DetailHandler extends Handler {

    DetailHandler(InformationDetailActivity activity) {
        super(Looper.getMainLooper());
    }
}
