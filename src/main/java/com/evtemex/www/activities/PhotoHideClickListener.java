/*
 * Marks the pager's current image as local. It hides the download button, sets its local flag,
 * replaces its path with the photo's name and has the fragment reload its photos at the current
 * index.
 */
package com.evtemex.www.activities;

import android.view.View;

class PhotoHideClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    PhotoHideClickListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //隐藏按钮并把当前图片标记为本地文件
        activity.downloadButton.setVisibility(View.GONE);
        // onPageSelected reads this flag, so the button stays hidden when the user pages back to
        // this image.
        activity.localFlags.set(activity.currentIndex, true);
        //把该图片的路径替换为文件名
        activity.photoPaths.set(activity.currentIndex, activity.photos.get(activity.currentIndex).getName());
        //通知Fragment切换数据源，实现图片替换
        activity.pagerFragment.updatePhotos(activity.photoPaths, activity.currentIndex);
    }
}
