package com.evtemex.www.activities;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evtemex.www.R;
import com.evtemex.www.bean.GachaAward;

import java.util.ArrayList;

/**
 * Each row pairs one star level with its awards, and the row count comes from the activity's
 * starLevels list. Every level in that list must have an entry in activity.awardsByStar, or
 * awards.size() in getView throws.
 */
public class AwardListAdapter extends BaseAdapter {
	final AwardListActivity activity;

	public AwardListAdapter(AwardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// The list's position order is the order of starLevels, so getItem and getView read the
		// same index.
		return activity.starLevels.size();
	}

	@Override
	public Object getItem(int position)
	{
		return activity.starLevels.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are just positions, so an id does not stay with a star level if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FlowViewHolder holder;
		// A recycled row already holds its FlowViewHolder in the view tag, so only a fresh row
		// inflates the layout and builds a holder.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.old_layout_award_list_item, parent, false);
			holder = new FlowViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (FlowViewHolder) convertView.getTag();

		// The level is used both as the number of stars to draw and as the key into awardsByStar.
		Integer starLevel = activity.starLevels.get(position);
		ArrayList<GachaAward> awards = activity.awardsByStar.get(starLevel);

		// A recycled row still holds the previous row's stars, so they are cleared before new ones
		// are added.
		holder.primaryFlow.removeAllViews();
		// For level 3 this adds three star icons, each at its own natural size.
		for (int i = 0; i < starLevel; i++) {
			ImageView star = new ImageView(activity);
			ViewGroup.MarginLayoutParams params =
					new ViewGroup.MarginLayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			star.setImageResource(R.drawable.gacha_star);
			holder.primaryFlow.addView(star, params);
		}

		// Award views are cleared for the same reason as the stars. With zero awards, neither
		// branch runs and the row shows only stars.
		holder.secondaryFlow.removeAllViews();
		int size = awards.size();
		if (size == 1) {
			ImageView icon = new ImageView(activity);
			ViewGroup.MarginLayoutParams params =
					new ViewGroup.MarginLayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
			// 10 dp is turned into pixels with the screen density and cut to an int. At density
			// 2.0 this gives a 20 px left and top margin.
			params.leftMargin =
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							10f,
							activity.metrics);
			params.topMargin =
					(int) TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							10f,
							activity.metrics);
			holder.secondaryFlow.addView(icon, params);
			// A single award shows its full image from getImg, while the multi-award branch uses
			// the smaller getIcon.
			GachaAward award = awards.get(0);
			activity.imageLoader.displayImage(
					award.getImg(),
					icon,
					activity.displayOptions);
		} else if (size > 1) {
			for (int i = 0; i < awards.size(); i++) {
				ImageView awardIcon = new ImageView(activity);
				// Each icon gets a fixed 150 by 100 dp box. At density 1.5 that is 225 by 150 px,
				// with a 10 dp left margin and a 5 dp top margin.
				ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP,
								150,
								activity.metrics),
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP,
								100,
								activity.metrics));
				params.leftMargin =
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP,
								10f,
								activity.metrics);
				params.topMargin =
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP,
								5f,
								activity.metrics);
				// FIT_CENTER scales the icon to fit inside the fixed box and keeps its aspect
				// ratio.
				awardIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
				holder.secondaryFlow.addView(awardIcon, params);

				GachaAward award = awards.get(i);
				activity.imageLoader.displayImage(
						award.getIcon(), awardIcon, activity.displayOptions);
			}
		}
		return convertView;
	}
}
