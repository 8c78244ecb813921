/*
 * Closes the photo preview screen by finishing it when the close view is tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class PreviewCloseClickListener implements View.OnClickListener {

    final PreviewActivity activity;

    PreviewCloseClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
