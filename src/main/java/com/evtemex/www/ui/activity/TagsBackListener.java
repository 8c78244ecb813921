package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class TagsBackListener implements View.OnClickListener {

    final SetPersonTagsActivity activity;

    TagsBackListener(SetPersonTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
