package com.evtemex.www.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evtemex.www.bean.Photo;
import com.evtemex.www.ui.fragment.PhotoFragment;

import java.util.ArrayList;

/**
 * One PhotoFragment per photo.
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Photo> photos;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<Photo> photos) {
        super(fm);
        this.photos = photos;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(photos.get(position));
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
