package com.evtemex.www.hx;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 聊天图片的内存缓存（按路径），最多占用可用内存的八分之一
 */
public class ImageCache {
	private static ImageCache instance;

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	public static synchronized ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public Bitmap get(String path) {
		return cache.get(path);
	}

	public void put(String path, Bitmap bitmap) {
		if (path != null && bitmap != null) {
			cache.put(path, bitmap);
		}
	}
}
