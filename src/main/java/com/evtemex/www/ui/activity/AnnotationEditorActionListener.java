package com.evtemex.www.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Keyboard "done" in the annotation field: ends the annotation edit.
 */
class AnnotationEditorActionListener implements TextView.OnEditorActionListener {

    final EditPhotosActivity activity;

    AnnotationEditorActionListener(EditPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onAnnotationCheckClick();
            return true;
        }
        return false;
    }
}
