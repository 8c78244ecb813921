package com.evtemex.www.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evtemex.www.bean.PostPhoto;
import com.evtemex.www.ui.fragment.PhotoEditFragment;

import java.util.ArrayList;

/**
 * One PhotoEditFragment per photo of the post being written.
 */
public class PhotoPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<PostPhoto> photos;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<PostPhoto> photos) {
        super(fm);
        this.photos = photos;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoEditFragment.newInstance(photos.get(position));
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
