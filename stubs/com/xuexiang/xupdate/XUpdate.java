// Stand-in for XUpdate (com.xuexiang.xupdate): holds the app's http service and parser, asks for the latest version and
// offers the download. Installing the downloaded package is the device's part and is left out.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.HashMap;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private IUpdateHttpService httpService;
    private IUpdateParser parser;
    private Application application;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl = "";

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Asks the service for the latest version; when the parser finds a newer one, offers to download it. */
        public void update() {
            final IUpdateHttpService service = INSTANCE.httpService;
            service.asyncPost(updateUrl, new HashMap<>(), new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    UpdateEntity entity;
                    try {
                        entity = INSTANCE.parser.parseJson(result);
                    } catch (Exception e) {
                        return;
                    }
                    if (entity.isHasUpdate()) prompt(service, entity);
                }

                // A failed request is dropped without a word here, and so is a reply the parser
                // rejects. XUpdate reports both as update errors to its failure listener.
                @Override
                public void onError(Throwable throwable) {
                }
            });
        }

        private void prompt(final IUpdateHttpService service, final UpdateEntity entity) {
            new AlertDialog.Builder(context)
                    .setTitle(entity.getVersionName())
                    .setPositiveButton("更新", (dialog, which) -> {
                        File dir = INSTANCE.application.getCacheDir();
                        service.download(entity.getDownloadUrl(), dir.getPath(),
                                Uri.parse(entity.getDownloadUrl()).getLastPathSegment(), new DownloadListener());
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Download start, progress, completion and failure are all ignored, so nothing shows while the
     * file downloads. XUpdate shows the download progress.
     */
    static class DownloadListener implements IUpdateHttpService.DownloadCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(float progress, long total) {
        }

        @Override
        public void onSuccess(File file) {
        }

        @Override
        public void onError(Throwable throwable) {
        }
    }
}
