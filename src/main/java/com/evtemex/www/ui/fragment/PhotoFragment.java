package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evtemex.www.bean.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One page of the photo viewer: the photo fitted to the screen. saveImage() writes the shown
 * photo to the download folder, the one the older viewer uses, and lets the gallery list it.
 */
public class PhotoFragment extends Fragment {

    private Photo photo;
    private ImageView imageView;

    public static PhotoFragment newInstance(Photo photo) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable("photo", photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        photo = getArguments().getParcelable("photo");
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(this).load(photo.getSrc()).asBitmap().into(imageView);
        return imageView;
    }

    /**
     * The file is named after the last path segment of the photo's URL, without its query. A photo
     * that is not shown yet, or a file that is there already, is not written.
     */
    public void saveImage() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(getActivity(), "没有SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(getActivity(), "图片还没加载完", Toast.LENGTH_SHORT).show();
            return;
        }
        String url = photo.getSrc();
        String name = url.substring(url.lastIndexOf("/") + 1).split("\\?")[0];
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "imageapp" + File.separator + "DownloadImages");
        path.mkdirs();
        File file = new File(path, name);
        if (file.exists()) {
            Toast.makeText(getActivity(), "图片已经保存在" + path.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.compress(name.contains(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        Toast.makeText(getActivity(), "图片保存到" + path.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }
}
