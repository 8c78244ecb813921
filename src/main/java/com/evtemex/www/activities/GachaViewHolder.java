/*
 * Holds one grid item's icon and title views so GachaListAdapter can reuse them without new
 * lookups.
 */
package com.evtemex.www.activities;

import android.widget.ImageView;
import android.widget.TextView;

class GachaViewHolder {

	final GachaListAdapter adapter;
	ImageView icon;
	TextView title;

	GachaViewHolder(GachaListAdapter adapter) {
		this.adapter = adapter;
	}

}
