package com.yj.mcsdk.net.download.listener;

/**
 * 下载进度: 百分比, 已下载字节, 总字节(未知时为0)
 */
public interface DownloadProgressListener {
    /**
     * Byte counts are longs, so sizes beyond the int range fit.
     */
    void onProgress(int percent, long downloaded, long total);
}
