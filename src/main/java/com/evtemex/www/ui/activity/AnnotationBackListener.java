package com.evtemex.www.ui.activity;

import com.evtemex.www.widget.CustomEditText;

/**
 * Back key while the annotation field has the keyboard: ends the annotation edit, like its check button.
 */
class AnnotationBackListener implements CustomEditText.BackPressedListener {

    final EditPhotosActivity activity;

    AnnotationBackListener(EditPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        activity.onAnnotationCheckClick();
    }
}
