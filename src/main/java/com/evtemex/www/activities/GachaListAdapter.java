/*
 * Grid adapter that shows each JSON object in activity.awards as an icon and a name. It reuses
 * item views through a GachaViewHolder stored in each view's tag.
 */
package com.evtemex.www.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

import org.json.JSONException;
import org.json.JSONObject;

public class GachaListAdapter extends BaseAdapter {

	final MyGachaActivity activity;

	public GachaListAdapter(MyGachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Count and items read the shared awards list live, so GachaListHandler only has to append
		// and call notifyDataSetChanged.
		return activity.awards.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.awards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay attached to an item when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GachaViewHolder holder;
		if (convertView != null) {
			// A recycled view already carries the holder that the branch below set on it.
			holder = (GachaViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(activity).inflate(R.layout.grid_item_awards, parent, false);
			holder = new GachaViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.gacha_icon);
			holder.title = (TextView) convertView.findViewById(R.id.gacha_title);
			convertView.setTag(holder);
		}
		JSONObject gacha = activity.awards.get(position);
		try {
			// If name or icon is missing, the exception is thrown before setText, so a recycled
			// view keeps the title and image of its previous item.
			String title = gacha.getString("name");
			String icon = gacha.getString("icon");
			holder.title.setText(title);
			activity.imageLoader.displayImage(icon, holder.icon, activity.displayOptions);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
