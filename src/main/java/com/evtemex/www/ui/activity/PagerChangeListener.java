package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evtemex.www.R;

/**
 * Page change: keeps the caption of the page left, then shows the index, arrows and caption of the
 * new page.
 */
class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final EditPhotosActivity activity;

    PagerChangeListener(EditPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.saveCaption();
        activity.currentPosition = position;
        activity.mIndex.setText(activity.getString(R.string.image_index, position + 1, activity.photos.size()));
        activity.buttonLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        activity.buttonRight.setVisibility(position == activity.photos.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        String content = activity.photos.get(position).getImgContent();
        activity.captionView.setText(content);
        activity.captionEdit.setText(content);
        if (content != null) {
            activity.captionEdit.setSelection(content.length());
        }
    }
}
