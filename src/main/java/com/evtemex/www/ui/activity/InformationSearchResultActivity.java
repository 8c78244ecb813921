/*
 * Lists information items that match the keyword passed in the keyword extra. getUrl builds the
 * search request, and onSuccess appends the parsed list array to the adapter. Tapping an item
 * opens the detail screen for a result, and the returned like and comment flags bump that item's
 * counts locally, as on the main information list.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.InformationAdapter;
import com.evtemex.www.bean.Information;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationSearchResultActivity extends BaseRecyclerActivity 
{
	private List<String> suggestions = new ArrayList<>(); 
	private int requestCode = 123;
	String keyword; 
	@Override
	public int getLayoutId() 
	{
		return R.layout.activity_information_searchresult;
	}
	
	@Override
	protected synchronized void onSuccess(JSONObject json) 
	{
		super.onSuccess(json);
		try 
		{
			// A response without a list array throws JSONException, which is logged and leaves the
			// adapter unchanged.
			JSONArray informaList = json.getJSONArray("list");
			Type type = new InformationSearchTypeToken(this).getType();
			List<Information> informationList = getGson().fromJson(informaList.toString(), type);
			getAdapter().addItems(informationList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initView() 
	{
		super.initView();
		setTitleText("搜索结果");
		setLeftButton(R.drawable.back, new SearchBackListener(this));
		keyword = getIntent().getStringExtra("keyword");
		setAdapter(new InformationAdapter(this));
	}

	@Override
	public String getUrl() 
	{
		String url = ApiUrls.buildUrl(this,"/information/search", false);
		// the keyword is user input, so it is escaped before it goes into the query
		String encodedKeyword = keyword;
		if (keyword != null) {
			try {
				// URLEncoder uses form encoding: ev car becomes ev+car, and non-ASCII text becomes
				// %XX escapes of its UTF-8 bytes.
				encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// If encoding fails, the raw keyword is used. A null keyword is appended as the text null
		// by string concatenation.
		url += "&keyword="+encodedKeyword;
		
		return url;
	}
	
	@Override
	protected void onItemClick(View view, int position) 
	{
		Information information = (Information) getAdapter().getItem(position);
		Intent intent = new Intent(InformationSearchResultActivity.this,
				InformationDetailActivity.class);
		intent.putExtra("id", information.getID());
		// The detail screen returns this position, and onActivityResult uses it to locate the
		// item.
		intent.putExtra("detailPosition", position);
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only resultCode is checked. Each true flag adds one to its count, for example praise 7
		// becomes 8, and refreshes that row.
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
}
