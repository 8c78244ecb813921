/*
 * Full-screen photo pager with a hidden title bar. It reads the photo list and the start index
 * from the intent and shows a page counter. When the save button is pressed, it saves the current
 * page's image through that page's fragment.
 */
package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.adapter.ImagePagerAdapter;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.ui.fragment.PhotoFragment;

import java.util.ArrayList;

/**
 * Pages through photos and lets the user save the current one.
 */
public class NewImagePagerActivity extends BaseActivity {

  @Bind(R.id.imgcontent) TextView imageContentView;
  @Bind(R.id.index) TextView indexView;
  @Bind(R.id.viewpager) ViewPager viewPager;
  @Bind(R.id.button_save) ImageButton buttonSave;

  ArrayList<Photo> photos;
  int currentIndex;

  @Override public int getLayoutId() {
    return R.layout.activity_image_pager_new;
  }

  @Override public void initView() {
    super.initView();
    titleBar.setVisibility(View.GONE);

    currentIndex = getIntent().getIntExtra("index", 0);
    photos = getIntent().getParcelableArrayListExtra("photos");
    imageContentView.setMovementMethod(new ScrollingMovementMethod());
    // The counter is one-based. Example: index 2 with five photos passes 3 and 5 to image_index.
    indexView.setText(
        getString(R.string.image_index, currentIndex + 1,
            photos.size()));

    ImagePagerAdapter adapter =
        new ImagePagerAdapter(
            getSupportFragmentManager(), photos);
    viewPager.setAdapter(adapter);
    // An offscreen limit equal to the photo count keeps every page fragment added, which saveImage
    // relies on when it looks one up by tag.
    viewPager.setOffscreenPageLimit(photos.size());
    viewPager.setCurrentItem(currentIndex);
    viewPager.addOnPageChangeListener(new PageChangeListener(this));

    // The button is set to INVISIBLE rather than GONE, so it still takes up its layout space.
    if (!NewleApplication.getInstance().canSaveImages()) {
      buttonSave.setVisibility(View.INVISIBLE);
    }
  }

  @OnClick(R.id.button_save)
  public void saveImage() {
    // The tag combines the pager's view id with currentIndex, so currentIndex must match the page
    // on screen for the right image to be saved.
    PhotoFragment f =
        (PhotoFragment) getSupportFragmentManager().findFragmentByTag(
            "android:switcher:" + viewPager.getId() + ":" + currentIndex);
    f.saveImage();
  }
}
