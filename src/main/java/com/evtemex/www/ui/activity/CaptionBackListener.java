package com.evtemex.www.ui.activity;

import com.evtemex.www.widget.CustomEditText;

/**
 * Back key while the caption field has the keyboard: ends the caption edit, like its check button.
 */
class CaptionBackListener implements CustomEditText.BackPressedListener {

    final EditPhotosActivity activity;

    CaptionBackListener(EditPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackPressed() {
        activity.onCaptionCheckClick();
    }
}
