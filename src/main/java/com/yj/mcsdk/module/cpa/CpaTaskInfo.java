/*
 * Read-only view of a CPA task offer: its identity, display text, price, remaining count, progress
 * and submission requirements, and the text lists describing its steps. Extending Serializable
 * lets any implementation be serialized as a whole. CpaTaskItem reads it to fill a list row and
 * passes it on when a row is tapped.
 */
package com.yj.mcsdk.module.cpa;

import java.io.Serializable;
import java.util.ArrayList;

public interface CpaTaskInfo extends Serializable {
    int getId();

    String getTaskIcon();

    String getTaskName();

    int getTaskType();

    String getPriceDes();

    int getSurplusCount();

    Boolean isUnderway();

    int getLockedTaskId();

    String getTaskIntroduce();

    Boolean isSignInTask();

    String getShowSignInTaskTotalPrice();

    Boolean isSubmitIdentity();

    Boolean isSubmitScreenshot();

    String getSubmitScreenshotTips();

    String getPackageName();

    int getTaskDuration();

    int getActivationTimes();

    int getInitialSteps();

    Boolean isSupplementStep();

    ArrayList<String> getCpaTaskInitialSteps();

    ArrayList<String> getCpaTaskCustomSteps();

    ArrayList<String> getCpaTaskSupplementSteps();

    ArrayList<String> getCpaTaskSubmitIdentities();

    ArrayList<String> getCpaTaskSubmitStepsImageUrls();

    String getActivityName();

    boolean isActivity();

    int getCurrentStep();
}
