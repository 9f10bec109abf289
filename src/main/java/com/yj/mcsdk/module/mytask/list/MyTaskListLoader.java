/*
 * refresh makes one request through TaskApiClient, and its callback converts each of the three
 * lists into ListItems with a fresh MyTaskItemDelegate and posts them in the order auditing,
 * complete, fail. MyTaskActivity calls startLoad from onPostCreate and destroy from onDestroy.
 */
package com.yj.mcsdk.module.mytask.list;

import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.recycler.ItemFactory;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.util.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the three task lists and posts each one to EventBus under the key MyTaskActivity
 * observes.
 */
public class MyTaskListLoader {

    private List<MyTaskInfo> taskInfos = new ArrayList<>();

    void destroy(){}

    /**
     * Each call makes its own delegate, so the three lists do not share one.
     */
    private List<ListItem> toItems(List<MyTaskInfo> taskInfos ) {
        return ItemFactory.createItems(taskInfos
                , new MyTaskItemDelegate());
    }

    private void publishItems(List<ListItem> items){}
    
    private void publishAuditing(List<ListItem> items){
        // The key string must match the one MyTaskActivity observes exactly, otherwise that page
        // never receives its list.
        EventBus.getInstance()
                .post("MYTASK_AUDITING_LIST_REFRESH_RESULT_KEY",items);
    }
    private void publishComplete(List<ListItem> items){
        EventBus.getInstance()
                .post("MYTASK_COMPLETE_LIST_REFRESH_RESULT_KEY",items);
    }
    private void publishFail(List<ListItem> items){
        EventBus.getInstance()
                .post("MYTASK_FAIL_LIST_REFRESH_RESULT_KEY",items);
    }

    void startLoad() {
        refresh();
    }

    void refresh(){
        TaskApiClient.getInstance().getAsoAuditingTaskList(new SDKManager.AsoAuditingTaskListListener() {
            @Override
            public void onLoaded(ArrayList<MyTaskInfo> listAuditing, ArrayList<MyTaskInfo> listComplete, ArrayList<MyTaskInfo> listFail) {
                // All three posts happen in one callback, so the three pages are refreshed
                // together from the same response.
                publishAuditing(toItems(listAuditing));
                publishComplete(toItems(listComplete));
                publishFail(toItems(listFail));
            }
        });

    }

    void clearResults(){
        publishItems(new ArrayList<ListItem>());
    }

}
