/*
 * Shows four bundled guide images in a ViewPager. It marks the isFirstInApp flag false in the
 * config preferences as soon as it is created. goToMain opens MainActivity and closes this screen.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.bean.Guide;

import java.util.ArrayList;

public class GuideActivity extends Activity {

    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    private ArrayList<Guide> guides;
    /**
     * Package-visible so the pager adapter, built with this activity, can reach the page views.
     */
    ArrayList<ImageView> guideImages;
    private Gson gson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.old_activity_guide);
        gson = new Gson();
        guides = new ArrayList<Guide>();

        guideImages = new ArrayList<ImageView>();
        int[] pictures = new int[]{R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three, R.drawable.guide_four};
        for(int i=0; i<pictures.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(pictures[i]);
            guideImages.add(iv);
        }

        pagerAdapter = new GuidePagerAdapter(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager_guide);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 6 exceeds the four pages, so every page stays attached once created.
        viewPager.setOffscreenPageLimit(6);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));

        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        // Written in onCreate, so leaving the guide early still counts as having seen it.
        config.edit().putBoolean("isFirstInApp", false).commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("GuideActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("GuideActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }


    final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the guide from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

}
