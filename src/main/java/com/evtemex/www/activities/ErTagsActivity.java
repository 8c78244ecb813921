/*
 * Shows the strings from the "tags" array extra as text views in a flow layout, each given a
 * random background from the tags_background array. The title bar's left button closes the screen
 * through its own listener.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.R;
import com.evtemex.www.widget.FlowLayout;
import com.evtemex.www.views.TitleBar;

import java.util.Random;

public class ErTagsActivity extends Activity {

	private FlowLayout tagLayout;
	
	private void addTagViews() {
		((TitleBar) findViewById(R.id.title_bar)).setOnLeftButtonClick(new ErTagsCloseClickListener(this));
		tagLayout = (FlowLayout) findViewById(R.id.tag_flow_layout);
		String[] tags = getIntent().getStringArrayExtra("tags");
		for(String tag : tags) {
			TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_edit_text_tag, tagLayout, false);
			tagView.setText(tag);
			// Picks an index from 0 to 5 at random and fetches that background from the typed
			// array. The array is recycled right away, and the index is stored as the view's tag.
			int tagType = new Random().nextInt(6);
			TypedArray backgrounds = getResources().obtainTypedArray(R.array.tags_background);
			int backgroundId = backgrounds.getResourceId(tagType, 0);
			backgrounds.recycle();
			tagView.setBackgroundResource(backgroundId);
			tagView.setTag(tagType);
			tagLayout.addView(tagView);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_er_tags);
		addTagViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ErTagsActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ErTagsActivity");
		MobclickAgent.onResume(this);
	}
}
