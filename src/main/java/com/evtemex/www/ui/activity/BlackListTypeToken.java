package com.evtemex.www.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.BlockedCustomer;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<BlockedCustomer> at runtime for Gson.
 */
class BlackListTypeToken extends TypeToken<ArrayList<BlockedCustomer>> {

    BlackListTypeToken(BlackListActivity activity) {
    }
}
