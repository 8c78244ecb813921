package com.evtemex.www.ui.activity;

/**
 * Title bar back button: behaves like the back key (UserAuctionRecordActivity.onBackPressed).
 */
class AuctionRecordBackListener extends PickerBackClickListener {

    AuctionRecordBackListener(UserAuctionRecordActivity activity) {
        super(activity);
    }
}
