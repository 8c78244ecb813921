/*
 * Full-screen pager over the Photo list passed in the intent, with a position label and buttons to
 * save or download the current image. onCreate builds photoPaths and localFlags in step with
 * photos: when the photo's name is in the BitmapUtils disk cache, that name is used and flagged
 * local; otherwise the path from getThumbImagePath(1) is used. The paths go to ImagePagerFragment
 * for display. saveImage later chooses the same source per position and copies it to external
 * storage, reading the cached file when present or streaming through BaseImageDownloader.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.evtemex.www.R;
import com.evtemex.www.bean.Photo;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import me.iwf.photopicker.fragment.ImagePagerFragment;

/**
 * 图片浏览Activity
 */
public class ImagePagerActivity extends FragmentActivity {
	ArrayList<Photo> photos;
	ArrayList<String> photoPaths;
	/** 保存每一个图片是否已下载到本地 */
	ArrayList<Boolean> localFlags;
	int currentIndex;
	/** 显示当前图片位置的TextView */
	private TextView indexText;
	private Button saveButton;
	Button downloadButton;
	ImagePagerFragment pagerFragment;

	/** 保存图片 */
	void saveImage(int position) {
		Photo photo = photos.get(position);

		String imagePath;
		if (localFlags.get(position)) {
			imagePath = photo.getName();
		} else {
			imagePath = photo.getThumbImagePath(1);
		}

		// Keeps the last path segment and drops any query, e.g. "a/b/pic.jpg?w=100" gives
		// "pic.jpg".
		String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1).split("\\?")[0];

		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {

			// Images are saved under "funapp/DownloadImages" in the external storage root, created
			// on first use.
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "funapp" + File.separator + "DownloadImages");
			// 判断文件全路径是否为已存在
			if (!file.exists()) {
				// 如果不存在
				file.mkdirs();// 创建目录
			}

			File targetFile = new File(file, fileName);
			// An existing file of the same name is never overwritten; the user is told it is
			// already saved.
			if (!targetFile.exists()) {
				File cachedFile = bitmapUtils.getBitmapFileFromDiskCache(imagePath);

				InputStream inputStream = null;
				FileOutputStream outStream = null;

				try {
					// 如果缓存存在，直接读取缓存文件
					if (cachedFile != null && cachedFile.exists()) {
						inputStream = new FileInputStream(cachedFile);
					} else {
						// Used when no cached copy exists, so the image is fetched through the
						// downloader.
						inputStream = imageDownloader.getStream(imagePath, null);
					}
					outStream = new FileOutputStream(targetFile);
					// Copies in 1024-byte chunks until read returns -1.
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = inputStream.read(buffer)) != -1) {
						outStream.write(buffer, 0, len);
					}
					outStream.flush();

					showMessage("图片成功保存在" + file.getAbsolutePath());
					// 更新图库
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					Uri uri = Uri.fromFile(targetFile);
					intent.setData(uri);
					sendBroadcast(intent);
				} catch (FileNotFoundException e) {
					showMessage("图片保存失败");
					e.printStackTrace();
				} catch (IOException e) {
					// A read or write failure deletes the partial file so a later save is not
					// blocked by the exists check.
					targetFile.delete();
					showMessage("图片保存失败");
					e.printStackTrace();
				} finally {
					//关闭输入输出流
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					if (outStream != null) {
						try {
							outStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} else {
				showMessage("图片已经保存在" + file.getAbsolutePath());
			}
		} else {
			Toast.makeText(this, "没有SD卡", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Posts the toast through runOnUiThread, so it can be called from any thread.
	 */
	private void showMessage(String message) {
		runOnUiThread(new ToastRunnable(this, message));
	}

	public void updateIndexText() {
		// The pager position is 0-based, so item 2 of 5 photos passes 3 and 5 to the pageIndex
		// string.
		indexText.setText(getString(R.string.pageIndex, pagerFragment.getViewPager().getCurrentItem() + 1, pagerFragment.getPaths().size()));
	}

	private BitmapUtils bitmapUtils;
	private BaseImageDownloader imageDownloader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_detail);

		bitmapUtils = new BitmapUtils(this);

		// The photos extra must be present; index defaults to the first photo.
		photos = getIntent().getParcelableArrayListExtra("photos");
		currentIndex = getIntent().getIntExtra("index", 0);

		localFlags = new ArrayList<>();
		photoPaths = new ArrayList<>();
		for (int i = 0; i < photos.size(); i++) {
			Photo photo = photos.get(i);

			Boolean flag;
			String extraName;
			File cachedFile = bitmapUtils.getBitmapFileFromDiskCache(photo.getName());
			if (cachedFile != null && cachedFile.exists()) {
				flag = true;
				extraName = photo.getName();
			} else {
				flag = false;
				extraName = photo.getThumbImagePath(1);
			}

			localFlags.add(flag);
			photoPaths.add(extraName);
		}
		imageDownloader = new BaseImageDownloader(this);

		//获取页面元素 - 显示当前图片位置
		indexText = (TextView) findViewById(R.id.photoDetailIndexText);
		// Provisional label such as "3/5" for index 2, replaced by updateIndexText once the
		// fragment has its photos.
		indexText.setText(currentIndex + 1 + "/" + photos.size());

		//获取页面元素 - 保存按钮
		saveButton = (Button) findViewById(R.id.btnPhotoDetailSave);
		saveButton.setOnClickListener(new ImagePagerButtonListener(this));

		//获取页面元素 - 下载按钮
		downloadButton = (Button) findViewById(R.id.photoDetailDownloadButton);
		// The download button shows only when the starting photo is not in the disk cache.
		if (localFlags.get(currentIndex)) {
			downloadButton.setVisibility(View.GONE);
		} else {
			downloadButton.setVisibility(View.VISIBLE);
		}
		downloadButton.setOnClickListener(new PhotoHideClickListener(this));

		// 获取图片的Fragment
		pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoFragment);
		// The photos must be set on the fragment before its pager gets the page listener and
		// before updateIndexText reads it.
		pagerFragment.setPhotos(photoPaths, currentIndex);
		pagerFragment.getViewPager().addOnPageChangeListener(new ImagePagerPageListener(this));

		updateIndexText();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
