package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Group;
import com.evtemex.www.ui.activity.GroupContentActivity;

/**
 * A hot circle's button: opens the circle's topics. Request code 832 makes the fragment reload the
 * circles on return, as subscribing there may change them.
 */
class HotGroupClickListener implements View.OnClickListener {
    final NewDiscoverFragment fragment;
    final Group group;

    HotGroupClickListener(NewDiscoverFragment fragment, Group group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), GroupContentActivity.class);
        intent.putExtra("id", group.getID());
        intent.putExtra("name", group.getTag());
        fragment.startActivityForResult(intent, 832);
    }
}
