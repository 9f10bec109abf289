// Stand-in for RxTool's RxTool (com.tamsiree.rxkit): keeps the application context, and MD5.
package com.tamsiree.rxkit;

import android.app.Application;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class RxTool {
    private static Context context;

    private RxTool() {
    }

    /** Keeps the application context and starts tracking activities for RxActivityTool. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        if (context instanceof Application) RxActivityTool.track((Application) context);
    }

    public static Context getContext() {
        return context;
    }

    /** 32 lowercase hex digits of the MD5 of the string's UTF-8 bytes. */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
