package com.evtemex.www.ui.activity;

/**
 * Title bar back on MoreGroupsActivity: closes the screen.
 */
class BackClickListener3 extends CloseScreenListener {

    BackClickListener3(MoreGroupsActivity activity) {
        super(activity);
    }
}
