// Stand-in for RxTool's RxImageTool (com.tamsiree.rxkit): dp conversion and bitmap bytes.
package com.tamsiree.rxkit;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class RxImageTool {
    private RxImageTool() {
    }

    public static int dip2px(float dpValue) {
        Resources res = RxTool.getContext() != null ? RxTool.getContext().getResources() : Resources.getSystem();
        return (int) (dpValue * res.getDisplayMetrics().density + 0.5f);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }
}
