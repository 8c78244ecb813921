package com.evtemex.www.ui.activity;

/**
 * Title bar back on InformationSearchResultActivity: closes the screen.
 */
class SearchBackListener extends CloseScreenListener {

    SearchBackListener(InformationSearchResultActivity activity) {
        super(activity);
    }
}
