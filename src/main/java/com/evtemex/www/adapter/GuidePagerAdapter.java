package com.evtemex.www.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evtemex.www.ui.fragment.EditPhotoFirstGuideFragment;
import com.evtemex.www.ui.fragment.EditPhotoSecondGuideFragment;

/**
 * The two pages of the photo editor's first-use guide.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new EditPhotoFirstGuideFragment() : new EditPhotoSecondGuideFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
