/*
 * Lists resource categories fetched from getUrl and passes the parsed list to ResourceTypeAdapter.
 * Parallel name and id lists are kept so a tapped row can open ResourceListActivity with that
 * category's title and id. The search box sends non-empty text to the search result screen.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.adapter.ResourceTypeAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.ResourceType;
import com.evtemex.www.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResourceActivity extends BaseRecyclerActivity {
	
	/**
	 * These two lists share indexes with the adapter's rows; onItemClick reads both at the tapped
	 * position.
	 */
	private List<String> titles = new ArrayList<>();
	private List<Integer> ids = new ArrayList<>();
	
	@Bind(R.id.et_search)EditText et_search;
	@Override
	public int getLayoutId() {
		return R.layout.activity_resource;
	}

	@Override
	public void initView() {
		super.initView();
		// The base title bar is hidden because this layout provides its own back and search
		// controls.
		findViewById(R.id.titlebar).setVisibility(View.GONE);
		setAdapter(new ResourceTypeAdapter(this));
	}
	
	@Override
	protected void onDataLoaded(boolean isRefresh, String data) {
		super.onDataLoaded(isRefresh, data);
		
		// The token supplies the generic List<ResourceType> type that Gson needs to parse the
		// array.
		Type type = new ResourceTypeToken(this).getType();
		
		List<ResourceType> list = getGson().fromJson(data,type);
		
		// Entries are rebuilt here to match the list given to the adapter.
		titles.clear();
		ids.clear();
		for (int i = 0 ; i < list.size() ; i++) {
			
			titles.add(list.get(i).getName());
			ids.add(list.get(i).getID());
			
		}
		
		getAdapter().setData(list);
		
	}
	
	@OnClick(R.id.left_back)
	public void back() {
		onBackPressed();
	}

	@Override
	public String getUrl() {
		return ApiUrls.getResourceTypeUrl(this);
	}
	
	@Override
	public void onItemClick(View view, int position) {
		Intent intent = new Intent(this, ResourceListActivity.class);
		intent.putExtra("title", titles.get(position));
		intent.putExtra("id", ids.get(position));
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@OnClick(R.id.tv_titleright)
	public void search() {
		// toString never returns null, so only the length test matters. The text is not trimmed,
		// so a single space passes and is sent as the keyword.
		if (et_search.getText().toString() != null && et_search.getText().toString().length() > 0) {
			Intent intent = new Intent(this, SoureceSearchResultActivity.class);
			intent.putExtra("keyword", et_search.getText().toString());
			startActivity(intent);
		}else {
			ToastUtils.showToast(this, "请输入查询条件");
		}
	}

}
