package com.evtemex.www.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard "done" in the caption field: ends the caption edit.
 */
class CaptionEditorActionListener implements TextView.OnEditorActionListener {

    final EditPhotosActivity activity;

    CaptionEditorActionListener(EditPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onCaptionCheckClick();
            return true;
        }
        return false;
    }
}
