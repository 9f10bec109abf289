package com.yj.mcsdk.event;

/**
 * 事件类型; 页面返回结果(onActivityResult)在各处用了不同的名字
 */
public class EventTypes {
    public static final int ACTIVITY_RESULT = 1;
    /**
     * All these names share the value 1, so listeners added under any of them receive activity
     * results.
     */
    public static final int ON_ATTACH = ACTIVITY_RESULT;
    public static final int IMAGE_PICKED = ACTIVITY_RESULT;
    public static final int PICK_IMAGE_RESULT = ACTIVITY_RESULT;
}
