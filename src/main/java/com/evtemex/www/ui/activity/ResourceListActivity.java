/*
 * Shows the knowledge items of one category. initView takes the title and category id from the
 * intent, and getUrl requests that category's list. onSuccess parses the "list" array, keeps only
 * items whose type equals the category id, and installs a new KnowledgeAdapter over them. Tapping
 * a row opens ResourceDetailActivity with that item's id.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.KnowledgeAdapter;
import com.evtemex.www.bean.KnowledgeDetail;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceListActivity extends BaseRecyclerActivity {
	
	private int categoryId;
	/**
	 * Holds the filtered rows in adapter order. It is null until the first success and rebuilt on
	 * each one, so onItemClick positions index into it directly.
	 */
	List<KnowledgeDetail> details;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_resource_list;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		Intent intent = new Intent(this, ResourceDetailActivity.class);
		intent.putExtra("id", details.get(position).getID());
		startActivity(intent);
	}
	
	@Override
	protected synchronized void onSuccess(JSONObject jsonObject) {
		super.onSuccess(jsonObject);
		
		Type type = new KnowledgeTypeToken(ResourceListActivity.this).getType();
		
		try {
			JSONArray array = jsonObject.getJSONArray("list");
			
			List<KnowledgeDetail> list = getGson().fromJson(array.toString(), type);
			details = new ArrayList<>();
			
			for (int i = 0 ; i < list.size() ; i++) {
				// Items of any other type are dropped. For example, with categoryId 3 only items
				// whose getType() is 3 are kept.
				if (list.get(i).getType() == categoryId) {
					details.add(list.get(i));
				}
			}
			
			setAdapter(new KnowledgeAdapter(this, details));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void initView() {
		String title = getIntent().getStringExtra("title");
    	// Defaults to 0 when the extra is missing, and getUrl uses the same id.
    	categoryId = getIntent().getIntExtra("id", 0);
    	
    	setTitleText(title);
    	setLeftButton(R.drawable.back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	public String getUrl() {
		return ApiUrls.getKnowledgeListUrl(this, categoryId);
	}
}
