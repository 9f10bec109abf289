/*
 * Loads images into ImageViews through one shared instance. load tags the view with its url and
 * answers from memoryCache on the calling thread; otherwise it clears the view and runs fetch on
 * the executor. fetch serves http(s) urls from a cache file, downloading it first when it is
 * absent, and decodes everything else from a Uri, sampled down by decode. The bitmap is cached
 * from the worker and posted to the main thread, where the view's tag decides whether it is still
 * wanted. setConfig must run first, since context() reads the Context from config.
 */
package com.yj.mcsdk.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.yj.mcsdk.byte_.request.Request;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.HttpConfig;
import com.yj.mcsdk.http.codec.CodecUtils;
import com.yj.mcsdk.http.util.FileHelper;
import com.yj.mcsdk.image.cache.ImageDiskCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 把图片地址(http(s), content://, file://)加载到 ImageView: 内存缓存, 磁盘缓存, 再到网络.
 * 在后台线程解码, 主线程显示; ImageView 已换成别的地址时不再显示旧图. 各处用了不同的方法名, 含义相同.
 */
public class ImageLoader {
    private static final int MAX_SIZE = 1024;
    private static final ImageLoader INSTANCE = new ImageLoader();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The budget is one eighth of the max heap in bytes, capped to int, with each bitmap weighed
     * by getByteCount; a 256 MB heap allows 32 MB of bitmaps.
     */
    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private ImageLoaderConfig config;
    private ExecutorService executor;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Replacing the config shuts the old pool down; loads already submitted to it still run, and
     * new ones go to the new pool.
     */
    public synchronized void setConfig(ImageLoaderConfig config) {
        this.config = config;
        if (executor != null) executor.shutdown();
        executor = Executors.newFixedThreadPool(config.threadCount);
    }

    public void load(final String url, final ImageView imageView) {
        if (imageView == null) return;
        // The tag is set before every early return, so a slower earlier load for this view cannot
        // later overwrite a cached bitmap or a cleared url.
        imageView.setTag(url);
        if (url == null || url.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        Bitmap cached = memoryCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Cleared so a reused view does not show its previous image while this one loads.
        imageView.setImageDrawable(null);
        executor().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                // A failed fetch leaves the view empty; nothing is retried.
                if (bitmap == null) return;
                memoryCache.put(url, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public void display(String url, ImageView imageView) {
        load(url, imageView);
    }

    public void displayImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    /**
     * Falls back to three threads when load runs before setConfig.
     */
    private synchronized ExecutorService executor() {
        if (executor == null) executor = Executors.newFixedThreadPool(3);
        return executor;
    }

    private Bitmap fetch(String url) {
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                File file = ImageDiskCache.getFile(url);
                // Without a disk-cache file, the download goes into the app cache dir, named by
                // the url's hash.
                if (file == null) file = new File(context().getCacheDir(), CodecUtils.hash(url));
                // An existing file counts as a hit and is decoded without any network access.
                if (!file.exists() && !download(url, file)) return null;
                return decode(file.getPath(), null);
            }
            return decode(null, Uri.parse(url));
        } catch (Exception e) {
            return null;
        }
    }

    private boolean download(String url, File file) throws IOException {
        HttpConfig httpConfig = ApiClient.getConfig();
        HttpURLConnection connection = httpConfig.getNetwork().open(new Request(url), httpConfig);
        // The thread id keeps two workers fetching the same url on separate temp files. Only a
        // finished file is renamed into place, so the final name never holds a partial download.
        File temp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            if (connection.getResponseCode() / 100 != 2) return false;
            in = connection.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            // Closed before the rename so all bytes are written; the second close in finally is
            // quiet.
            out.close();
            return temp.renameTo(file);
        } finally {
            FileHelper.closeQuietly(in);
            FileHelper.closeQuietly(out);
            FileHelper.deleteFile(temp);
            connection.disconnect();
        }
    }

    /**
     * 按不超过 MAX_SIZE 的边长采样解码文件或 Uri
     */
    private Bitmap decode(String path, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeStream(path, uri, options);
        options.inSampleSize = 1;
        // Halves the size until both sides fit: 4000x3000 goes through sample sizes 1, 2 and 4 and
        // decodes at about 1000x750.
        while (options.outWidth / options.inSampleSize > MAX_SIZE || options.outHeight / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decodeStream(path, uri, options);
    }

    private Bitmap decodeStream(String path, Uri uri, BitmapFactory.Options options) throws IOException {
        if (path != null) return BitmapFactory.decodeFile(path, options);
        // A uri with no scheme or the file scheme is read as a plain path; any other scheme goes
        // through the ContentResolver.
        InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(uri.getPath())
                : context().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            FileHelper.closeQuietly(in);
        }
    }

    private Context context() {
        return config.context;
    }
}
