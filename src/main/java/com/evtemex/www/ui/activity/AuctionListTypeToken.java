package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.Auction;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<Auction> at runtime for Gson.
 */
class AuctionListTypeToken extends TypeToken<List<Auction>> {
}
