/*
 * Home tab: a BaseFragment pager that starts with a HomeFragment page and can grow to four pages.
 * Each later page is built from one of the three classes listed in the constructor.
 */
package com.evtemex.www;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeMainFragement extends BaseFragment {
    public HomeMainFragement(){
        // Order matters: entry i builds the page that follows position i, so the first class
        // listed becomes the second page.
        webviewClassList.add(HomeFirstWebViewFragment.class);
        webviewClassList.add(HomeSecondWebViewFragment.class);
        webviewClassList.add(HomeThirdWebViewFragment.class);
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View homeView = inflater.inflate(R.layout.fragment_home_main, null);
		initView(homeView);
		return homeView;   
	}
	
	@Override
	protected void initView(View view){
		// Adds the first page and connects the pager only once per view.
		if(fragmentList == null || fragmentList.size() < 1){
			this.addChildFragment(HomeFragment.class);
		}
		if(viewPager == null){
			viewPager = (ViewPager)view.findViewById(R.id.home_viewpager);
			super.initView(view);
		}
	}

}
