package com.evtemex.www.ui.activity;

/**
 * Title bar back on InformationSearchResultActivity: closes the screen.
 */
class SearchBackListener extends BackClickListener2 {

    SearchBackListener(InformationSearchResultActivity activity) {
        super(activity);
    }
}
