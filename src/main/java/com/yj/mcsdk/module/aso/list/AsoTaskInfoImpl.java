/*
 * ASO task record built from one JSON object. The constructor logs the JSON and lets
 * JsonMapper.fillObject fill the @JsonField fields. It then uses fillArray to copy the string
 * arrays of the AsoTaskTipTemplete sub-object and the top-level CommentContentArr into lists.
 * Getters return stored values, except getCurrentStep, which derives the step from the lock
 * fields; equals and hashCode cover the same set of fields.
 */
package com.yj.mcsdk.module.aso.list;

import com.yj.mcsdk.annotation.JsonField;
import com.yj.mcsdk.module.aso.list.detail.task.TaskStep;
import com.yj.mcsdk.util.JsonMapper;
import com.yj.mcsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 任务基础数据
 */
public class AsoTaskInfoImpl implements AsoTaskInfo {
    @JsonField("ID")
    private int id;
    @JsonField("PromoticalAppIconUrl")
    private String appIcon;         // 应用图标
    @JsonField("PromoticalAppName")
    private String appName;         // 应用名称
    @JsonField("Keyword")
    private String keyword;         // 关键字
    @JsonField("AppMarketName")
    private String appMarketName;   // 应用市场名称
    @JsonField("ShowPrice")
    private String priceDes;        // 单价
    @JsonField("SurplusCount")
    private int surplusCount;       // 剩余数量
    /**
     * This field is primitive, so the Boolean getter always returns a non-null boxed value.
     */
    @JsonField("IsScreenshot")
    private boolean isScreenshot;   // 是否启用截图模式
    @JsonField("IsUnderway")
    private boolean isUnderway;     // 是否正在进行

    /**
     * Id of the task the user currently holds. When it equals id and isUnderway is set, this
     * record is that task.
     */
    @JsonField("LockedTaskId")
    private int lockedTaskId;               // 锁定的任务id
    /**
     * Step reached in the locked task; getCurrentStep returns it only when this record is that
     * task.
     */
    @JsonField("LockedTaskCurrentStep")
    private int lockedTaskCurrentStep;
    @JsonField("PromoticalAppPackageSize")
    private String appSize;                 // 应用大小
    @JsonField("AppMarkPackageDownloadUrl")
    private String marketDownloadUrl;       // 应用市场下载链接
    @JsonField("PromoticalAppPackageName")
    private String appPkgName;              // 推广应用包名
    @JsonField("AppMarkPackageName")
    private String marketPkgName;           // 应用市场包名
    @JsonField("TaskLockingTime")
    private long taskLockingTime;           // 任务锁定时间
    @JsonField("TaskDuration")
    private long taskDuration;              // 任务持续时间

    @JsonField("CommentTitle")
    private String commentTitle;            // 评论标题

    @JsonField("IsComment")
    private boolean isComment;              // 是否有评论

    /**
     * The lists start empty so each one exists even when the JSON omits its array; fillArray
     * appends to them.
     */
    private ArrayList<String> optimizationSteps = new ArrayList<>();
    private ArrayList<String> optimizationToasts = new ArrayList<>();
    private ArrayList<String> screenshotTips = new ArrayList<>();
    private ArrayList<String> screenshotSteps = new ArrayList<>();
    private ArrayList<String> screenshotSimples = new ArrayList<>();
    private ArrayList<String> screenshotToasts = new ArrayList<>();
    private ArrayList<String> commentContentArr = new ArrayList<>();        // 评论内容


    public AsoTaskInfoImpl(JSONObject jsonObject) {
        // Logs the whole payload on every construction. jsonObject must be non-null, since this is
        // the first call on it.
        LogUtil.error(jsonObject.toString());
        // Fills only the annotated fields; the lists below carry no annotation and are filled by
        // hand.
        JsonMapper.fillObject(jsonObject, this);

        // optJSONObject returns null when the key is absent or not an object. The next six lines
        // call tips directly, so the payload must contain this object.
        JSONObject tips = jsonObject.optJSONObject("AsoTaskTipTemplete");
        fillArray(optimizationSteps, (tips.optJSONArray("OptimizationSteps")));
        fillArray(optimizationToasts, (tips.optJSONArray("OptimizationToasts")));
        fillArray(screenshotTips, (tips.optJSONArray("ScreenshotTips")));
        fillArray(screenshotSteps, (tips.optJSONArray("ScreenshotSteps")));
        fillArray(screenshotSimples, (tips.optJSONArray("ScreenshotSimples")));
        fillArray(screenshotToasts, (tips.optJSONArray("ScreenshotToasts")));
        // Comment texts are read from the top level, not from the tip template.
        fillArray(commentContentArr, (jsonObject.optJSONArray("CommentContentArr")));
    }

    /**
     * Appends each element of the JSON array as a string, keeping their order. Entries already in
     * the list stay, so calling it twice duplicates them.
     */
    private void fillArray(ArrayList<String> array, JSONArray object) {
        // A null array, from a missing key, adds nothing.
        if (object == null) {
            return;
        }
        for (int i = 0; i < object.length(); i++) {
            array.add(object.optString(i));
        }
    }

