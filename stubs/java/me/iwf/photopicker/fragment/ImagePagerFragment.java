/* Stand-in for PhotoPicker 0.2.x's ImagePagerFragment: a ViewPager showing one image (file path or URL) per page. */
package me.iwf.photopicker.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerFragment extends Fragment {

    private final ArrayList<String> paths = new ArrayList<>();
    private int currentItem;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(getActivity());
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.setCurrentItem(currentItem);
        return viewPager;
    }

    /** Shows paths, opening at currentItem. */
    public void setPhotos(List<String> photos, int currentItem) {
        paths.clear();
        paths.addAll(photos);
        this.currentItem = currentItem;
        if (viewPager != null) {
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    /** The app's fork: swaps in changed paths (e.g. a page now stored locally), staying at currentItem. */
    public void updatePhotos(List<String> photos, int currentItem) {
        setPhotos(photos, currentItem);
    }

    /** Null until the fragment's view exists. */
    public ViewPager getViewPager() {
        return viewPager;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ImagePagerFragment.this).load(paths.get(position)).fitCenter().into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
