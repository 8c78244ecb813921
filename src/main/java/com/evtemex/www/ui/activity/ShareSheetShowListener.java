package com.evtemex.www.ui.activity;

import android.view.View;

/**
 * Listener of the share sheet's slide-in. It replaces the slide-out listener on the sheet's
 * animator, so the sheet stays shown when it has arrived.
 */
class ShareSheetShowListener extends ShareSheetHideListener {

    ShareSheetShowListener(ArticleDetailActivity activity) {
        super(activity, View.VISIBLE);
    }
}
