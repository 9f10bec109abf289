/*
 * Read-only, serializable data for one row of the task list screens.
 */
package com.yj.mcsdk.module.mytask.list;

import java.io.Serializable;

public interface MyTaskInfo extends Serializable{
    String getAppIcon();
    String getAppName();
    String getNotes();
    String getTimeTip();
}
