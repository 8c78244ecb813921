/*
 * Captures ArrayList<BlockedCustomer> as a runtime Type so Gson can parse a JSON array into that
 * list.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.BlockedCustomer;

import java.util.ArrayList;

class BlockedCustomerTypeToken extends
		TypeToken<ArrayList<BlockedCustomer>> {

	BlackListLoadHandler handler;
	
	BlockedCustomerTypeToken(BlackListLoadHandler handler) {
		this.handler = handler;
	}
}
