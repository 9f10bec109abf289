/*
 * Renders one step of a CPA task detail page: a title, a step label, and optional sections for an
 * action button, a keyword to copy, a QR code and example pictures. Each section stays hidden
 * until its own setter is called. Button presses go out as EventBus posts (TASK_STATE,
 * TASK_LINK_STATE1/2) for other code to act on. The view subscribes to UPDATE_PROGRESS_BAR and
 * PROGRESS_BAR_STATE to update its button label and background. A long press on the QR code
 * downloads the image on a new thread, writes it to the public DCIM folder and the media store,
 * and reports the outcome through the static mHandler.
 */
package com.yj.mcsdk.module.cpa.list.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.aso.list.detail.task.ImageViewerAction;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.ToastHelper;
import com.yj.mcsdk.util.WarpLinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class CpaStepView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private TextView stepTitleText, stepDescribeText;
    private TextView openButton, copyButton, keywordText;
    private WarpLinearLayout pictureLayout;
    private ImageView qrCodeImage;
    private View openLayout, keywordLayout, lineTop, lineBottom, qrCodeLayout;
    /**
     * Set by the first copy; after that copyKeyword(false) does nothing, and only a forced call
     * copies again.
     */
    private boolean copied;
    private View backgroundView;
    /**
     * Holds the last decoded QR image. loadQrBitmap returns this field, so a failed download
     * yields the previous bitmap, or null if none was ever decoded.
     */
    private Bitmap qrBitmap;
    private static final int MSG_SAVE_SUCCESS = 0;
    private static final int MSG_SAVE_FAILURE = 1;

    /**
     * saveBitmapToGallery runs on a worker thread and reports only through messages to this
     * handler. The handler processes them on the looper of the thread that created it, where the
     * toasts are shown.
     */
    public static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SAVE_SUCCESS:
                    ToastHelper.getInstance().show("二维码已保存至相册");
                    // On success an empty TASK_CODE_STATE event is also posted so subscribers can
                    // react to the saved code.
                    EventBus.getInstance().post("TASK_CODE_STATE", "");
                    break;

                case MSG_SAVE_FAILURE:
                    ToastHelper.getInstance().show("二维码保存失败,请稍后再试...");
                    break;

                default:
                    break;
            }
        }
    };

    public CpaStepView(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mc_cpa_item_step, this);
        stepTitleText = (TextView) findViewById(R.id.tv_step);
        openLayout = findViewById(R.id.open_layout);
        stepDescribeText = (TextView) findViewById(R.id.tv_step_describe);
        openButton = (TextView) findViewById(R.id.tv_open);
        pictureLayout = (WarpLinearLayout) findViewById(R.id.picture_layout);
        keywordLayout = findViewById(R.id.keyword_layout);
        keywordText = (TextView) findViewById(R.id.tv_copykeyword);
        copyButton = (TextView) findViewById(R.id.btn_copy);
        lineTop = findViewById(R.id.line_top);
        lineBottom = findViewById(R.id.line_bottom);
        qrCodeLayout = findViewById(R.id.qr_code_layout);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qr_code);
        backgroundView = findViewById(R.id.view_bg);

        keywordText.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
        // View.setBackground needs API 16; on older versions both buttons keep the backgrounds
        // from the layout.
        if(Build.VERSION.SDK_INT >= 16) {
            copyButton.setBackground(DrawableUtil.createRoundRect(context, ThemeStyleManager.getInstance().getThemeColor(), 5));
            openButton.setBackground(DrawableUtil.createRoundRect(context, ThemeStyleManager.getInstance().getThemeColor(), 5));
        }

        // setActionState, setQrCodeLayoutVisibility, setKeyword and setPictureLayoutVisibility
        // each make their own section visible again.
        openLayout.setVisibility(View.GONE);
        qrCodeLayout.setVisibility(View.GONE);
        keywordLayout.setVisibility(View.GONE);
        pictureLayout.setVisibility(View.GONE);


        // Only the copy button goes through this class's onClick; the open button gets its own
        // listener in setActionState.
        copyButton.setOnClickListener(this);
    }

    public void setStepDesc(String describe) {
        // Tags are stripped before HTML parsing, so only the surviving tags (see stripHtml) can
        // affect formatting.
        stepTitleText.setText(ThemeStyleManager.fromHtml(stripHtml(describe)));
    }

    public void setKeyword(String keyword) {
        keywordText.setText(keyword);
        keywordLayout.setVisibility(View.VISIBLE);

        if(Build.VERSION.SDK_INT >= 16) {
            final GradientDrawable shape1 = DrawableUtil.createRoundRect(mContext, Color.WHITE, 5);
            final GradientDrawable resShape1 = DrawableUtil.createStrokeDrawable(mContext, shape1, 1,
                    ThemeStyleManager.getInstance().getThemeColor(), 3, 3);
            keywordText.setBackground(resShape1);
        }
    }

    /**
     * Positions 0–9 map to the labels for steps two through eleven, so position 0 sits after an
     * earlier first step. Any other position leaves stepDescribe null and sets that on the label.
     */
    public void setCustomStepName(int position) {
        String stepDescribe = null;
        switch (position) {
            case 0:
                stepDescribe = "第二步";
                break;

            case 1:
                stepDescribe = "第三步";
                break;

            case 2:
                stepDescribe = "第四步";
                break;

            case 3:
                stepDescribe = "第五步";
                break;

            case 4:
                stepDescribe = "第六步";
                break;

            case 5:
                stepDescribe = "第七步";
                break;

            case 6:
                stepDescribe = "第八步";
                break;

            case 7:
                stepDescribe = "第九步";
                break;

            case 8:
                stepDescribe = "第十步";
                break;

            case 9:
                stepDescribe = "第十一步";
                break;
        }

        stepDescribeText.setText(stepDescribe);
    }

    /**
     * actionState 1 sets up the download flow and uses fileSize; 3 sets up the link flow and uses
     * customLink. Any other value only reveals the open section with the layout's default text and
     * no new listener.
     */
    public void setActionState(int actionState, final String url, final String fileSize, final String customLink) {


        if (actionState == 1) {
            //判断安装包是否已下载
            if (isAppInstalled(url)) {
                openButton.setText("应用已下载");
                backgroundView.setVisibility(View.GONE);

            } else {
                //未下载,监听下载进度
                openButton.setText("下载");

                //进度条
                EventBus.getInstance().subscribeWithData("UPDATE_PROGRESS_BAR", new HashMap<String, String>(), new EventBus.EventListener() {
                    @Override
                    public void onEvent(Object data) {

                        updateProgress((HashMap<String,String>)data);
                    }

                    public void updateProgress(HashMap<String,String> params){

                        // fileSize is taken to be in megabytes with a unit suffix. For example,
                        // "12.5M" becomes "12.5"; a downloaded value of "3.2" then shows
                        // "3.2M/12.5M", and once it reaches 12.5 or more the label switches to the
                        // completed text.
                        String downStatus = params.get("downloaded");
                        Pattern p = Pattern.compile("[a-zA-z]");
                        Matcher m = p.matcher(fileSize);
                        String downFileSize = m.replaceAll("").trim();
                        // An event whose map lacks the "downloaded" key leaves the label
                        // unchanged.
                        if(downStatus!=null) {
                            if(Double.valueOf(downStatus)<Double.valueOf(downFileSize)){
                                openButton.setText("应用下载中 " + downStatus + "M" + "/" + downFileSize + "M");
                            }else {
                                openButton.setText("应用下载完成");
                            }
                        }
                    }

                }).bindTo(CpaStepView.this);


            }

            //背景消失
            EventBus.getInstance().subscribe("PROGRESS_BAR_STATE", String.class, new EventBus.EventListener() {
                @Override
                public void onEvent(Object data) {
                    onProgressState((String) data);
                }

                public void onProgressState(String psString) {

                    if (psString.equals("1") && Build.VERSION.SDK_INT>=16) {
                        backgroundView.setVisibility(View.GONE);
                    }

                }
            }).bindTo(CpaStepView.this);

            //按钮监听
           openButton.setOnClickListener(new OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The view does not start the download itself; it posts an empty TASK_STATE
                   // event for a subscriber to handle.
                   EventBus.getInstance().post("TASK_STATE", "");
               }
           });

        } else if (actionState == 3) {
            openButton.setText("打开链接");
            openButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // customLink only chooses which event is posted; url is the payload in both
                    // cases.
                    if(customLink.isEmpty()){
                        EventBus.getInstance().post("TASK_LINK_STATE1",url);
                    }else {
                        EventBus.getInstance().post("TASK_LINK_STATE2",url);
                    }
                }
            });

            //背景消失
            EventBus.getInstance().subscribe("PROGRESS_BAR_STATE", String.class, new EventBus.EventListener() {
                @Override
                public void onEvent(Object data) {

                    onProgressState((String) data);

                }

                public void onProgressState(String psString) {

                    if (psString.equals("1") && Build.VERSION.SDK_INT>=16) {
                        backgroundView.setVisibility(View.GONE);
                    }

                }
            }).bindTo(CpaStepView.this);

        }


        // Shown for every actionState, including values other than 1 or 3.
        openLayout.setVisibility(View.VISIBLE);
    }

    public void setQrCodeLayoutVisibility(final String imgUrl) {

        final String qrUrl = imgUrl;

        // The long-press save below fetches imgUrl again over the network instead of reusing the
        // image shown here.
        ImageLoader.getInstance().display(imgUrl, qrCodeImage);

        qrCodeLayout.setVisibility(View.VISIBLE);
        qrCodeImage.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Downloading and file writing happen on a new thread because onLongClick runs on
                // the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveBitmapToGallery(loadQrBitmap(qrUrl));
                    }
                }).start();

                // Returning false leaves the long press unconsumed, so other handlers on the image
                // can still receive the event.
                return false;
            }
        });

    }

    public void setPictureLayoutVisibility(JSONArray pictures) {
        // Every item listener shares this one list, which is complete by the time any tap happens.
        // The viewer therefore receives all picture URLs plus the tapped index. Repeated calls
        // append more items without removing earlier ones.
        final ArrayList data = new ArrayList();
        for (int i = 0; i < pictures.length(); i++) {
            View itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.mc_cpa_picture_item, null);
            try {
                String item = pictures.optString(i);
                data.add(item);

                ImageView image = (ImageView) itemLayout.findViewById(R.id.iv_picture);
                ImageLoader.getInstance().display(item, image);
                final int position = i;
                itemLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle params = new Bundle();
                        params.putString("from", "3");
                        params.putSerializable("data", data);
                        params.putInt("index", position);
                        // Opens the example-picture viewer by starting a task chain named
                        // SCREENSHOT_EXAMPLE_PAGE followed by ImageViewerAction, with the bundle
                        // built above.
                        TaskManager.createSimpleChain("SCREENSHOT_EXAMPLE_PAGE", params)
                                .then(new ImageViewerAction())
                                .build().start();
                    }
                });

                pictureLayout.addView(itemLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        pictureLayout.setVisibility(View.VISIBLE);
    }

    public void setLineTopVisibility(int visible) {

        lineTop.setVisibility(visible);
    }

    public void setLineBottomVisibility(int visible) {

        lineBottom.setVisibility(visible);
    }

    public void copyKeyword(Boolean isForce) {

        // The copy button passes true, so it copies on every press; a false argument copies only
        // if nothing has been copied yet. The toast appears on every actual copy.
        if (isForce || !copied) {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("text", keywordText.getText()));
            copied = true;
            ToastHelper.getInstance().show("复制成功");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_copy) {
            copyKeyword(true);
        }
    }

    /**
     * Removes every tag except those beginning "<br", "<strong" or "<span"; closing tags start
     * with "</", so they are removed too. Example: "<p>Tap <strong>OK</strong></p>" becomes "Tap
     * <strong>OK". Matching ignores case.
     */
    public static String stripHtml(String content) {
        String reg_html = "(?!<(br|strong|span).*?>)<.*?>";
        Pattern p_html = Pattern.compile(reg_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(content);
        content = m_html.replaceAll("");
        return content.trim();

    }

    private boolean isAppInstalled(String url) {

        String path = mContext.getFilesDir().getPath() + "/" + url.split("/")[url.split("/").length-1];

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);

        if (file.exists()) {
            // The file must both exist and parse as a package archive; a partly downloaded file
            // fails the second test.
            return isValidPackageFile(file) ? true : false;
        } else {
            return false;
        }
    }

    private boolean isValidPackageFile(File file) {
        try {
            PackageManager packageManager = ActivityTracker.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(file.getPath(), 0);
            String appName = packageInfo != null ? packageInfo.packageName : null;
            // A null PackageInfo, an empty package name or any exception all count as not valid.
            return TextUtils.isEmpty(appName) ? false : true;
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Opens url in whatever app handles ACTION_VIEW, launched from the activity ActivityTracker
     * reports as topmost.
     */
    private void openUrl(String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        ActivityTracker.getTopActivity().startActivity(intent);
    }


    /***
     * 保存 bitmap到相册中
     */
    public static void saveBitmapToGallery(Bitmap targetBit){
        // A null bitmap, such as one from a failed download, is reported as a failure without
        // touching storage.
        if (targetBit == null) {
            mHandler.obtainMessage(MSG_SAVE_FAILURE).sendToTarget();
            return;
        }
        // Uses the shared DCIM directory. mkdir creates only this last directory level, not
        // missing parents.
        File directoryFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();;
        if (!directoryFile.exists()){
            directoryFile.mkdir();
        }
        // Naming the file by the current time in milliseconds gives saves made in different
        // milliseconds distinct files.
        String fileName = System.currentTimeMillis()+".jpg";
        File file = new File(directoryFile,fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            targetBit.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //插入系统图库
        try {
            // insertImage copies the saved JPEG into the media store, with fileName as its title.
            MediaStore.Images.Media.insertImage(ActivityTracker.getApplication().getContentResolver(),file.getAbsolutePath(),fileName,null);
        } catch (FileNotFoundException e) {
            mHandler.obtainMessage(MSG_SAVE_FAILURE).sendToTarget();
            e.printStackTrace();
            return;
        }
        ActivityTracker.getApplication().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://")));
        mHandler.obtainMessage(MSG_SAVE_SUCCESS).sendToTarget();
    }

    /**
     * 根据链接加载二维码图片
     */
    public Bitmap loadQrBitmap(String url) {

        URL myFileUrl = null;


        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();

            InputStream is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, and that null replaces the
            // field.
            qrBitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return qrBitmap;
    }


}
