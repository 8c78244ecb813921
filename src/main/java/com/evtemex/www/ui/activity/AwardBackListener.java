package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the award list.
 */
class AwardBackListener extends CloseScreenListener {

    AwardBackListener(AwardListActivity activity) {
        super(activity);
    }
}
