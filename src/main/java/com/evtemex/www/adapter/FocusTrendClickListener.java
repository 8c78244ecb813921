package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.FocusTrend;
import com.evtemex.www.ui.activity.OtherActivity;

/**
 * The avatar on a trend: opens the page of the user the trend is about.
 */
class FocusTrendClickListener implements View.OnClickListener {
    final FocusTrendAdapter adapter;
    final FocusTrend trend;

    FocusTrendClickListener(FocusTrendAdapter adapter, FocusTrend trend) {
        this.adapter = adapter;
        this.trend = trend;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OtherActivity.class);
        intent.putExtra("id", trend.getUserinfo().getID());
        adapter.context.startActivity(intent);
    }
}
