package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class SearchBackClickListener2 extends CloseScreenListener {

    SearchBackClickListener2(SoureceSearchResultActivity activity) {
        super(activity);
    }
}
