/*
 * Builds one labelled input row of the CPA submit form and publishes its validation result through
 * static fields that other code reads. setStepType picks phone, identity-number or free-text mode,
 * and each mode subscribes to its own submit event on EventBus. A TextWatcher is attached only
 * when that event is posted, so checking starts after the first submit rather than at
 * construction. Each watcher writes a state code into phoneState, identityState or otherState and,
 * for an accepted value, copies the text into the matching static string. These statics are shared
 * by every instance, so the constructor resets all of them.
 */
package com.yj.mcsdk.module.cpa.list.detail;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.util.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CpaInputStepView extends LinearLayout {

    private Context mContext;
    private EditText stepInput;
    private TextView stepDescribeText;
    private View lineTop,lineBottom;
    /**
     * Accepts exactly 11 digits whose first two are 13 through 19; for example 13812345678
     * matches, while 12812345678 or a 10-digit string does not.
     */
    String phoneRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
    /**
     * Two alternatives. The first is an 18-character number: a nonzero first digit and five more
     * digits, a year starting 18, 19 or 20, month 01–12, a day, three digits, and a final digit or
     * X/x. The second is a 15-digit form with a two-digit year and no check character.
     */
    String identityRegex = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
    /**
     * Codes written by the watchers: 0 means an edit is in progress or nothing has been checked
     * yet, and 1 means empty. For phone and identity, 2 means a pattern mismatch and 3 means
     * valid; for the free-text field, 2 already means accepted.
     */
    public static int  phoneState ,identityState,otherState;
    /**
     * Updated only when a value is accepted, so a later invalid edit changes the state code but
     * leaves the last accepted value here.
     */
    public static String phoneNumber = "",identityNumber = "",otherText = "";

    public CpaInputStepView(Context context) {
        super(context);
        mContext = context;
        // The statics outlive any single view, so building a new row clears whatever an earlier
        // form left behind.
        phoneState = 0;
        identityState = 0;
        otherState = 0;
        phoneNumber = "";
        identityNumber = "";
        otherText = "";
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout as children of this LinearLayout, which
        // is why the findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.mc_cpa_indentity_item_step, this);
        stepInput = (EditText) findViewById(R.id.et_step);
        stepDescribeText = (TextView) findViewById(R.id.tv_step_describe);
        lineTop = findViewById(R.id.line_top);
        lineBottom = findViewById(R.id.line_bottom);

    }

    public void setLineTopVisibility(int visible){
        lineTop.setVisibility(visible);
    }

    /**
     * state 1 is phone, 2 is identity number, and 3 uses text as the label; text is read only for
     * 3. Any other value leaves the row untouched and registers no watcher.
     */
    public void setStepType(int state,String text){

        if(state == 1){
            stepDescribeText.setText("手机号");
            // Only the phone mode changes the input type; identity and free-text keep the type set
            // by the layout.
            stepInput.setInputType(InputType.TYPE_CLASS_PHONE);
            watchPhone(stepInput);
        }else if(state == 2){
            stepDescribeText.setText("身份证号");
            watchIdentity(stepInput);
        }else if(state==3){
            stepDescribeText.setText(text);
            watchOther(stepInput);
        }
    }

    public void setLineBottomVisibility(int visible){
        lineBottom.setVisibility(visible);
    }


    public void setHint(String hint){
        SpannableString ss = new SpannableString(hint);

        stepInput.setHint(ss);
    }

    public String getText(){
        return stepInput.getText().toString();
    }

    /**
     * 监听 手机号规则
     */
    private void watchPhone(final EditText stepInput){
        // The posted String is handed to addWatcher but never read. Each post of this event
        // attaches one more TextWatcher to the same field.
        EventBus.getInstance().subscribe("CPA_SUBMIT_PhONE", String.class, new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                addWatcher((String) data);
            }

            public  void addWatcher(String str){

                stepInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        // Resetting before every edit keeps the code at 0 while the change is
                        // pending; afterTextChanged then replaces it with the final result.
                        CpaInputStepView.phoneState = 0;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        String temp = s.toString();
                        Pattern p = Pattern.compile(phoneRegex);
                        Matcher m = p.matcher(temp);
                        // Emptiness is tested before the pattern, so clearing the field yields 1
                        // rather than 2.
                        if(TextUtils.isEmpty(temp)){
                            CpaInputStepView.phoneState = 1;
                        }else if(!m.matches()){
                            CpaInputStepView.phoneState = 2;
                        }else {
                            CpaInputStepView.phoneState = 3;
                            CpaInputStepView.phoneNumber = temp;
                        }


                    }
                });

            }
        }).bindTo(CpaInputStepView.this);
    }

    /**
     * 监听 身份证号 规则
     */
    private void watchIdentity(final EditText stepInput){
        EventBus.getInstance().subscribe("CPA_SUBMIT_IDENTITIES", String.class, new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                addWatcher((String) data);
            }

            public  void addWatcher(String str){

                stepInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        // Same pending marker as the phone watcher, applied to identityState.
                        CpaInputStepView.identityState = 0;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        String temp = s.toString();
                        Pattern p = Pattern.compile(identityRegex);
                        Matcher m = p.matcher(temp);
                        // Example: a 17-digit string is non-empty and matches neither alternative,
                        // so identityState becomes 2 and identityNumber keeps its previous value.
                        if(TextUtils.isEmpty(temp)){
                            CpaInputStepView.identityState = 1;
                        }else if(!m.matches()){
                            CpaInputStepView.identityState = 2;
                        }else {
                            CpaInputStepView.identityState = 3;
                            CpaInputStepView.identityNumber = temp;
                        }


                    }
                });

            }
        }).bindTo(CpaInputStepView.this);
    }

    /**
     * 监听 其他 规则
     */
    private void watchOther(final EditText stepInput){
        EventBus.getInstance().subscribe("CPA_SUBMIT_OTHER", String.class, new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                addWatcher((String) data);
            }

            public  void addWatcher(String str){

                // Unlike the other two modes, this watcher has no beforeTextChanged reset, so
                // otherState keeps its last code during an edit.
                stepInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String temp = s.toString();
                        // No pattern is applied here: any non-empty text is accepted with code 2.
                        if(TextUtils.isEmpty(temp)){
                            CpaInputStepView.otherState = 1;
                        }else {
                            CpaInputStepView.otherState = 2;
                            CpaInputStepView.otherText = temp;
                        }

                    }
                });

            }
        }).bindTo(CpaInputStepView.this);
    }


}
