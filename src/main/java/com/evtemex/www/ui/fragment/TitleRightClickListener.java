package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.ui.activity.FriendListActivity;

/**
 * Right button of the message tab's title bar: opens the friend list.
 */
class TitleRightClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    TitleRightClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), FriendListActivity.class));
    }
}
