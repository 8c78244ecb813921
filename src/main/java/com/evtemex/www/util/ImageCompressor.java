package com.evtemex.www.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：长边不超过 1280，JPEG 质量 80，写入 newle/uploadTmpFiles
 */
public class ImageCompressor {

	private static final int MAX_SIZE = 1280;

	/**
	 * 返回压缩后的文件；读不出图片或写入失败时返回原文件
	 */
	public static File compress(String path) {
		File source = new File(path);
		Bitmap bitmap = BitmapLoader.loadThumbnail(path, MAX_SIZE, MAX_SIZE);
		if (bitmap == null) {
			return source;
		}
		float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
		if (scale < 1f) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "newle" + File.separator + "uploadTmpFiles");
		dir.mkdirs();
		File file = new File(dir, System.currentTimeMillis() + "_" + source.getName() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return source;
		}
	}
}
