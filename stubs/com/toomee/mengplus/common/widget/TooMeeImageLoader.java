// Stand-in for the TooMee task-wall SDK's TooMeeImageLoader (com.toomee.mengplus.common.widget). The task wall is not rebuilt.
package com.toomee.mengplus.common.widget;

import android.widget.ImageView;

public interface TooMeeImageLoader {
    void loadImage(String path, ImageView imageView);

    void loadImage(int imageDrawable, ImageView imageView, int errorView);
}
