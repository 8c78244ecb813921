/*
 * Full-screen photo preview. initView reads the start index (default 0) and the path list from the
 * intent and hands them to the pager fragment in the layout. A page-change listener and an initial
 * updatePageTitle call keep the title in step with the current page.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;

import com.evtemex.www.R;

import java.util.ArrayList;

import me.iwf.photopicker.fragment.ImagePagerFragment;

public class NewlePhotoPagerActivity extends BaseActivity {

    private ImagePagerFragment pagerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.newle_photo_pager;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        int position = intent.getIntExtra("current_item", 0);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");

        pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        pagerFragment.setPhotos(paths, position);
        pagerFragment.getViewPager().addOnPageChangeListener(new PagerPageChangeListener(this));

        setLeftButton(R.drawable.back, new PagerBackClickListener(this));
        updatePageTitle();
    }

    /**
     * Shows a 1-based index over the total; for example, current item 0 of 5 paths gives 1 and 5.
     */
    final void updatePageTitle() {
        setTitleText(getString(R.string.preview_pic_with_count, pagerFragment.getViewPager().getCurrentItem() + 1, pagerFragment.getPaths().size()));
    }
}
