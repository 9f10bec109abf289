// Stand-in for the codbking date picker's DatePickDialog (com.codbking.widget): a date-and-time picking dialog.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {
    private int yearLimit = 10;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private DateType type = DateType.TYPE_ALL;
    private Date startDate = new Date();
    private OnSureLisener onSureListener;
    private CharSequence title;

    private TextView titleView;
    private TextView messageView;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public DatePickDialog(Context context) {
        super(context);
    }

    /** The years offered before and after the start date. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    /** The pattern of the line that shows the current choice. */
    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setStartDate(Date startDate) {
        if (startDate != null) this.startDate = startDate;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        this.onSureListener = listener;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(17);
        box.addView(titleView);
        messageView = new TextView(context);
        box.addView(messageView);

        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        datePicker = new DatePicker(context);
        Calendar min = (Calendar) start.clone();
        min.add(Calendar.YEAR, -yearLimit);
        Calendar max = (Calendar) start.clone();
        max.add(Calendar.YEAR, yearLimit);
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> showChoice());
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener((view, h, m) -> showChoice());
        boolean showDate = type != DateType.TYPE_HM;
        boolean showTime = type != DateType.TYPE_YMD;
        datePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);
        timePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        box.addView(datePicker);
        box.addView(timePicker);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (onSureListener != null) onSureListener.onSure(selectedDate());
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        box.addView(buttons);

        ScrollView scroll = new ScrollView(context);
        scroll.addView(box);
        setContentView(scroll);
        showChoice();
    }

    /** The picked date and time; TYPE_YMDH drops the minutes, TYPE_YMD the time of day. */
    public Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (datePicker != null && type != DateType.TYPE_HM) {
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            if (type == DateType.TYPE_YMD) {
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
            } else {
                c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                c.set(Calendar.MINUTE, type == DateType.TYPE_YMDH ? 0 : timePicker.getMinute());
            }
        }
        return c.getTime();
    }

    private void showChoice() {
        if (messageView != null) {
            messageView.setText(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(selectedDate()));
        }
    }
}
