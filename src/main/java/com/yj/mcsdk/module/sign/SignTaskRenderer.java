/*
 * Hook that replaces the default sign-task row by giving its layout id and binding its data.
 */
package com.yj.mcsdk.module.sign;

import com.yj.mcsdk.recycler.IHolder;

public interface SignTaskRenderer {


    void bindData(int position, SignTaskInfo data, IHolder holder);


    int getLayout(int position, SignTaskInfo data);
}
