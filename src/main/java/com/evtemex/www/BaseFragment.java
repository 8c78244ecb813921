/*
 * Container fragment that stacks BaseChildFragment pages in a ViewPager and moves between them
 * like a navigation stack. Subclasses set viewPager and the first entry of fragmentList, then call
 * initView, which connects the adapter. webViewLoad opens a URL on the next page and creates that
 * page from webviewClassList if it does not exist yet. fragmentList is shared with the inner
 * adapter, so each change to it is followed by notifyDataSetChanged before the pager moves. goBack
 * and showDefaultView let the host step back one page or return to the first page.
 */
package com.evtemex.www;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evtemex.www.common.UserDefault;
import com.evtemex.www.common.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BaseFragment extends Fragment {
	protected ViewPager viewPager;//webview容器，并且可以滑动显示
	protected ArrayList<BaseChildFragment> fragmentList;//装载到viewPager中的fragment列表
	/**
	 * Classes for the pages after the first: entry i creates the page that follows position i.
	 */
	protected ArrayList<Class> webviewClassList = new ArrayList<Class>();

	protected void initView(View view){
		if(viewPager!=null){
			// Keeps up to four pages alive on each side, so earlier web pages keep their state
			// while paging.
			viewPager.setOffscreenPageLimit(4);
			myViewPagerAdapter = new MyViewPagerAdapter(this.getChildFragmentManager());
			viewPager.setAdapter(myViewPagerAdapter);
			viewPager.setCurrentItem(0);//设置当前显示标签页为第一页
		}
	}
	protected BaseChildFragment addChildFragment(Class requestClass){
		// Created on first use, so subclasses can add their first page before initView runs.
		if(fragmentList == null){
			fragmentList = new ArrayList<BaseChildFragment>();
		}
		BaseChildFragment fragment = null;
		try {
			// Needs a public no-argument constructor; if creation fails, the error is reported,
			// nothing is added and null is returned.
			fragment = (BaseChildFragment)requestClass.newInstance();
			fragment.parentFragment = this;
			fragmentList.add(fragment);
		} catch (Exception e) {
			MobclickAgent.reportError(this.getActivity(), e.toString());
		}
		return fragment;
	}
	public void gotoView(Class requestClass,String requestUrl){
		BaseChildFragment fragment = this.addChildFragment(requestClass);
		myViewPagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(fragmentList.size()-1);
		fragment.webViewLoad(requestUrl);
	}
	public void webViewLoad(String url){
		try {
			BaseChildFragment fragment = null;
			// Example: with two pages, current item 1 and three listed classes, 1 >= 1 and 1 < 3,
			// so class index 1 becomes page three and is shown.
			if(viewPager.getCurrentItem() >= (fragmentList.size()-1) &&
			   viewPager.getCurrentItem() < webviewClassList.size() ){
				//如果当前页列表中没有下一页则添加下一页
				fragment = this.addChildFragment(webviewClassList.get(viewPager.getCurrentItem()));
				myViewPagerAdapter.notifyDataSetChanged();
				viewPager.setCurrentItem(fragmentList.size()-1);
			}else if(viewPager.getCurrentItem() < (fragmentList.size()-1)){
				fragment = fragmentList.get(viewPager.getCurrentItem()+1);
				myViewPagerAdapter.notifyDataSetChanged();
				viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
			}else if(viewPager.getCurrentItem() == (fragmentList.size()-1) ){
				fragment = fragmentList.get(viewPager.getCurrentItem());
				myViewPagerAdapter.notifyDataSetChanged();
			}else{
				fragment = fragmentList.get(viewPager.getCurrentItem());
				myViewPagerAdapter.notifyDataSetChanged();
				viewPager.setCurrentItem(fragmentList.size()-1);
			}

			if(fragment!=null){fragment.webViewLoad(url);}
		} catch (Exception e) {
			MobclickAgent.reportError(this.getActivity(), e.toString());
		}

	}
	public boolean goBack() {
		// Pages ahead are not removed, so stepping back leaves them for webViewLoad to reuse.
		if(viewPager!=null && fragmentList!=null && fragmentList.size() > 1 && viewPager.getCurrentItem() > 0){
			viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
			return true;
		}
		return false;
	}
	public void showDefaultView(){
		if(fragmentList!=null && fragmentList.size() > 0){
			viewPager.setCurrentItem(0);
			// Only the first page is reset; later pages keep their content.
			fragmentList.get(viewPager.getCurrentItem()).showDefaultView();
		}
	}
	public void reloadView(){
		fragmentList.get(viewPager.getCurrentItem()).reloadWebView();
	}
	protected boolean isLogined(Activity activity){
		UserInfo user = this.getUserInfo(activity);
		if(user.getUserID() > 0){
			return true;
		}else{
			return false;
		}
	}
	protected UserInfo getUserInfo(Activity activity){
		return UserDefault.getUserDefault(activity);
	}

	private MyViewPagerAdapter myViewPagerAdapter;
	public class MyViewPagerAdapter extends FragmentPagerAdapter {
		FragmentManager fm;
		public MyViewPagerAdapter(FragmentManager fm) {
			super(fm);
			this.fm = fm;
		}

		/**
		 * Positions index straight into fragmentList, so pages are only added at the end and never
		 * reordered.
		 */
		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			if(fragment != null){
				String tag = fragment.getTag();
				// A resumed instance returned by the manager is replaced by the list's instance
				// under the same tag, so the pager shows the object that gotoView and webViewLoad
				// call into.
				if (fragment.isResumed()) {
					// 用列表中的fragment替换已恢复的旧实例，保留原有tag
					FragmentTransaction ft = fm.beginTransaction();
					ft.remove(fragment);
					fragment = fragmentList.get(position);
					ft.add(container.getId(), fragment, tag);
					ft.attach(fragment);
					ft.commit();
				}
			}
			return fragment;
		}
	}

	@Override
	public void onDestroyView() {
		// Clearing these lets a recreated view rebuild the pager and adapter; subclasses then add
		// a new first page, because fragmentList is null.
		viewPager.removeAllViews();
		viewPager = null;
		fragmentList = null;
		myViewPagerAdapter = null;
		super.onDestroyView();
	}
	
}
