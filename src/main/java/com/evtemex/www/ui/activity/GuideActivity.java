/*
 * Shows three guide images in a ViewPager. Tapping the last image opens MainActivity and closes
 * the guide. onCreate already writes false to "isFirstInApp" in the "config" preferences, so the
 * flag is cleared even if the user leaves before the last page. Pause and resume notify the
 * analytics agents, and TCAgent only when NewleApplication.tcAgentEnabled is set.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class GuideActivity extends Activity {
    private ViewPager viewPager;
    private PageAdapter adapter;
    ArrayList<ImageView> pages;

    final void goToMain() {
        startActivity(new Intent(GuideActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        pages = new ArrayList<>();
        // The loop below runs exactly three times, matching the length of this array.
        int[] pageImages = new int[]{
                R.drawable.guide0, R.drawable.guide1, R.drawable.guide2
        };
        for (int i = 0; i < 3; i++) {
            ImageView page = new ImageView(GuideActivity.this);
            page.setImageResource(pageImages[i]);
            pages.add(page);
        }

        adapter = new PageAdapter();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 6 keeps every page attached once it has been created.
        viewPager.setOffscreenPageLimit(6);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);
        // commit writes the flag synchronously, before any tap can leave this screen.
        config.edit().putBoolean("isFirstInApp", false).commit();
    }

    /**
     * Serves the prebuilt ImageViews. Each view is the same object every time, so destroyItem must
     * detach it before instantiateItem adds it again, or addView fails because the view still has
     * a parent.
     */
    public class PageAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = pages.get(position);
            // Only the final page gets a click listener, and that listener leaves for the main
            // screen.
            if (position == pages.size() - 1) {
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMain();
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }
}
