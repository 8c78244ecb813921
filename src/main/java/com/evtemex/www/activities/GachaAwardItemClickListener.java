/*
 * Builds the award detail for a tapped gacha item. Awards of type 0 can show a reserve code and a
 * small icon, and awards of type 1 show a large image. Views not touched keep the visibility the
 * dialog layout gives them. If myAwards cannot be read, the dialog is never shown.
 */
package com.evtemex.www.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the dialog from activity.createGachaDialog with the tapped item's awards, then shows
 * it.
 */
class GachaAwardItemClickListener implements AdapterView.OnItemClickListener {

	final MyGachaActivity activity;

	GachaAwardItemClickListener(MyGachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Dialog dialog = activity.createGachaDialog();
		TextView reserveCode = (TextView) dialog.findViewById(R.id.gacha_reserve_code);
		TextView title = (TextView) dialog.findViewById(R.id.gacha_award_title);
		ImageView smallIcon = (ImageView) dialog.findViewById(R.id.gacha_icon_small);
		ImageView bigIcon = (ImageView) dialog.findViewById(R.id.gacha_splash_big);
		// The position indexes activity.awards directly, which is the same list GachaListAdapter
		// displays.
		JSONObject json = activity.awards.get(position);
		try {
			JSONArray myAwards = json.getJSONArray("myAwards");
			if (myAwards != null) {
				int myAwardCount = myAwards.length();
				for (int i = 0; i < myAwardCount; i++) {
					try {
						JSONObject award = myAwards.getJSONObject(i);
						// getInt, getString and getJSONObject throw when a key is missing, which
						// sends control to the inner catch for that award only.
						int awardType = award.getInt("awardType");
						String code = award.getString("code");
						JSONObject detail = award.getJSONObject("award");
						if (awardType == 0) {
							// The text "null" counts as empty, because a JSON null read through
							// getString comes back as that string.
							if (!TextUtils.isEmpty(code) && !code.equals("null")) {
								reserveCode.setVisibility(View.VISIBLE);
								reserveCode.setText("预约码：" + code);
							}
							if (detail != null) {
								String iconUrl = detail.getString("img");
								if (!TextUtils.isEmpty(iconUrl)) {
									smallIcon.setVisibility(View.VISIBLE);
									// Several type 0 awards write to the same views, so the last
									// one in the array is the one shown.
									activity.imageLoader.displayImage(iconUrl, smallIcon, activity.displayOptions);
								}
							}
						} else if (awardType == 1) {
							if (detail != null) {
								String imageUrl = detail.getString("img");
								if (!TextUtils.isEmpty(imageUrl)) {
									bigIcon.setVisibility(View.VISIBLE);
									// Types other than 0 and 1 leave the dialog unchanged.
									activity.imageLoader.displayImage(imageUrl, bigIcon, activity.displayOptions);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// A malformed award is skipped, so the dialog still shows the others.
				dialog.show();
			}
		}
		catch (JSONException e) {
			// A missing or non-array myAwards ends here, and the dialog is not shown.
			e.printStackTrace();
		}
	}

}
