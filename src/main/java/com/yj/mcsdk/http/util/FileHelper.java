package com.yj.mcsdk.http.util;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Writer;

public class FileHelper {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignore) {
        }
    }

    public static boolean createFolder(String path) {
        File folder = new File(path);
        // Returns true if the directory already exists. mkdirs also creates missing parents, and
        // fails if a plain file is at that path.
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * 创建空文件, 已存在时先删除
     */
    public static boolean createNewFile(File file) {
        try {
            // An existing file is deleted first so the result is always a new, empty file.
            if (file.exists() && !deleteFile(file)) return false;
            return file.createNewFile();
        } catch (IOException e) {
            // An IOException is reported as false, not thrown.
            return false;
        }
    }

    public static BufferedWriter toBufferedWriter(Writer writer) {
        // An existing BufferedWriter is returned as is to avoid double buffering.
        return writer instanceof BufferedWriter ? (BufferedWriter) writer : new BufferedWriter(writer);
    }

    public static boolean deleteFile(File file) {
        // A file that does not exist counts as deleted.
        return !file.exists() || file.delete();
    }

    public static boolean deleteFolder(String path) {
        File folder = new File(path);
        if (!folder.exists()) return true;
        // listFiles() returns null when the path is not a directory or cannot be read. The path
        // itself is then deleted directly.
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                // Deletion stops at the first failure and returns false. Whatever was deleted
                // before that stays deleted.
                if (child.isDirectory() ? !deleteFolder(child.getPath()) : !child.delete()) return false;
            }
        }
        return folder.delete();
    }
}
