package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.widget.CustomViewPager;

/**
 * Tap on the first-edit guide: shows its next page.
 */
class GuideClickListener implements View.OnClickListener {

    final EditPhotosActivity activity;
    final CustomViewPager pager;

    GuideClickListener(EditPhotosActivity activity, CustomViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {

        // The guide pages only through taps; a tap on its last page closes it.
        if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            activity.container.removeView(activity.guideView);
        }
    }
}
