package com.yj.mcsdk.image.cache;

import android.app.Application;

import com.yj.mcsdk.http.codec.CodecUtils;
import com.yj.mcsdk.http.util.FileHelper;

import java.io.File;

/**
 * 网络图片的磁盘缓存: 缓存目录下的子目录, 文件名为地址的散列
 */
public class ImageDiskCache {
    /**
     * This stays null until init() is called. getFile() depends on that.
     */
    private static File directory;

    public static void init(Application application, String subDir) {
        directory = new File(application.getCacheDir(), subDir);
        // The directory is created up front so downloads can write into it.
        FileHelper.createFolder(directory.getPath());
    }

    /**
     * 地址对应的缓存文件(可能还不存在); 未初始化时为 null
     */
    public static File getFile(String url) {
        // Callers must handle null; ImageLoader then falls back to the app cache directory.
        return directory == null ? null : new File(directory, CodecUtils.hash(url));
    }
}
