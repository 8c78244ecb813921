/*
 * Pages through the image URLs passed in the "imgs" string array, with a "position/total" label
 * and a back button. onCreate inflates one item view per URL and starts its Glide load up front,
 * and the adapter only attaches and detaches those same views.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;

import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends Activity {


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private ViewPager viewPager;
    private String[] imageUrls;
    private ImageView backButton;
    TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        indexText = (TextView) findViewById(R.id.tv_num);
        backButton = (ImageView) findViewById(R.id.iv_back);
        viewPager = (ViewPager) findViewById(R.id.vp_Images);
        backButton.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayExtra("imgs");
        ArrayList<View> imageViewArrays = new ArrayList<>();
        for (int i = 0; i < imageUrls.length; i++) {
            // Inflated without a parent, so the item root's layout_ attributes are not applied at
            // this point.
            View showView = getLayoutInflater().inflate(R.layout.showimage_item, null);
            ImageView iv_show = (ImageView) showView.findViewById(R.id.iv_show_item);
            Glide.with(ImageShowActivity.this)
                    .load(imageUrls[i])
                    .crossFade()
                    .into(iv_show);

            imageViewArrays.add(showView);
        }
        // The label starts at page 1 because the pager opens on its first item. Four URLs show
        // "1/4".
        indexText.setText("1" + "/" + imageViewArrays.size());
        viewPager.setAdapter(new ImagePagerAdapter(this, imageViewArrays));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so position 2 shows "3/n".
                indexText.setText((position + 1) + "/" + imageViewArrays.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Holds the prebuilt views. destroyItem must remove a view before instantiateItem adds it
     * again, because each position always returns the same view object.
     */
    class ImagePagerAdapter extends PagerAdapter {
        List<View> views = new ArrayList<>();
        Context context;

        public ImagePagerAdapter(Context context, ArrayList<View> views) {
            this.context = context;
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int i) {
            container.addView(views.get(i));
            return views.get(i);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
