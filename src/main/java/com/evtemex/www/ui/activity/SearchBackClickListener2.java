package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the screen.
 */
class SearchBackClickListener2 extends BackClickListener2 {

    SearchBackClickListener2(SoureceSearchResultActivity activity) {
        super(activity);
    }
}
