/*
 * Builds one task row from a JSON object: JsonMapper.fillObject receives the object and this
 * instance, and each @JsonField names the JSON key for the field below it. The getters return the
 * stored strings as they are.
 */
package com.yj.mcsdk.module.mytask.list;

import com.yj.mcsdk.annotation.JsonField;
import com.yj.mcsdk.util.JsonMapper;

import org.json.JSONObject;

public class MyTaskInfoImpl implements MyTaskInfo{
    @JsonField("PromoticalAppIconUrl")
    private String appIconUrl;
    @JsonField("PromoticalAppName")
    private String appName;
    @JsonField("Remark")
    private String notes;
    @JsonField("Timetip")
    private String timeTip;

    public MyTaskInfoImpl(JSONObject json) {
        JsonMapper.fillObject(json,this);
    }

    @Override
    public String getAppIcon() {
        return appIconUrl;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public String getTimeTip() {
        return timeTip;
    }

    /**
     * String concatenation prints a missing field as null.
     */
    @Override
    public String toString() {
        return "AsoTaskInfoImpl{" +
                ", appIcon='" + appIconUrl + '\'' +
                ", appName='" + appName + '\'' +
                ", notes=" + notes +
                ", timeTip=" + timeTip +
                '}';
    }
}
