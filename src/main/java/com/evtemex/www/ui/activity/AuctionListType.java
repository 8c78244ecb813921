package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.Auction;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<Auction> at runtime for Gson.
 */
class AuctionListType extends TypeToken<ArrayList<Auction>> {

    AuctionListType(UserAuctionRecordActivity activity) {
    }
}
