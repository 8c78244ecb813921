/*
 * Shows a paged list of information items. The base recycler activity requests getUrl and passes
 * each JSON response to onSuccess, which appends the parsed items to the adapter. Tapping an item
 * opens the detail screen for a result, and the flags it returns bump that item's praise or
 * comment count locally, so the row updates without a reload. The search box forwards non-empty
 * text to the search result screen.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.InformationAdapter;
import com.evtemex.www.bean.Information;
import com.evtemex.www.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationActivity extends BaseRecyclerActivity 
{
	private List<Information> informationList = new ArrayList<>();
	private int requestCode = 123;
	
	@Bind(R.id.et_search)
	EditText et_search;
	
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_information;
	}
	
	@Override
	protected synchronized void onSuccess(JSONObject json) 
	{
		super.onSuccess(json);
		try {
			// A response without a list array throws JSONException, which is logged and leaves the
			// adapter unchanged.
			JSONArray informaList = json.getJSONArray("list");

			Type type = new InformationListTypeToken(this).getType();
			List<Information> informationList = getGson().fromJson(informaList.toString(), type);
			// addItems appends, so each new page follows the items already shown.
			getAdapter().addItems(informationList);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
	
	@Override
	public void initView() 
	{
		super.initView();
		// The shared title bar is hidden because this layout has its own left_back and
		// tv_titleright controls.
		findViewById(R.id.titlebar).setVisibility(View.GONE);
		setAdapter(new InformationAdapter(this));
	}
	
	@OnClick(R.id.left_back)
	public void back()
	{
		finish();
	}

	@Override
	public String getUrl() 
	{
		return ApiUrls.getInformationListUrl(this);
	}
	
	
	@Override
	protected void onItemClick(View view, int position) 
	{
		Information information = (Information) getAdapter().getItem(position);
		Intent intent = new Intent(InformationActivity.this,
				InformationDetailActivity.class);
		// The detail screen echoes detailPosition back, and onActivityResult uses it to find the
		// same adapter item.
		intent.putExtra("id", information.getID());
		intent.putExtra("detailPosition", position);
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only resultCode is checked. Both flags may be set at once, and each adds one: praise 4
		// becomes 5 and comments 2 becomes 3, with the row refreshed each time.
		if(resultCode == RESULT_OK)
		{
			boolean isLike = data.getBooleanExtra("isLike", false);
			boolean isComment = data.getBooleanExtra("comment", false);
			int detailPosition = data.getIntExtra("detailPosition", 0);
			Information information = (Information) getAdapter().getItem(detailPosition);
			// 点赞
			if(isLike)
			{
				information.setPraiseCount(information.getPraiseCount() + 1);
				getAdapter().updateItem(detailPosition);
			}
			// 评论
			if(isComment)
			{
				information.setCommentCount(information.getCommentCount() + 1);
				getAdapter().updateItem(detailPosition);
			}
		}
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	}

	@OnClick(R.id.tv_titleright)
	public void search() 
	{
		// Empty text shows a toast instead of opening the search screen.
		if (et_search.getText().toString().length()>0) 
		{
			Intent intent = new Intent(this,InformationSearchResultActivity.class);
			intent.putExtra("keyword", et_search.getText().toString());
			startActivity(intent);
		}
		else {
			ToastUtils.showToast(this, "请输入搜索条件");
		}
	}
	
}
