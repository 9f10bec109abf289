/*
 * Builds a CpaTaskInfo from one JSON object in two passes. JsonMapper.fillObject first fills the
 * fields marked with @JsonField. The constructor then copies five JSON string arrays into lists.
 * After construction every getter only reads stored state. getCurrentStep is the only derived
 * value: it combines the locked-task id, the underway flag and the stored step.
 */
package com.yj.mcsdk.module.cpa;

import com.yj.mcsdk.annotation.JsonField;
import com.yj.mcsdk.module.cpa.list.detail.task.BoostStep;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class CpaTaskInfoImpl implements CpaTaskInfo {

    @JsonField("ID")
    private int id;
    @JsonField("TaskIcon")
    private String taskIcon;
    @JsonField("TaskName")
    private String taskName;
    @JsonField("TaskType")
    private int taskType;
    @JsonField("ShowPrice")
    private String showPrice;
    @JsonField("SurplusCount")
    private int surplusCount;
    @JsonField("IsUnderway")
    private boolean underway;
    @JsonField("LockedTaskId")
    private int lockedTaskId;
    @JsonField("TaskIntroduce")
    private String taskIntroduce;
    @JsonField("IsSignInTask")
    private boolean signInTask;
    @JsonField("ShowSignInTaskTotalPrice")
    private String showSignInTaskTotalPrice;
    @JsonField("IsSubmitIdentity")
    private boolean submitIdentity;
    @JsonField("IsSubmitScreenshot")
    private boolean submitScreenshot;
    @JsonField("SubmitScreenshotTips")
    private String submitScreenshotTips;
    @JsonField("PackageName")
    private String packageName;
    @JsonField("TaskDuration")
    private int taskDuration;
    @JsonField("ActivationTimes")
    private int activationTimes;
    @JsonField("InitialSteps")
    private int initialSteps;
    @JsonField("IsSupplementStep")
    private boolean supplementStep;
    /**
     * Only getCurrentStep reads this value, and only when this task is the locked one and is
     * underway.
     */
    @JsonField("LockedTaskCurrentStep")
    private int lockedTaskCurrentStep;
    @JsonField("ActivityName")
    private String activityName;
    @JsonField("IsActivity")
    private boolean activity;

    /**
     * The five lists start empty, and the constructor only appends to them. Their getters
     * therefore never return null, even when a key is missing from the JSON.
     */
    private ArrayList<String> cpaTaskInitialSteps = new ArrayList<>();
    private ArrayList<String> cpaTaskCustomSteps = new ArrayList<>();
    private ArrayList<String> cpaTaskSupplementSteps = new ArrayList<>();
    private ArrayList<String> cpaTaskSubmitIdentities = new ArrayList<>();
    private ArrayList<String> cpaTaskSubmitStepsImageUrls = new ArrayList<>();



    /**
     * The annotated fields must be filled before the arrays are read. Each array is read on its
     * own, so a missing key leaves only that one list empty.
     */
    public CpaTaskInfoImpl(JSONObject jsonObject) {
        // Logs the full incoming payload at error level every time an object is built.
        LogUtil.error(jsonObject.toString());
        JsonMapper.fillObject(jsonObject, this);
        JSONArray initialSteps = jsonObject.optJSONArray("CPATaskInitialSteps");
        readStringArray(cpaTaskInitialSteps, initialSteps);

        JSONArray customSteps = jsonObject.optJSONArray("CPATaskCustomSteps");
        readStringArray(cpaTaskCustomSteps, customSteps);

        JSONArray supplementSteps = jsonObject.optJSONArray("CPATaskSupplementSteps");
        readStringArray(cpaTaskSupplementSteps, supplementSteps);

        JSONArray identiteis = jsonObject.optJSONArray("CPATaskSubmitIdentities");
        readStringArray(cpaTaskSubmitIdentities, identiteis);

        JSONArray uris = jsonObject.optJSONArray("CPATaskSubmitStepsImageUrls");
        readStringArray(cpaTaskSubmitStepsImageUrls, uris);
    }

    /**
     * Appends to the list it is given rather than replacing it. The first parameter is the target
     * list and the second is the source array, whichever list is passed. Each element is read with
     * optString, so numbers or other non-string values are stored as text.
     */
    private void readStringArray(ArrayList<String> cpaTaskInitialSteps, JSONArray initialSteps) {
        // optJSONArray yields null when the key is absent
        if (initialSteps == null) {
            return;
        }
        for (int i = 0; i < initialSteps.length(); i++) {
            cpaTaskInitialSteps.add(initialSteps.optString(i));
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
    public int getTaskType() {
        return taskType;
    }

    /**
     * The interface calls this the price description; it returns the value read from the ShowPrice
     * key.
     */
    @Override
    public String getPriceDes() {
        return showPrice;
    }

    @Override
    public int getSurplusCount() {
        return surplusCount;
    }

    /**
     * The primitive field is autoboxed, so this implementation never returns null even though the
     * return type is Boolean.
     */
    @Override
    public Boolean isUnderway() {
        return underway;
    }

    @Override
    public int getLockedTaskId() {
        return lockedTaskId;
    }

    @Override
    public String getTaskIntroduce() {
        return taskIntroduce;
    }

    @Override
    public Boolean isSignInTask() {
        return signInTask;
    }

    @Override
    public String getShowSignInTaskTotalPrice() {
        return showSignInTaskTotalPrice;
    }

    @Override
    public String getSubmitScreenshotTips() {
        return submitScreenshotTips;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public int getTaskDuration() {
        return taskDuration;
    }

    @Override
    public int getActivationTimes() {
        return activationTimes;
    }

    @Override
    public int getInitialSteps() {
        return initialSteps;
    }

    @Override
    public String getActivityName() {
        return activityName;
    }

    @Override
    public boolean isActivity() {
        return activity;
    }

    /**
     * Reports real progress only for the task the user is locked into. For example, with id 7,
     * lockedTaskId 7, underway true and lockedTaskCurrentStep 2, it returns 2. If lockedTaskId is
     * 5, or underway is false, it returns BoostStep.display.value instead.
     */
    @Override
    public int getCurrentStep() {
        return lockedTaskId == id && underway ? lockedTaskCurrentStep : BoostStep.display.value;
    }

    @Override
    public Boolean isSubmitIdentity() {
        return submitIdentity;
    }

    @Override
    public Boolean isSubmitScreenshot() {
        return submitScreenshot;
    }

    @Override
    public Boolean isSupplementStep() {
        return supplementStep;
    }

    /**
     * This and the other list getters return the internal list itself, so a caller that modifies
     * it changes this object.
     */
    @Override
    public ArrayList<String> getCpaTaskInitialSteps() {
        return cpaTaskInitialSteps;
    }

    @Override
    public ArrayList<String> getCpaTaskCustomSteps() {
        return cpaTaskCustomSteps;
    }

    @Override
    public ArrayList<String> getCpaTaskSupplementSteps() {
        return cpaTaskSupplementSteps;
    }

    @Override
    public ArrayList<String> getCpaTaskSubmitIdentities() {
        return cpaTaskSubmitIdentities;
    }

    @Override
    public ArrayList<String> getCpaTaskSubmitStepsImageUrls() {
        return cpaTaskSubmitStepsImageUrls;
    }


    /**
     * A null-safe equality check: it is true for the same reference, including two nulls, and
     * otherwise defers to obj1.equals.
     */
    private static boolean equals(Object obj1, Object obj2) {
        return obj1 == obj2 || obj1 != null && obj1.equals(obj2);
    }

    /**
     * Combines the values in order into one hash through Arrays.hashCode, which also accepts null
     * elements.
     */
    private static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    /**
     * Produces a debug string that leaves out taskIntroduce and lockedTaskCurrentStep. Numeric and
     * boolean fields also appear inside quotes.
     */
    @Override
    public String toString() {
        return "CpaTaskInfoImpl{" +
                "id=" + id +
                ", taskIcon='" + taskIcon + '\'' +
                ", taskName='" + taskName + '\'' +
                ", taskType='" + taskType + '\'' +
                ", priceDes='" + showPrice + '\'' +
                ", surplusCount='" + surplusCount + '\'' +
                ", isUnderway='" + underway + '\'' +
                ", lockedTaskId='" + lockedTaskId + '\'' +
                ", isSignInTask='" + signInTask + '\'' +
                ", showSignInTaskTotalPrice='" + showSignInTaskTotalPrice + '\'' +
                ", isSubmitIdentity='" + submitIdentity + '\'' +
                ", isSubmitScreenshot='" + submitScreenshot + '\'' +
                ", submitScreenshotTips='" + submitScreenshotTips + '\'' +
                ", packageName='" + packageName + '\'' +
                ", taskDuration='" + taskDuration + '\'' +
                ", activationTimes='" + activationTimes + '\'' +
                ", initialSteps='" + initialSteps + '\'' +
                ", isSupplementStep='" + supplementStep + '\'' +
                ", cpaTaskInitialSteps='" + cpaTaskInitialSteps + '\'' +
                ", cpaTaskCustomSteps='" + cpaTaskCustomSteps + '\'' +
                ", cpaTaskSupplementSteps='" + cpaTaskSupplementSteps + '\'' +
                ", cpaTaskSubmitIdentities='" + cpaTaskSubmitIdentities + '\'' +
                ", cpaTaskSubmitStepsImageUrls='" + cpaTaskSubmitStepsImageUrls + '\'' +
                ", activityName='" + activityName + '\'' +
                ", isActivity='" + activity + '\'' +
                '}';
    }
}
