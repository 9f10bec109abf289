/*
 * Fetches the ASO task list and publishes it as list items on the event bus, under the
 * refresh-result key that the list screen observes. start is simply a first refresh. Each fetched
 * task becomes an item through ItemFactory, which is given a single shared AsoTaskItem. Load-more
 * does no fetching and only posts an empty list under the load-result key.
 */
package com.yj.mcsdk.module.aso.list;

import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.recycler.ItemFactory;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.util.EventBus;

import java.util.ArrayList;
import java.util.List;

class AsoTaskListLoader {
    private List<AsoTaskInfo> taskList = new ArrayList<>();

    private List<ListItem> toItems(List<AsoTaskInfo> list) {
        return ItemFactory.createItems(list, new AsoTaskItem());
    }

    private void postRefreshResult(List<ListItem> items) {
        EventBus.getInstance().post("ASO_LIST_REFRESH_RESULT_KEY", items);
    }

    private void postLoadResult(List<ListItem> items) {
        EventBus.getInstance().post("ASO_LIST_LOAD_RESULT_KEY", items);
    }

    void start() {
        refresh();
    }


    void refresh() {
        TaskApiClient.getInstance().getAsoTaskList(new SDKManager.AsoTaskListListener() {
            @Override
            public void onLoaded(ArrayList<AsoTaskInfo> tasks) {
                postRefreshResult(toItems(tasks));
            }

        });
    }


    void postEmptyLoadResult() {
        postLoadResult(new ArrayList<ListItem>());
    }

    void destroy() {
    }

}
