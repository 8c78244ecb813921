package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.view.View;

import com.evtemex.www.widget.CustomViewPager;

/**
 * Tap on a guide. EditPhotosActivity's first-edit guide shows its next page (a tap on its last
 * page closes it); MainActivity's first-run guide image is hidden.
 */
class GuideClickListener implements View.OnClickListener {

    final Activity activity;
    final CustomViewPager pager;

    GuideClickListener(EditPhotosActivity activity, CustomViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    GuideClickListener(MainActivity activity) {
        this.activity = activity;
        this.pager = null;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).iv_guide.setVisibility(View.GONE);
            return;
        }
        EditPhotosActivity editor = (EditPhotosActivity) activity;
        // The guide pages only through taps; a tap on its last page closes it.
        if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            editor.contentFrame.removeView(editor.guideView);
        }
    }
}
