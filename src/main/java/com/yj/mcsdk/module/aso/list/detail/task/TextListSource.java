package com.yj.mcsdk.module.aso.list.detail.task;

import java.util.List;

/**
 * 文本列表源
 */
public interface TextListSource {


    /**
     * 获取值列表
     */
    List<String> getValues();
}
