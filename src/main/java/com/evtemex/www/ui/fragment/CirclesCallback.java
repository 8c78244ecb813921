package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.Group;

import java.util.ArrayList;

/**
 * The hot circles of the reply fill the tag buttons.
 */
class CirclesCallback extends DiscoverListCallback<Group> {

    CirclesCallback(NewDiscoverFragment fragment) {
        super(fragment, Group[].class);
    }

    @Override
    void onList(ArrayList<Group> items) {
        fragment.showHotGroups(items);
    }
}
