/*
 * Full-screen pager for browsing candidate photos and toggling which ones are picked. initView
 * reads the picked list and the full list from the launching intent, and the pager shows the full
 * list. The check button adds or removes the current page's path in photos, subject to a count
 * limit and, in post mode, an image quality test. Leaving returns photos to the caller: the ok
 * button with result code 87, back or a photo tap with RESULT_OK.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.adapter.PickedPhotoPagerAdapter;
import com.evtemex.www.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickPagerActivity extends BaseActivity implements
        PickedPhotoPagerAdapter.OnPhotoClickListener {

    @Bind(R.id.button_check)
    ImageView checkButton;

    @Bind(R.id.index)
    TextView indexView;

    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.bottom_bar)
    View bottomBar;

    private int maxCount;
    private boolean postMode;
    /**
     * photos is the picked subset that is sent back, allPhotos is the list the pager pages
     * through, and position indexes allPhotos.
     */
    ArrayList<String> photos;
    ArrayList<String> allPhotos;
    int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_pick_pager;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setVisibility(View.GONE);
        postMode = getIntent().getBooleanExtra("post", true);
        photos = getIntent().getStringArrayListExtra("photos");
        allPhotos = getIntent().getStringArrayListExtra("all_photos");
        // Without an all_photos extra the pager shows just the picked photos, and only in that
        // case is the bottom bar made visible; photos must be non-null here, since addAll and
        // contains use it.
        if (allPhotos == null) {
            allPhotos = new ArrayList<String>();
            allPhotos.addAll(photos);
            bottomBar.setVisibility(View.VISIBLE);
        }
        maxCount = getIntent().getIntExtra("max", 9);
        position = getIntent().getIntExtra("position", 0);
        String path = allPhotos.get(position);
        checkButton.setSelected(photos.contains(path));
        // The counter is one-based, so position 0 of five photos reads 1/5.
        indexView.setText(String.format("%d/%d", position + 1, allPhotos.size()));
        PickedPhotoPagerAdapter pagerAdapter = new PickedPhotoPagerAdapter(this, allPhotos);
        pagerAdapter.setOnPhotoClickListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        viewPager.setOnClickListener(new PhotoPagerClickListener(this));
    }

    @OnClick(R.id.title_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.button_ok)
    public void next() {
        // Accepts when something is picked, or in post mode with a limit other than the default 9;
        // an empty list in post mode with max 9 shows the toast instead.
        if (photos.size() != 0 || (postMode && maxCount != 9)) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("photos", photos);
            setResult(87, intent);
            finish();
        } else {
            ToastUtils.make(this, "还没选图呐~").show();
        }
    }

    /**
     * Back returns the current selection too, but with RESULT_OK rather than the 87 used by next,
     * so the caller can tell the two exits apart.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("photos", photos);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @OnClick(R.id.button_check)
    public void onCheckButtonClick() {
        // The path comes from allPhotos at the field position, so position must match the page on
        // screen, and the button's selected state decides whether to remove or add.
        String selectedPhotoPath = allPhotos.get(position);

        if (checkButton.isSelected()) {
            photos.remove(selectedPhotoPath);
            checkButton.setSelected(false);
        } else {
            if (canAddPhoto(selectedPhotoPath)) {
                photos.add(selectedPhotoPath);
                checkButton.setSelected(true);
            }
        }
    }

    private boolean canAddPhoto(String path) {
        // The limit check comes first, so a full list is refused without decoding the file; the
        // quality test applies only in post mode.
        if (photos.size() == maxCount) {
            if (postMode) {
                ToastUtils.make(this, "超过9张啦~").show();
            } else {
                ToastUtils.make(this, "超过" + maxCount + "张啦~").show();
            }
            return false;
        } else if (postMode && !isValidPhoto(path)) {
            ToastUtils.make(this, "换张清晰的试试").show();
            return false;
        } else {
            return true;
        }
    }

    // Accepts an existing image with an aspect ratio between 1:2 and 2:1,
    // at least 400px on each side and a high enough file size per pixel.
    private boolean isValidPhoto(String path) {
        File file = new File(path);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            float height = options.outHeight;
            float width = options.outWidth;
            float scale = width / height;
            // For example, 800x400 gives scale 2.0 and passes, while 900x400 gives 2.25 and fails.
            if (scale >= 0.5 && scale <= 2.0 && width >= 400 && height >= 400) {
                long length = file.length();
                // Worked number: for 1000x1000 the divisor is 1,024,000,000, so the file must
                // exceed 30,720 bytes for the ratio to pass 3.
                if (length * 100000 / (width * 1024 * height) > 3) {
                    return true;
                }
            }
        }

        return false;
    }
}
