package com.evtemex.www.ui.activity;

/**
 * Title bar back on NewAwardListActivity: closes the screen.
 */
class BackClickListener5 extends CloseScreenListener {

    BackClickListener5(NewAwardListActivity activity) {
        super(activity);
    }
}
