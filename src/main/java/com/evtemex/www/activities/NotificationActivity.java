/*
 * Hosts the notification screen: a ViewPager whose pages come from NotificationPagerAdapter, with
 * a PagerSlidingTabStrip above it that setupTabs styles. onCreate sets the layout and calls
 * initViews. initViews wires the title bar back button, attaches the adapter and the tab strip,
 * and then styles the tabs. Leaving with the back key finishes this screen and starts
 * MainActivity.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.astuetz.PagerSlidingTabStrip;
import com.evtemex.www.R;
import com.evtemex.www.views.TitleBar;
import com.evtemex.www.notification.NotificationCommentFragment;
import com.evtemex.www.notification.NotificationLikeFragment;
import com.evtemex.www.notification.NotificationOtherFragment;
import com.umeng.analytics.MobclickAgent;

public class NotificationActivity extends FragmentActivity {
    private PagerSlidingTabStrip tabStrip;
    private DisplayMetrics displayMetrics;

    NotificationLikeFragment likeMessages;
    NotificationCommentFragment commentMessages;
    NotificationOtherFragment systemMessages;

    private void initViews() {
        TitleBar toolbar = (TitleBar) findViewById(R.id.title_bar);
        toolbar.setOnLeftButtonClick(new BackClickListener(this));

        // Must be read before setupTabs runs, because setupTabs converts its dp and sp sizes with
        // these metrics.
        displayMetrics = this.getResources().getDisplayMetrics();

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        NotificationPagerAdapter adapter = new NotificationPagerAdapter(this, this.getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        setupTabs();

    }

    private void setupTabs() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        // A 1 dp underline in whole pixels: 2 px at density 2.0. The int cast drops any fraction,
        // so density 1.5 gives 1 px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        // 16 sp in pixels, which also follows the user's font scale: 48 px at scaledDensity 3.0.
        tabStrip.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
        tabStrip.setIndicatorColor(Color.parseColor("#ff0000"));
        tabStrip.setTextColor(Color.parseColor("#ff0000"));
        // 0 is passed as the tab background resource, so tabs get no background drawable.
        tabStrip.setTabBackground(0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity first; MainActivity is then started, so back
        // always lands there.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
