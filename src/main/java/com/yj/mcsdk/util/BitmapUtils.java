/*
 * Downsamples image files while decoding and re-encodes them as JPEG files. decodeSampledBitmap
 * reads only the image bounds first and picks a sample size with calculateInSampleSize. It then
 * decodes at that reduced size. The compressToFile overloads encode that bitmap and overwrite the
 * target path.
 */
package com.yj.mcsdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    //计算压缩所需要的系数

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within the requested size keep a sample size of 1. Example: 4000x3000
        // requested at 1000x1000 gives width ratio 4 and height ratio 3. The smaller ratio, 3, is
        // used so neither side ends below the request. A ratio under 1.5 rounds to 1, so no
        // downsampling.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    //以图压缩返回bitmap
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and returns no bitmap. For an
        // unreadable file, those sizes are not above the request, so the sample size stays 1 and
        // the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The decoder may round this value down to a power of two, so the output can be larger
        // than the ratio suggests.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以图片压缩为图片文件
     * @param path      原路径
     * @param reqWidth  期望宽度
     * @param reqHeight 期望高度
     * @param quality   期望质量
     * @param target    目标文件
     * @return success
     */
    public static boolean compressToFile(String path, int reqWidth, int reqHeight, int quality, String target) {
        Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
        if (bitmap == null) return false;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FileOutputStream outStream = null;
        // The whole JPEG is encoded in memory before the target is touched, so an existing target
        // is left in place if decoding fails.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        try {
            File file = new File(target);
            // Any existing target is deleted and recreated. An I/O failure after this point
            // returns false and may leave the target empty or partly written.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            outStream = new FileOutputStream(file);
            outputStream.writeTo(outStream);
        } catch (Exception e) {
            return false;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception ignore) {
                }
            }
        }
        return true;
    }

    /**
     * 以图片压缩为图片文件
     * @param file      原文件
     * @param reqWidth  期望宽度
     * @param reqHeight 期望高度
     * @param quality   期望质量
     * @param target    目标文件
     * @return success
     */
    public static boolean compressToFile(File file, int reqWidth, int reqHeight, int quality, String target) {
        // Same steps as the String overload, taking the source as a File.
        Bitmap bitmap = decodeSampledBitmap(file.getPath(), reqWidth, reqHeight);
        if (bitmap == null) return false;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        FileOutputStream outStream = null;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        try {
            File tarFile = new File(target);
            if (tarFile.exists()) {
                tarFile.delete();
            }
            tarFile.createNewFile();
            outStream = new FileOutputStream(tarFile);
            outputStream.writeTo(outStream);
        } catch (Exception e) {
            return false;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception ignore) {
                }
            }
        }
        return true;
    }
}
