package com.evtemex.www.ui.fragment;

import com.evtemex.www.bean.DiscoverSlider;

import java.util.ArrayList;

/**
 * The slides of the reply fill the banner.
 */
class SlidesCallback extends DiscoverListCallback<DiscoverSlider> {

    SlidesCallback(NewDiscoverFragment fragment) {
        super(fragment, DiscoverSlider[].class);
    }

    @Override
    void onList(ArrayList<DiscoverSlider> items) {
        fragment.showSliders(items);
    }
}
