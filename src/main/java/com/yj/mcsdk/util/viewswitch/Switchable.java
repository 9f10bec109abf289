package com.yj.mcsdk.util.viewswitch;

/**
 * 具有切换view功能的
 *
 */
public interface Switchable {

    /********************************** 显示目标view *****************************/
    /** 显示初始的 */
    void show();

    /** 显示指定的 */
    void show(int key);

}
