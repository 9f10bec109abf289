/*
 * Lets a list row choose its layout and bind one ASO task at a given position.
 */
package com.yj.mcsdk.module.aso.list;

import com.yj.mcsdk.recycler.IHolder;

public interface AbsAsoListItem {
    int getLayout(int position, AsoTaskInfo data);

    void bindData(int position, AsoTaskInfo data, IHolder holder);
}
