package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import com.evtemex.www.R;

/**
 * End of a running auction's countdown: the row turns into the finished state, as rows of ended
 * auctions are drawn.
 */
class AuctionEndListener implements CountdownView.OnCountdownEndListener {

    final AuctionActivity activity;
    final CountdownView endedView;
    final LinearLayout button;
    final ImageView clock;
    final TextView note;

    AuctionEndListener(AuctionActivity activity, CountdownView endedView, LinearLayout button, ImageView clock, TextView note) {
        this.activity = activity;
        this.endedView = endedView;
        this.button = button;
        this.clock = clock;
        this.note = note;
    }

    @Override
    public void onEnd(CountdownView cv) {
        cv.setVisibility(View.GONE);
        endedView.setVisibility(View.VISIBLE);
        button.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.square_fillet_lightgray));
        button.setEnabled(false);
        clock.setVisibility(View.GONE);
        note.setText("已结束");
    }
}
