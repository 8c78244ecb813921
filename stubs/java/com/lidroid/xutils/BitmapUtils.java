/* Stand-in for xUtils 2 BitmapUtils: Glide 3 fetches and shows the images; the fetched files are kept in the xBitmapCache folder. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidroid.xutils.util.OtherUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    /** The last address asked for each view (main thread only): a late result for an older one is dropped. */
    private static final Map<View, String> LATEST = new WeakHashMap<>();

    private final Context context;
    private final File cacheDir;
    private int loadingImage;
    private int failedImage;

    public BitmapUtils(Context context) {
        this.context = context;
        this.cacheDir = new File(OtherUtils.getDiskCacheDir(context, "xBitmapCache"));
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
        return this;
    }

    /** Shows the image in an ImageView; other views are left as they are. */
    public void display(View view, final String uri) {
        if (!(view instanceof ImageView)) {
            return;
        }
        final ImageView imageView = (ImageView) view;
        LATEST.put(imageView, uri);
        Glide.clear(imageView);
        File cached = getBitmapFileFromDiskCache(uri);
        if (cached != null) {
            Glide.with(context).load(cached).error(failedImage).into(imageView);
            return;
        }
        if (loadingImage != 0) {
            imageView.setImageResource(loadingImage);
        }
        Glide.with(context).load(uri).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(final File file, GlideAnimation<? super File> animation) {
                if (uri.equals(LATEST.get(imageView))) {
                    Glide.with(context).load(file).error(failedImage).into(imageView);
                }
                IO.execute(new Runnable() {
                    @Override
                    public void run() {
                        store(file, uri);
                    }
                });
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (failedImage != 0 && uri != null && uri.equals(LATEST.get(imageView))) {
                    imageView.setImageResource(failedImage);
                }
            }
        });
    }

    public File getBitmapFileFromDiskCache(String uri) {
        if (uri == null) {
            return null;
        }
        File file = new File(cacheDir, key(uri));
        return file.exists() ? file : null;
    }

    public void clearMemoryCache() {
        Glide.get(context).clearMemory();
    }

    public void clearDiskCache() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void store(File source, String uri) {
        cacheDir.mkdirs();
        File target = new File(cacheDir, key(uri));
        File tmp = new File(cacheDir, target.getName() + ".tmp");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        tmp.renameTo(target);
    }

    private static String key(String uri) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(uri.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(uri.hashCode());
        }
    }
}
