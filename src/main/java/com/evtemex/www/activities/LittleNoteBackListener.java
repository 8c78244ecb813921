/*
 * Closes the note list screen when the back control is clicked.
 */
package com.evtemex.www.activities;

import android.view.View;

class LittleNoteBackListener implements View.OnClickListener {
    final LittleNoteActivity activity;

    LittleNoteBackListener(LittleNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
