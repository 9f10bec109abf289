/*
 * Lets a caller replace CpaTaskItem's default row layout and binding.
 */
package com.yj.mcsdk.module.cpa;

import com.yj.mcsdk.recycler.IHolder;

public interface CpaTaskRenderer {

    int getLayout(int position, CpaTaskInfo cpaTaskInfo);
    void bindData(int position, CpaTaskInfo cpaTaskInfo, IHolder holder);

}
