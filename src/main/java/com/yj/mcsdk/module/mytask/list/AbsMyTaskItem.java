/*
 * Hook that lets a caller supply the row layout and binding for a MyTaskInfo in place of the
 * defaults in MyTaskItemDelegate.
 */
package com.yj.mcsdk.module.mytask.list;

import com.yj.mcsdk.recycler.IHolder;

public interface AbsMyTaskItem {
    int getLayout(int position, MyTaskInfo taskInfo);
    void bindData(int position,MyTaskInfo taskInfo, IHolder holder);
}
