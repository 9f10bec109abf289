package com.yj.mcsdk.http;

import android.text.TextUtils;

import com.yj.mcsdk.byte_.request.ByteRequest;
import com.yj.mcsdk.byte_.request.Request;
import com.yj.mcsdk.byte_.request.RequestManager;
import com.yj.mcsdk.http.codec.CodecUtils;
import com.yj.mcsdk.http.util.FileHelper;
import com.yj.mcsdk.net.download.listener.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK 的网络访问入口: 全局配置, 创建请求, 按 tag 取消请求与下载
 */
public class ApiClient {
    /**
     * Guarded by the class lock through setConfig and getConfig.
     */
    private static HttpConfig config;

    public static synchronized void setConfig(HttpConfig httpConfig) {
        config = httpConfig;
    }

    public static synchronized HttpConfig getConfig() {
        // Built lazily with all defaults on first use if setConfig was never called.
        if (config == null) {
            config = HttpConfig.newBuilder().build();
        }
        return config;
    }

    public static ByteRequest request(String url) {
        return new ByteRequest(url);
    }

    public static ByteRequest newRequest(String url) {
        return request(url);
    }

    public static ByteRequest post(String url) {
        return request(url);
    }

    public static ByteRequest send(String url) {
        return request(url);
    }

    /**
     * 取消 tag 相同的进行中的异步请求与下载
     */
    public static void cancel(Object tag) {
        // Both stores are asked, since a tag may name an async request, a download, or both.
        RequestManager.getInstance().cancel(tag);
        DownloadRequest.cancel(tag);
    }

    // 步骤结束时各处以这些名字取消以该地址为 tag 的请求
    public static void setBaseUrl(String url) {
        // These names all only cancel; none changes the address requests go to.
        cancel(url);
    }

    public static void reportUrl(String url) {
        cancel(url);
    }

    public static void addHost(String url) {
        cancel(url);
    }

    public static void addBaseUrl(String url) {
        cancel(url);
    }

    /**
     * 在当前线程把文件下载到目录中, 返回保存的路径; 失败或被取消时返回 null
     */
    public static class DownloadRequest extends Request {
        /**
         * Downloads in progress, keyed by tag or by url when untagged. An entry is removed when
         * its execute returns.
         */
        private static final Map<Object, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

        private String directory;
        private DownloadProgressListener listener;
        private volatile boolean cancelled;

        private DownloadRequest(String url) {
            super(url);
        }

        public static DownloadRequest create(String url) {
            return new DownloadRequest(url);
        }

        public static void cancel(Object tag) {
            // A null tag cancels nothing.
            if (tag == null) return;
            DownloadRequest request = RUNNING.get(tag);
            // Only raises a flag: the download stops at its next read and deletes the partial
            // file.
            if (request != null) request.cancelled = true;
        }

        public DownloadRequest saveDir(String directory) {
            this.directory = directory;
            return this;
        }

        public DownloadRequest setDirectory(String directory) {
            return saveDir(directory);
        }

        public DownloadRequest tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadRequest build(Object tag) {
            return tag(tag);
        }

        public DownloadRequest setListener(DownloadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadRequest setProgressListener(DownloadProgressListener listener) {
            return setListener(listener);
        }

        public String startSync() {
            return execute();
        }

        public String execute() {
            // Same key rule as cancel, so an untagged download is cancelled by its url.
            Object key = tag != null ? tag : url;
            RUNNING.put(key, this);
            File file = null;
            InputStream in = null;
            OutputStream out = null;
            HttpURLConnection connection = null;
            try {
                HttpConfig httpConfig = getConfig();
                connection = httpConfig.getNetwork().open(this, httpConfig);
                // Only 2xx continues. 200 and 204 pass; 304 or 404 return null before any file
                // exists.
                if (connection.getResponseCode() / 100 != 2) return null;
                // Creates the folder if it is missing; if that fails, returns null.
                if (!FileHelper.createFolder(directory)) return null;
                file = new File(directory, fileName());
                // -1 when the server sends no length. Progress then reports 0 percent and a total
                // of 0.
                long total = connection.getContentLength();
                in = connection.getInputStream();
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Checked after each read, so a cancel during a blocked read takes effect once
                    // the read returns.
                    if (cancelled) {
                        FileHelper.closeQuietly(out);
                        FileHelper.deleteFile(file);
                        return null;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    // Example: total 2000 and done 500 give 25. done*100 is computed as a long, so
                    // large files don't overflow.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Reports only when the percent changes, so at most about 101 calls however
                    // many reads there are.
                    if (listener != null && percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent, done, total > 0 ? total : 0);
                    }
                }
                out.flush();
                return file.getAbsolutePath();
            } catch (IOException e) {
                // On failure the partial file is removed, so no truncated download is left.
                FileHelper.closeQuietly(out);
                if (file != null) FileHelper.deleteFile(file);
                return null;
            } finally {
                FileHelper.closeQuietly(in);
                FileHelper.closeQuietly(out);
                if (connection != null) connection.disconnect();
                // Runs on every exit path, including the returns inside try.
                RUNNING.remove(key);
            }
        }

        /**
         * 地址中最后一段路径作文件名, 没有时用地址的散列
         */
        private String fileName() {
            String path = url;
            int query = path.indexOf('?');
            if (query >= 0) path = path.substring(0, query);
            String name = path.substring(path.lastIndexOf('/') + 1);
            return TextUtils.isEmpty(name) ? CodecUtils.hash(url) : name;
        }
    }
}
