/*
 * News tab container. Its constructor lists NewsFirstWebViewFragment in webviewClassList. Creating
 * the view adds a NewsFragment child when the fragment list is null or empty, then binds
 * news_viewpager and runs the base initView.
 */
package com.evtemex.www;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NewsMainFragment extends BaseFragment
{
    public NewsMainFragment(){
        webviewClassList.add(NewsFirstWebViewFragment.class);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_news_main, null);
        initView(view);
        return view;
    }

    @Override
    protected  void initView(View view) {
        if(fragmentList == null || fragmentList.size() < 1){
            addChildFragment(NewsFragment.class);
        }
        // Only a call made while viewPager is still null looks up the pager and runs
        // super.initView; later calls leave both as they are.
        if(viewPager == null){
            viewPager = (ViewPager) view.findViewById(R.id.news_viewpager);
            super.initView(view);
        }

    }




}
