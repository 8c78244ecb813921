/*
 * Shows one picture from the intent's "url" extra, loaded by Glide into a photo view with all
 * versions cached on disk. There is no request URL, so the base shows the content right away.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.easemob.easeui.widget.photoview.EasePhotoView;
import com.evtemex.www.R;

public class BigPhotoActivity extends BaseActivity {

    @Bind(R.id.photo)
    EasePhotoView easePhotoView;
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bigphoto;
    }

    @Override
    public void initView() {
        setTitleText("头像");
        setLeftButton(R.drawable.back, new PhotoBackListener(this));
        url = getIntent().getStringExtra("url");
        // The image is loaded here from the "url" extra, and again on each new intent.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(easePhotoView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent below reads the new extra, not the one the
        // screen started with.
        setIntent(intent);
        url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(easePhotoView);
    }

}
