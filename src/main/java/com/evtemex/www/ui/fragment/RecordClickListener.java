package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.ui.activity.TopicDetailActivity;

/**
 * A record's cover: opens the record (a topic of type 1) in the detail screen.
 */
class RecordClickListener implements View.OnClickListener {
    final MineFragment.MineRecordAdapter adapter;
    final int position;

    RecordClickListener(MineFragment.MineRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TopicDetailActivity.class);
        intent.putExtra("id", adapter.records.get(position).getID());
        intent.putExtra("type", 1);
        adapter.context.startActivity(intent);
    }
}
