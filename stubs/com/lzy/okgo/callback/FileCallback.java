// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback): saves the body to a file, reporting progress.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Names the file from destFileName, or else only from the URL's last path segment; OkGo's
 * FileCallback first tries the response's Content-Disposition header.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        File dir = destFileDir != null ? new File(destFileDir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            String last = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
            name = last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
        }
        File file = new File(dir, name);

        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long lastReport = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= 200) {
                    lastReport = now;
                    reportProgress(progress);
                }
            }
        }
        reportProgress(progress);
        return file;
    }

    private void reportProgress(Progress progress) {
        final Progress snapshot = new Progress();
        snapshot.currentSize = progress.currentSize;
        snapshot.totalSize = progress.totalSize;
        snapshot.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(snapshot));
    }
}
