/*
 * Pauses or resumes the fragment's image fetcher depending on the grid's scroll state.
 */
package com.evtemex.www.notification;

import android.widget.AbsListView;

import com.evtemex.www.hx.media.util.VersionUtils;

class MediaGridScrollListener implements AbsListView.OnScrollListener {
	
	final MediaGridFragment fragment;
	
	MediaGridScrollListener(MediaGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Pause the fetcher while flinging
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			// Only pause before Honeycomb
			if (!VersionUtils.hasHoneycomb()) {
				// Fetching is paused only for a fling on releases before Honeycomb.
				fragment.imageFetcher.setPauseWork(true);
			}
		} else {
			// Any non-fling state, and the end of a fling, resumes fetching.
			fragment.imageFetcher.setPauseWork(false);
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
