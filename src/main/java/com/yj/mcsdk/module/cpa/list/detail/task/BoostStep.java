/*
 * Ordered task steps whose int values are what gets reported and compared, from release (-1) to
 * complete (7).
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import java.io.Serializable;

/**
 * 任务步骤
 */
public enum BoostStep implements Serializable {
    release(-1),
    initialize(0),
    display(1),
    apply(2),
    downloadApp(3),
    installApp(4),
    runApp(5),
    capture(6),
    complete(7);

    public final int value;

    BoostStep(int i) {
        value = i;
    }

    /**
     * Unknown values such as 9 fall back to release, never null.
     */
    public static BoostStep fromValue(int value){
        for (BoostStep boostStep: values()){
            if(boostStep.value == value){
                return boostStep;
            }
        }
        return release;
    }
}
