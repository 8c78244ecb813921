/*
 * Feeds a media grid with a fixed first cell labelled as all images, followed by one cell per
 * entry in the fragment's mediaItems. Cells reuse views through MediaViewHolder tags. Item height
 * starts at 0, with the image filling its cell. ColumnLayoutListener later calls setItemHeight
 * once the grid width is known. That call also resizes the fetcher's images and redraws the grid.
 * Thumbnails for real items are requested from the fragment's imageFetcher.
 */
package com.evtemex.www.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;
import com.evtemex.www.R;
import com.evtemex.www.hx.MediaItem;
import com.evtemex.www.views.HXRecyclingImageView;

class MediaGridAdapter extends BaseAdapter {
	
	final MediaGridFragment fragment;
	
    private int itemHeight = 0;
    private final Context context;
    /**
     * Shared by every cell and replaced, never mutated, when the height changes.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;

    public MediaGridAdapter(MediaGridFragment fragment, Context context) {
    	this.fragment = fragment;
        this.context = context;
        itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public void setItemHeight(int height) {
        // Repeated layout passes with the same size return here without resizing the fetcher or
        // redrawing.
        if (height == itemHeight) {
            return;
        }
        itemHeight = height;
        itemLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
        fragment.imageFetcher.setImageSize(height);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra item at position 0
        return fragment.mediaItems.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the all-images cell and has no backing item.
        return position == 0 ? null : fragment.mediaItems.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        MediaViewHolder holder;
        if (convertView == null) {
            holder = new MediaViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.media_grid_item, container, false);

            holder.image = (HXRecyclingImageView) convertView.findViewById(R.id.image);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play_icon);
            holder.durationText = (TextView) convertView.findViewById(R.id.duration);
            holder.sizeText = (TextView) convertView.findViewById(R.id.size);

            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setLayoutParams(itemLayoutParams);

            convertView.setTag(holder);
        } else {
            holder = (MediaViewHolder) convertView.getTag();
        }

        // A cell created before the last height change still carries old parameters and is brought
        // up to date here.
        if (holder.image.getLayoutParams().height != itemHeight) {
            holder.image.setLayoutParams(itemLayoutParams);
        }

        final String allImage = fragment.getResources().getString(R.string.all_image);
        // The first cell has no video info: its play icon and duration are hidden, and it shows a
        // fixed label and picture.
        if(position == 0) {
        	holder.playIcon.setVisibility(View.GONE);
			holder.durationText.setVisibility(View.GONE);
			holder.sizeText.setText(allImage);
			holder.image.setImageResource(R.drawable.all_image);
        } else {   
	        // Views hidden for the first cell are made visible again, since this cell may be a
	        // reused first cell.
	        holder.playIcon.setVisibility(View.VISIBLE);
	        // Position 1 maps to mediaItems index 0.
	        final MediaItem item = fragment.mediaItems.get(position - 1);
			holder.durationText.setVisibility(View.VISIBLE);
			holder.durationText.setText(DateUtils.toTime(item.duration));
			holder.sizeText.setText(TextFormater.getDataSize(item.size));
	
	        // Clears any image left over from the cell's previous position before the fetcher is
	        // asked for this item's path.
	        holder.image.setImageResource(R.drawable.ic_default_image);
	        fragment.imageFetcher.loadImage(item.path, holder.image);
        }
        return convertView;
    }
}
