/*
 * Help tab: a BaseFragment pager whose only preset page is a HelpFragment. webviewClassList stays
 * empty, so webViewLoad loads into the current page and adds no pages.
 */
package com.evtemex.www;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HelpMainFragment extends BaseFragment {

	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View helpView = inflater.inflate(R.layout.fragment_help_main, null);
		initView(helpView);
		return helpView;
	}
	
	@Override
	protected void initView(View view){
		// These guards stop a recreated view from adding a second first page or reconnecting a
		// pager that already exists.
		if(fragmentList == null || fragmentList.size() < 1){
			this.addChildFragment(HelpFragment.class);
		}
		if(viewPager == null){
			viewPager = (ViewPager)view.findViewById(R.id.help_viewpager);
			super.initView(view);
		}
	}

}
