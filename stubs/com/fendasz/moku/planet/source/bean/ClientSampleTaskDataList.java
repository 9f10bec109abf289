// Stand-in for the Moku offerwall SDK's ClientSampleTaskDataList (com.fendasz.moku.planet.source.bean): a page of tasks. The offerwall is not rebuilt.
package com.fendasz.moku.planet.source.bean;

import java.util.ArrayList;
import java.util.List;

public class ClientSampleTaskDataList {
    private List<ClientSampleTaskData> list = new ArrayList<>();

    public List<ClientSampleTaskData> getList() {
        return list;
    }
}
