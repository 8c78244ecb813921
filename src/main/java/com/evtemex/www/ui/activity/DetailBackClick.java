package com.evtemex.www.ui.activity;

/**
 * Title bar back button: leaves like the back key, which returns to the auction list.
 */
class DetailBackClick extends PickerBackClickListener {

    DetailBackClick(AuctionDetailActivity activity) {
        super(activity);
    }
}
