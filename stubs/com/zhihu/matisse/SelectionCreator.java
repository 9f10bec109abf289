// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse): the options of a pick, then the pick.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private boolean showSingleMediaType;
    private boolean countable;
    private int maxSelectable = 1;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int orientation;
    private float thumbnailScale = 0.5f;
    private ImageEngine imageEngine;
    private boolean showPreview = true;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean value) {
        showSingleMediaType = value;
        return this;
    }

    public SelectionCreator countable(boolean value) {
        countable = value;
        return this;
    }

    public SelectionCreator maxSelectable(int value) {
        maxSelectable = value;
        return this;
    }

    public SelectionCreator capture(boolean value) {
        capture = value;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy value) {
        captureStrategy = value;
        return this;
    }

    public SelectionCreator restrictOrientation(int value) {
        orientation = value;
        return this;
    }

    public SelectionCreator thumbnailScale(float value) {
        thumbnailScale = value;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine value) {
        imageEngine = value;
        return this;
    }

    public SelectionCreator showPreview(boolean value) {
        showPreview = value;
        return this;
    }

    /** Opens the system's picker for the chosen types; the result comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        // Only the chosen types and whether more than one item may be picked reach the system
        // picker, and nothing limits the count to maxSelectable; the other options are stored but
        // ignored. Matisse instead opens its own grid, which applies them all and loads thumbnails
        // through the image engine.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.toString();
        intent.setType(types.length == 1 ? types[0] : "image/*");
        if (types.length > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        if (maxSelectable > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
