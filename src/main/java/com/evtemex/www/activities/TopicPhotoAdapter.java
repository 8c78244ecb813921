/*
 * Builds the image views of a topic's photo grid from the activity's photos list, and the layout
 * depends on the photo count. A single photo spans the screen width at its own aspect ratio. Two
 * or four photos get half-width squares, and any other count gets third-width squares. Each view
 * opens the pager on tap and loads its image through the activity's bitmapUtils.
 */
package com.evtemex.www.activities;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evtemex.www.bean.Photo;

public class TopicPhotoAdapter extends BaseAdapter {

	final TopicDetailActivity activity;

	public TopicPhotoAdapter(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.photos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ImageView photoView = new ImageView(activity);
		int imageWH = activity.displayMetrics.widthPixels;
		Photo photo = activity.photos.get(arg0);

		// "width|height" of the original image, if known
		String size = photo.getThumb3();
		int imageW = 0;
		int imageH = 0;

		if (getCount() == 1) {
			if (!TextUtils.isEmpty(size)) {
				String[] values = size.split("\\|");
				imageW = Integer.parseInt(values[0]);
				imageH = Integer.parseInt(values[1]);
			} else {
				imageW = photo.getWidth();
				imageH = photo.getHeight();
			}

			// Height scales with the width: a 1200|800 image on a 1080-pixel screen gives 800 /
			// (1200 / 1080) = 720.
			int realImageH = (int) (imageH / ((float) imageW / imageWH));
			photoView.setLayoutParams(new AbsListView.LayoutParams(imageWH,
					realImageH));
			photoView.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			if (getCount() == 2 || getCount() == 4) {
				photoView.setLayoutParams(new AbsListView.LayoutParams(
						imageWH / 2, imageWH / 2));
				photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				photoView.setLayoutParams(new AbsListView.LayoutParams(
						imageWH / 3, imageWH / 3));
				photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
		}

		photoView.setOnClickListener(new PhotoItemClickListener(this,arg0));

		String url = null;

		// A single photo with a known size loads thumbnail 3, and a single photo without one loads
		// the URL from getName. Grid photos load thumbnail 2.
		if (getCount() == 1) {
			if (!TextUtils.isEmpty(size)) {
				url = photo.getThumbImagePath(3);
			} else {
				url = photo.getName();
			}
		} else {
			url = photo.getThumbImagePath(2);
		}

		activity.bitmapUtils.display(photoView, url);

		return photoView;
	}

}
