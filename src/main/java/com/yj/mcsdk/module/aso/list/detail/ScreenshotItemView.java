/*
 * Shows one screenshot slot of a task: an example image that starts an image-viewer task chain,
 * and a screenshot image that opens the system image picker. The slot's index goes into the
 * example's bundle and also serves as the picker's request code, so the picked image can be
 * matched back to its slot. Callers set the example URL and both click handlers after
 * construction, and call showScreenshot to make the screenshot view visible.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.detail.task.ImageViewerAction;
import com.yj.mcsdk.task.TaskManager;

public class ScreenshotItemView extends FrameLayout {
    private Context mContext;
    private ImageView exampleImage;
    private ImageView screenshotImage;

    public ScreenshotItemView(Context context) {
        super(context);
        this.mContext = context;
        initViews(context);
    }
    
    private void initViews(Context context) {
        // Inflates the row layout into this FrameLayout itself, so both image views can be looked
        // up directly from it.
        LayoutInflater.from(context).inflate(R.layout.mc_cpa_screenshot_item, this);
        exampleImage = findViewById(R.id.iv_example);
        screenshotImage = findViewById(R.id.iv_screenshot);
    }
    
    public void setExample(String exampleUrl) {
        ImageLoader.getInstance().display(exampleUrl, exampleImage);
    }
    
    public void setExampleClick(final int index, final AsoTaskInfo info) {
        exampleImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new bundle is built on each click, carrying the task info under "data" and
                // this slot's index under "index" into the chain started below.
                Bundle bundle = new Bundle();
                bundle.putString("from", "1");
                bundle.putSerializable("data", info);
                bundle.putInt("index", index);
                TaskManager.createSimpleChain("SCREENSHOT_EXAMPLE_PAGE", bundle)
                        .addAction(new ImageViewerAction())
                        .build()
                        .start();
            }
        });
    }
    
    public void setScreenshotClick(final int index) {
        screenshotImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery(index);
            }
        });
    }
    
    public void showScreenshot() {
        screenshotImage.setVisibility(VISIBLE);
    }

    private void openGallery(int index) {
        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        openAlbumIntent.setType("image/*");
        // The slot index doubles as the request code, so onActivityResult gets it back with the
        // picked image. The result goes to whichever activity ActivityTracker reports as topmost
        // at the moment of the click.
        ActivityTracker.getTopActivity().startActivityForResult(openAlbumIntent, index);
    }
}
