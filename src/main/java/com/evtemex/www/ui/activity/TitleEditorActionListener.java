package com.evtemex.www.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key on the title field ends the editing like a tap on the mask.
 */
class TitleEditorActionListener implements TextView.OnEditorActionListener {

    final SortPhotosActivity activity;

    TitleEditorActionListener(SortPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.onMaskClick();
        return true;
    }
}
