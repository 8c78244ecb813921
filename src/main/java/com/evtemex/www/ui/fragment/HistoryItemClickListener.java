package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.bean.EventDetail;
import com.evtemex.www.ui.activity.EventDetailActivity;

/**
 * A past event in the history row: opens its detail screen, as the event list does.
 */
class HistoryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final NewDiscoverFragment fragment;

    HistoryItemClickListener(NewDiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        EventDetail event = (EventDetail) fragment.historyAdapter.getItem(position);
        Intent intent = new Intent(fragment.getActivity(), EventDetailActivity.class);
        intent.putExtra("id", event.getID());
        intent.putExtra("name", event.getName());
        fragment.startActivity(intent);
    }
}
