/*
 * Holds one grid cell's views, stored as the cell's tag by MediaGridAdapter so reused cells skip
 * view lookups.
 */
package com.evtemex.www.notification;

import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.views.HXRecyclingImageView;

class MediaViewHolder {
	
	final MediaGridAdapter adapter;
	
	MediaViewHolder(MediaGridAdapter adapter) {
		this.adapter = adapter;
	}
	
    HXRecyclingImageView image;
    ImageView playIcon;
    TextView durationText;
    TextView sizeText;
}
