/*
 * Shows one screenshot slot of a CPA task: an example image loaded from a URL, and a screenshot
 * image the user taps to pick a picture. Tapping the example starts a one-step task chain with an
 * ImageViewerAction, passing the task info and slot index in a Bundle. Tapping the screenshot
 * opens the system image picker on the top activity, using the index as the request code.
 */
package com.yj.mcsdk.module.cpa.list.detail;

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
import com.yj.mcsdk.module.aso.list.detail.task.ImageViewerAction;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.task.TaskManager;

public class CpaScreenshotView extends FrameLayout {

    private Context mContext;
    private ImageView exampleImage;
    private ImageView screenshotImage;

    public CpaScreenshotView(Context context) {
        super(context);
        this.mContext = context;
        initView(mContext);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mc_cpa_screenshot_item, this);
        exampleImage = findViewById(R.id.iv_example);
        screenshotImage = findViewById(R.id.iv_screenshot);
    }

    public void setExample(String url) {
        ImageLoader.getInstance().display(url, exampleImage);
    }

    /**
     * Setting a listener replaces any earlier one, and index and taskInfo are captured at call
     * time, so each slot sends its own index to the viewer chain.
     */
    public void setExampleClick(final int index, final CpaTaskInfo taskInfo) {
        exampleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle arg = new Bundle();
                arg.putString("from", "2");
                arg.putSerializable("data", taskInfo);
                arg.putInt("index", index);
                TaskManager.createSimpleChain("SCREENSHOT_EXAMPLE_PAGE", arg)
                        .addAction(new ImageViewerAction())
                        .build()
                        .start();
            }
        });
    }

    public void setScreenshotClick(final int index) {
        screenshotImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage(index);
            }
        });
    }

    public void showScreenshot() {
        screenshotImage.setVisibility(VISIBLE);
    }

    public void hideScreenshot() {
        // INVISIBLE rather than GONE keeps the slot's space in the layout, so hiding the
        // screenshot does not shift neighbouring views.
        screenshotImage.setVisibility(INVISIBLE);
    }

    private void pickImage(int index) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The slot index is the request code, so the top activity's onActivityResult can tell
        // which slot the picked image belongs to. Android returns a result only for request codes
        // of zero or more.
        ActivityTracker.getTopActivity().startActivityForResult(intent, index);
    }
}
