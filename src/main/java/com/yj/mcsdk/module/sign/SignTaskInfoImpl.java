/*
 * Builds a SignTaskInfo from one server JSON object. JsonMapper.fillObject first fills the
 * annotated scalar fields. The constructor then copies the config array by hand into a list. The
 * getters return the stored values directly.
 */
package com.yj.mcsdk.module.sign;

import com.yj.mcsdk.annotation.JsonField;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignTaskInfoImpl implements SignTaskInfo {

    @JsonField("ID")
    private int id;

    @JsonField("TaskIcon")
    private String taskIcon;

    @JsonField("TaskName")
    private String taskName;

    @JsonField("TaskIntroduce")
    private String taskIntroduce;

    @JsonField("PackageSize")
    private String packageSize;

    @JsonField("InitialSteps")
    private int initialSteps;

    @JsonField("SignInApkUrl")
    private String signInApkUrl;

    @JsonField("SignInApkPackageName")
    private String signInApkPackageName;

    /**
     * Kept as a raw JSON string; list rows parse it later for its ShowReward value.
     */
    @JsonField("CurrentSignInConfig")
    private String currentSignInConfig;

    /**
     * Not annotated, so JsonMapper leaves it alone and only fillConfigs fills it. It starts empty,
     * so it is never null.
     */
    private ArrayList<String> cpaTaskSignInConfigs = new ArrayList<>();

    /**
     * The whole input is logged at error level before any field is read.
     */
    public SignTaskInfoImpl(JSONObject jsonObject) {
        LogUtil.error(jsonObject.toString());
        JsonMapper.fillObject(jsonObject, this);
        // The key is spelled "Sing" as the server sends it; if the array is absent, optJSONArray
        // gives null and the list stays empty.
        fillConfigs(cpaTaskSignInConfigs, jsonObject.optJSONArray("CPATaskSingInConfigs"));
    }

    /**
     * Each element is taken through optString, so non-string elements are stored in their string
     * form rather than skipped.
     */
    private void fillConfigs(ArrayList<String> configs, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            configs.add(array.optString(i));
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTaskIcon() {
        return taskIcon;
    }

    @Override
    public String getTaskName() {
        return taskName;
    }

    @Override
    public int getInitialSteps() {
        return initialSteps;
    }

    @Override
    public String getTaskIntroduce() {
        return taskIntroduce;
    }

    @Override
    public String getSignInApkPackageName() {
        return signInApkPackageName;
    }

    @Override
    public String getSignInApkUrl() {
        return signInApkUrl;
    }

    @Override
    public String getPackageSize() {
        return packageSize;
    }

    @Override
    public ArrayList<String> getCpaTaskSingInConfigs() {
        // Returns the live list, so changes by a caller show up in this object.
        return cpaTaskSignInConfigs;
    }

    @Override
    public String getCurrentSignInConfig() {
        return currentSignInConfig;
    }

    /**
     * Prints every field, with the config list in ArrayList's bracketed form.
     */
    @Override
    public String toString() {
        return "CpaTaskInfoImpl{" +
                "id=" + id +
                ", taskIcon='" + taskIcon + '\'' +
                ", taskName='" + taskName + '\'' +
                ", initialSteps='" + initialSteps + '\'' +
                ", taskIntroduce='" + taskIntroduce + '\'' +
                ", signInApkUrl='" + signInApkUrl + '\'' +
                ", signInApkPackageName='" + signInApkPackageName + '\'' +
                ", packageSize='" + packageSize + '\'' +
                ", cpaTaskSingInConfigs='" + cpaTaskSignInConfigs + '\'' +
                ", currentSignInConfig='" + currentSignInConfig + '\'' +
                '}';
    }
}
