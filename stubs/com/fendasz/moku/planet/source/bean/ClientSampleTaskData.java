// Stand-in for the Moku offerwall SDK's ClientSampleTaskData (com.fendasz.moku.planet.source.bean): one task of the wall. The offerwall is not rebuilt.
package com.fendasz.moku.planet.source.bean;

import java.math.BigDecimal;

public class ClientSampleTaskData {
    private Integer id;
    private Integer taskDataId;
    private String showName;
    private String desc;
    private String icon;
    private String cybermoneyName;
    private Integer surplusNum;
    private BigDecimal showMoney;

    public Integer getId() {
        return id;
    }

    public Integer getTaskDataId() {
        return taskDataId;
    }

    public String getShowName() {
        return showName;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getCybermoneyName() {
        return cybermoneyName;
    }

    public Integer getSurplusNum() {
        return surplusNum;
    }

    public BigDecimal getShowMoney() {
        return showMoney;
    }
}
