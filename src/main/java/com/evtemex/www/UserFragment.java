package com.evtemex.www;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The "me" tab: MeFragment first, the pages it opens after it.
 */
public class UserFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View userView = inflater.inflate(R.layout.fragment_user_main, null);
		initView(userView);
		return userView;
	}

	@Override
	protected void initView(View view){
		if(fragmentList == null || fragmentList.size() < 1){
			this.addChildFragment(MeFragment.class);
		}
		if(viewPager == null){
			viewPager = (ViewPager)view.findViewById(R.id.user_viewpager);
			super.initView(view);
		}
	}

}
