package com.evtemex.www.ui.activity;

/**
 * Title bar back on MoreGroupsActivity: closes the screen.
 */
class MoreGroupsBackListener extends CloseScreenListener {

    MoreGroupsBackListener(MoreGroupsActivity activity) {
        super(activity);
    }
}
