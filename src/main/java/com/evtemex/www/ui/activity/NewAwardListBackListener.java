package com.evtemex.www.ui.activity;

/**
 * Title bar back on NewAwardListActivity: closes the screen.
 */
class NewAwardListBackListener extends CloseScreenListener {

    NewAwardListBackListener(NewAwardListActivity activity) {
        super(activity);
    }
}
