package com.yj.mcsdk.image.loader;

import android.content.Context;

/**
 * 图片加载配置: 加载线程数
 */
public class ImageLoaderConfig {
    final Context context;
    final int threadCount;

    private ImageLoaderConfig(Builder builder) {
        this.context = builder.context;
        this.threadCount = builder.threadCount;
    }

    public static class Builder {
        private final Context context;
        private int threadCount = 3;

        public Builder(Context context) {
            // Only the application context is kept, so an Activity passed in is not held by the
            // singleton loader.
            this.context = context.getApplicationContext();
        }

        public Builder threadCount(int count) {
            // Counts below 1 become 1. For example, 0 gives a single thread.
            this.threadCount = Math.max(1, count);
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
