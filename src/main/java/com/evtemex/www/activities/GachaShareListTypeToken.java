/*
 * Gson TypeToken subclass that keeps the generic type ArrayList<GachaShare> at runtime, which
 * erasure would otherwise lose during deserialization.
 */
package com.evtemex.www.activities;

import com.google.gson.reflect.TypeToken;
import com.evtemex.www.bean.GachaShare;

import java.util.ArrayList;

class GachaShareListTypeToken extends TypeToken<ArrayList<GachaShare>> {
	final GachaActivity activity;

	GachaShareListTypeToken(GachaActivity activity) {
		this.activity = activity;
	}
}
