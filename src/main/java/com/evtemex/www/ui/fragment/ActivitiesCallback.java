package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.EventDetail;

import java.util.ArrayList;

/**
 * The past events of the reply fill the history row.
 */
class ActivitiesCallback extends DiscoverListCallback<EventDetail> {

    ActivitiesCallback(NewDiscoverFragment fragment) {
        super(fragment, EventDetail[].class);
    }

    @Override
    void onList(ArrayList<EventDetail> items) {
        fragment.historyAdapter.setItems(items);
    }
}
