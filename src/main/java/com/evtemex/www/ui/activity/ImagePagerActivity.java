/*
 * Pages through a list of image URLs with ImagePagerFragment, showing an "n/total" label and a
 * save button. The intent supplies "photoUrls" and the starting "index". Saving takes a file name
 * from the URL and, when no file with that name is in the download folder on external storage,
 * loads the image with Glide, writes it there and asks the media scanner to index it. Pause and
 * resume notify the analytics agents.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.fragment.ImagePagerFragment;

/**
 * 多图浏览界面
 */
public class ImagePagerActivity extends FragmentActivity {

    private ImagePagerFragment pagerFragment;
    private ArrayList<String> photoUrls;
    private TextView indexText;
    int currentIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        currentIndex = getIntent().getIntExtra("index", 0);
        photoUrls = new ArrayList<>();
        // Copies the extra into a list owned by this activity before handing it to the fragment.
        photoUrls.addAll(getIntent().getStringArrayListExtra("photoUrls"));
        indexText = (TextView) findViewById(R.id.tv_index);
        // An interim label. The updateIndexText call at the end of onCreate replaces it with the
        // formatted resource string.
        indexText.setText(currentIndex + 1 + "/" + photoUrls.size());
        Button button = (Button) findViewById(R.id.button_save);
        button.setOnClickListener(view -> {
            // Saves the page currently showing, which may differ from the starting index.
            saveImageAt(pagerFragment.getViewPager().getCurrentItem());
        });

        pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        pagerFragment.setPhotos(photoUrls,currentIndex);
        pagerFragment.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateIndexText();
            }

            @Override
            public void onPageSelected(int i) {
                updateIndexText();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        updateIndexText();
    }

    private void saveImageAt(int position) {
        String url = photoUrls.get(position);
        // Keeps the text after the last slash and drops any query. For ".../a/pic.jpg?w=100" this
        // gives "pic.jpg".
        String name = url.substring(url.lastIndexOf("/") + 1).split("\\?")[0];

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath(), "imageapp" + File.separator + "DownloadImages");
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, name);
            // A file that already has this name counts as saved, so nothing is downloaded and only
            // the folder path is shown.
            if (file.exists()) {
                showToast("图片已经保存在" + path.getAbsolutePath());
            } else {
                Glide.with(this)
                        .load(url)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource,
                                                        GlideAnimation<? super GlideDrawable> glideAnimation) {
                                try {
                                    file.createNewFile();
                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    // Only a bitmap-backed drawable is written. The format is PNG
                                    // when the name contains ".png" and JPEG otherwise, at quality
                                    // 100.
                                    boolean saved = resource instanceof GlideBitmapDrawable
                                            && ((GlideBitmapDrawable) resource).getBitmap().compress(
                                            file.getName().contains(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                                            100, fileOutputStream);
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                    if (saved) {
                                        // The scan broadcast makes the new file visible to gallery
                                        // apps.
                                        Uri uri = Uri.fromFile(file);
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                        sendBroadcast(intent);
                                        showToast("图片保存到" + path.getAbsolutePath());
                                    }else{
                                        // The empty file created above is removed when the bitmap
                                        // could not be written.
                                        file.delete();
                                        showToast("保存失败");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showToast("保存失败");
                                }
                            }
                        });
            }
        } else {
            Toast.makeText(ImagePagerActivity.this,
                    "没有SD卡", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the toast to the UI thread, so any callback may call it.
     */
    private void showToast(String msg) {
        runOnUiThread(() -> {
            Toast.makeText(ImagePagerActivity.this,
                    msg, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Update index text view content
     */
    public void updateIndexText() {
        // The label reads the pager position plus one and the fragment's path count, so page 0 of
        // 5 gives the arguments 1 and 5.
        indexText.setText(getString(R.string.image_index, pagerFragment.getViewPager().getCurrentItem() + 1,
                pagerFragment.getPaths().size()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }
}
