package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class SourceSearchBackListener extends CloseScreenListener {

    SourceSearchBackListener(SoureceSearchResultActivity activity) {
        super(activity);
    }
}
