package com.yj.mcsdk.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * multipart/form-data 请求体: 文本字段与文件
 */
public class MultipartBody implements RequestBody {
    /**
     * The boundary comes from System.nanoTime(), so two bodies built at different moments get
     * different boundaries. contentType() and writeTo() must both use this same field.
     */
    private final String boundary = "MagicCube" + System.nanoTime();
    private final List<String[]> params;
    private final List<Object[]> files;

    /**
     * The builder's lists are used as they are. Calls on the builder after build() still change
     * this body.
     */
    private MultipartBody(Builder builder) {
        this.params = builder.params;
        this.files = builder.files;
    }

    /**
     * newBuilder(), create() and builder() are the same. Each returns a fresh, empty builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String contentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // All text fields are written first, then all files, each group in the order it was added.
        // Every part starts with "--boundary" and ends with CRLF.
        for (String[] param : params) {
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param[0] + "\"\r\n"
                    + "Content-Type: text/plain; charset=utf-8\r\n\r\n" + param[1] + "\r\n");
        }
        for (Object[] part : files) {
            File file = (File) part[1];
            write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part[0]
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
            // The file is opened only now, not when it is added. It must still exist and be
            // readable when the body is written, or FileNotFoundException propagates.
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            } finally {
                // Each file's stream is closed even when copying fails, so a failed upload leaves
                // no open handles.
                in.close();
            }
            write(out, "\r\n");
        }
        // The closing delimiter is the boundary followed by "--". Without it the server cannot
        // tell where the last part ends.
        write(out, "--" + boundary + "--\r\n");
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    public static class Builder {
        private final List<String[]> params = new ArrayList<>();
        private final List<Object[]> files = new ArrayList<>();

        public Builder param(String key, String value) {
            // A null value is sent as an empty field rather than being dropped.
            params.add(new String[]{key, value == null ? "" : value});
            return this;
        }

        public Builder addParam(String key, String value) {
            return param(key, value);
        }

        public Builder addField(String key, String value) {
            return param(key, value);
        }

        public Builder file(String key, File file) {
            files.add(new Object[]{key, file});
            return this;
        }

        public Builder addFile(String key, File file) {
            return file(key, file);
        }

        public MultipartBody build() {
            return new MultipartBody(this);
        }
    }
}
