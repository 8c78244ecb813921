package com.evtemex.www.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evtemex.www.R;

import cn.iwgang.countdownview.CountdownView;

/**
 * The payment time ran out while the list was open: the item shows "已失效" like one that was
 * already out of time, and can no longer be paid.
 */
class CountdownEndListener implements CountdownView.OnCountdownEndListener {

    final CountdownView countdown;
    final CountdownView countdownEnded;
    final TextView payView;

    CountdownEndListener(UserAuctionRecordActivity activity, CountdownView countdown, CountdownView countdownEnded,
            TextView payView) {
        this.countdown = countdown;
        this.countdownEnded = countdownEnded;
        this.payView = payView;
    }

    @Override
    public void onEnd(CountdownView cv) {
        countdown.setVisibility(View.GONE);
        countdownEnded.setVisibility(View.VISIBLE);
        payView.setBackgroundResource(R.drawable.square_fillet_lightgray_20);
        payView.setTextColor(Color.WHITE);
        payView.setText("已失效");
        payView.setOnClickListener(null);
    }
}
