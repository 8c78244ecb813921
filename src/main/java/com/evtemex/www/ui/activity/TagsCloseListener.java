package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Title bar back button: closes the screen.
 */
class TagsCloseListener implements View.OnClickListener {

    final TagsActivity activity;

    TagsCloseListener(TagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
