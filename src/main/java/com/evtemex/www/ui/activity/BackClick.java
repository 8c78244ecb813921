package com.evtemex.www.ui.activity;

/**
 * Title bar back button: leaves like the back key, which returns to the main screen.
 */
class BackClick extends PickerBackClickListener {

    BackClick(AuctionActivity activity) {
        super(activity);
    }
}