    public int getId() {
        return id;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getAppMarketName() {
        return appMarketName;
    }

    public String getPriceDes() {
        return priceDes;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public Boolean isScreenshot() {
        return isScreenshot;
    }

    public Boolean isUnderway() {
        return isUnderway;
    }

    public int getLockedTaskId() {
        return lockedTaskId;
    }

    /**
     * Returns the saved step only when this task is the one locked and underway; otherwise it
     * returns the display step.
     */
    public int getCurrentStep() {
        // For example, id 12, lockedTaskId 12, isUnderway true and lockedTaskCurrentStep 3 give 3.
        // With lockedTaskId 7, or with isUnderway false, the result is TaskStep.display.value.
        return lockedTaskId == id && isUnderway ? lockedTaskCurrentStep : TaskStep.display.value;
    }

    public String getAppSize() {
        return appSize;
    }

    /**
     * Returns the internal list itself, so a caller's changes are seen by this record and by its
     * equals and hashCode. The other list getters behave the same way.
     */
    public ArrayList<String> getOptimizationSteps() {
        return optimizationSteps;
    }

    public ArrayList<String> getOptimizationToasts() {
        return optimizationToasts;
    }

    public ArrayList<String> getScreenshotTips() {
        return screenshotTips;
    }

    public ArrayList<String> getScreenshotSteps() {
        return screenshotSteps;
    }

    public ArrayList<String> getScreenshotSimples() {
        return screenshotSimples;
    }

    public ArrayList<String> getScreenshotToasts() {
        return screenshotToasts;
    }

    public ArrayList<String> getCommentContentArr() {
        return commentContentArr;
    }

    @Override
    public String getMarketDownloadUrl() {
        return marketDownloadUrl;
    }

    @Override
    public String getAppPkgName() {
        return appPkgName;
    }

    @Override
    public String getMarketPkgName() {
        return marketPkgName;
    }

    /**
     * Returns the same value as getMarketDownloadUrl and is declared only on this class, not on
     * AsoTaskInfo.
     */
    public String getDownloadUrl() {
        return marketDownloadUrl;
    }

    public long getTaskLockingTime() {
        return taskLockingTime;
    }

    public long getTaskDuration() {
        return taskDuration;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public Boolean isComment() {
        return isComment;
    }

    /**
     * Compares field by field over ids, counts, flags, lock state, timings, app and market strings
     * and the six tip lists. commentTitle, isComment and commentContentArr are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals an AsoTaskInfoImpl.
        if (o == null || getClass() != o.getClass()) return false;
        AsoTaskInfoImpl that = (AsoTaskInfoImpl) o;
        return id == that.id
                && surplusCount == that.surplusCount
                && isScreenshot == that.isScreenshot
                && isUnderway == that.isUnderway
                && lockedTaskId == that.lockedTaskId
                && lockedTaskCurrentStep == that.lockedTaskCurrentStep
                && taskLockingTime == that.taskLockingTime
                && taskDuration == that.taskDuration
                && equals(appIcon, that.appIcon)
                && equals(appName, that.appName)
                && equals(keyword, that.keyword)
                && equals(appMarketName, that.appMarketName)
                && equals(priceDes, that.priceDes)
                && equals(appSize, that.appSize)
                && equals(marketDownloadUrl, that.marketDownloadUrl)
                && equals(appPkgName, that.appPkgName)
                && equals(marketPkgName, that.marketPkgName)
                && equals(optimizationSteps, that.optimizationSteps)
                && equals(optimizationToasts, that.optimizationToasts)
                && equals(screenshotTips, that.screenshotTips)
                && equals(screenshotSteps, that.screenshotSteps)
                && equals(screenshotSimples, that.screenshotSimples)
                && equals(screenshotToasts, that.screenshotToasts);
    }

    /**
     * Two nulls are equal, and a null and a non-null are not. Lists compare element by element
     * through ArrayList.equals.
     */
    private static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }

    @Override
    public int hashCode() {
        // This must hash the same fields that equals compares, so equal objects get equal hashes;
        // add a field to both methods or to neither.
        return hash(id, appIcon, appName, keyword, appMarketName, priceDes, surplusCount, isScreenshot, isUnderway, lockedTaskId, lockedTaskCurrentStep, appSize, marketDownloadUrl, appPkgName, marketPkgName, taskLockingTime, taskDuration,
                screenshotToasts, optimizationSteps, optimizationToasts, screenshotTips, screenshotSteps, screenshotSimples);
    }

    private static int hash(Object... values) {
        // The varargs call boxes the primitives, and Arrays.hashCode combines each element's
        // hashCode, using 0 for null.
        return Arrays.hashCode(values);
    }

    @Override
    public String toString() {
        // Unlike equals, this text includes the comment fields; the market download URL is
        // labelled appMarketDownloadUrl.
        return "AsoTaskInfoImpl{" +
                "id=" + id +
                ", appIcon='" + appIcon + '\'' +
                ", appName='" + appName + '\'' +
                ", keyword='" + keyword + '\'' +
                ", appMarketName='" + appMarketName + '\'' +
                ", priceDes='" + priceDes + '\'' +
                ", surplusCount=" + surplusCount +
                ", isScreenshot=" + isScreenshot +
                ", isUnderway=" + isUnderway +
                ", lockedTaskId=" + lockedTaskId +
                ", lockedTaskCurrentStep=" + lockedTaskCurrentStep +
                ", appSize='" + appSize + '\'' +
                ", appMarketDownloadUrl='" + marketDownloadUrl + '\'' +
                ", appPkgName='" + appPkgName + '\'' +
                ", marketPkgName='" + marketPkgName + '\'' +
                ", taskLockingTime=" + taskLockingTime +
                ", taskDuration=" + taskDuration +
                ", screenshotToasts=" + screenshotToasts +
                ", optimizationSteps=" + optimizationSteps +
                ", optimizationToasts=" + optimizationToasts +
                ", screenshotTips=" + screenshotTips +
                ", screenshotSteps=" + screenshotSteps +
                ", screenshotSimples=" + screenshotSimples +
                ", commentTitle=" + commentTitle +
                ", commentContentArr=" + commentContentArr +
                ", isComment=" + isComment +
                '}';
    }
}
