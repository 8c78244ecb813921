/*
 * Sizes grid items to the grid's real width once it has been laid out. On each global layout pass
 * it fits as many columns of the fragment's column width plus spacing as the width allows, then
 * hands the resulting square size to the adapter as the item height. It unregisters itself only
 * after a pass that yields at least one column.
 */
package com.evtemex.www.notification;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.evtemex.www.hx.media.util.VersionUtils;

class ColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final MediaGridFragment fragment;
	final GridView gridView;
	
	ColumnLayoutListener(MediaGridFragment fragment, GridView gridView) {
		this.fragment = fragment;
		this.gridView = gridView;
	}

	@TargetApi(VERSION_CODES.JELLY_BEAN)
	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Example: width 1080, columnWidth 300, spacing 10 gives 1080 / 310 = 3 columns, so each
		// item becomes 1080 / 3 - 10 = 350 pixels high.
		final int numColumns = (int) Math.floor(
				gridView.getWidth() / (fragment.columnWidth + fragment.spacing));
		// With zero columns, for instance before the grid has any width, the listener stays
		// registered and tries again on the next layout pass.
		if (numColumns > 0) {
			final int columnWidth = (gridView.getWidth() / numColumns) - fragment.spacing;
			fragment.adapter.setItemHeight(columnWidth);
			// The removal method was renamed in Jelly Bean, so older releases use the deprecated
			// spelling.
			if (VersionUtils.hasJellyBean()) {
				gridView.getViewTreeObserver()
						.removeOnGlobalLayoutListener(this);
			} else {
				gridView.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
			}
		}
	}
}
