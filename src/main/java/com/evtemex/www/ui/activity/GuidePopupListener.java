package com.evtemex.www.ui.activity;

import android.widget.PopupWindow;

/**
 * Closing of MainActivity's newbie tips popup. The screen has nothing to restore afterwards.
 */
class GuidePopupListener implements PopupWindow.OnDismissListener {

    final MainActivity activity;

    GuidePopupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
