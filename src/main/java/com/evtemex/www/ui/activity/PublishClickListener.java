package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar "发布": publishes the edited photos.
 */
class PublishClickListener implements View.OnClickListener {

    final EditPhotosActivity activity;

    PublishClickListener(EditPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPhotos();
    }
}
