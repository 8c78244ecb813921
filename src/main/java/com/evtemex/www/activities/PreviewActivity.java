/*
 * Shows the images at the paths passed in the "select_result" extra as swipeable pages. onCreate
 * decodes every path up front, scaled against the screen size, into a full-size ImageView and
 * stores these views in pageViews. Only after that does it set PreviewPagerAdapter on the pager.
 * The title bar buttons are handled by the preview close and preview next listeners.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evtemex.www.R;
import com.evtemex.www.views.TitleBar;
import com.evtemex.www.util.BitmapLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 预览图片
 */
public class PreviewActivity extends Activity {
    /**
     * Static, so one value is shared by every instance in the process.
     */
    static boolean previewing = false;
    ArrayList<String> selectedPaths;
    ArrayList<ImageView> pageViews;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        Intent intent = getIntent();
        selectedPaths = intent
                .getStringArrayListExtra(
                        "select_result"
                );

        TitleBar topBar = (TitleBar) findViewById(R.id.title_bar);

        topBar.setOnLeftButtonClick(new PreviewCloseClickListener(this));

        topBar.setOnRightButtonClick(new PreviewNextClickListener(this));

        pageViews = new ArrayList<ImageView>();

        // The screen size in pixels bounds each decoded bitmap.
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Precondition: the extra must be present, since iterating a null list throws. Each path
        // costs one decode on the main thread, so memory and start-up time grow with the number of
        // selected images.
        for (String path : selectedPaths) {
            Bitmap bitmap = BitmapLoader.loadThumbnail(path,
                    metrics.widthPixels, metrics.heightPixels);
            ImageView picView = new ImageView(this);
            picView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            picView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            picView.setImageBitmap(bitmap);
            pageViews.add(picView);
        }

        pager = (ViewPager) findViewById(R.id.img_preview_pager);
        // The adapter is set only after every page view exists.
        pager.setAdapter(new PreviewPagerAdapter(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PreviewActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PreviewActivity");
        MobclickAgent.onResume(this);
    }

}
