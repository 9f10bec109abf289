/*
 * Fetches CPA and sign-in task lists through TaskApiClient, turns each into list items with
 * ItemFactory, and publishes them on the shared EventBus under fixed string keys for whatever view
 * is subscribed. The CPA path drops tasks whose app is already installed but not in progress. The
 * sign path concatenates three groups and remembers each group's size in static counters. refresh
 * chains both requests and asks for sign tasks only after the CPA result has been posted, while
 * refreshCpaList and refreshSignList each run one half alone.
 */
package com.yj.mcsdk.module.cpa.list;

import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.CpaTaskItem;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.module.sign.SignTaskItem;
import com.yj.mcsdk.recycler.ItemFactory;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TaskListRefresher {
    private List<CpaTaskInfo> cpaTaskList = new ArrayList();
    /**
     * All three counters are static, so every instance reads the sizes from the latest sign load
     * made by any instance; the combined list keeps group order, so with sizes 2, 3 and 1 the
     * groups occupy items 0–1, 2–4 and 5.
     */
    private static int firstSignCount; //签到任务数量
    private static int secondSignCount; //签到任务数量
    private static int thirdSignCount; //签到任务数量

    private List<ListItem> toCpaItems(List<CpaTaskInfo> cpaTaskInfoList) {
        return ItemFactory.createItems(cpaTaskInfoList, new CpaTaskItem());
    }

    private List<ListItem> toSignItems(List<SignTaskInfo> signTaskInfoList) {
        return ItemFactory.createItems(signTaskInfoList, new SignTaskItem());
    }

    /**
     * Refresh and load results use separate EventBus keys, so a subscriber to one key never
     * receives lists posted under the other.
     */
    private void postCpaRefreshResult(List<ListItem> cpaListItems) {
        EventBus.getInstance().post("CPA_LIST_REFRESH_RESULT_KEY", cpaListItems);
    }

    private void postSignRefreshResult(List<ListItem> signListItems) {
        EventBus.getInstance().post("SIGN_LIST_REFRESH_RESULT_KEY", signListItems);
    }

    private void postCpaLoadResult(List<ListItem> cpaListItems) {
        EventBus.getInstance().post("CPA_LIST_LOAD_RESULT_KEY", cpaListItems);
    }

    private void postSignLoadResult(List<ListItem> signListItems) {
        EventBus.getInstance().post("SIGN_LIST_LOAD_RESULT_KEY", signListItems);
    }

    public void requestRefresh() {
        refresh();
    }

    /**
     * The sign request is issued only inside the CPA callback, so the sign list is never fetched
     * or posted before the CPA refresh result; if the CPA request never calls back, no sign result
     * follows.
     */
    public void refresh() {
        // 接入签到任务
        final ArrayList<SignTaskInfo> signTaskList = new ArrayList<>();
        // 接入CPA任务
        TaskApiClient.getInstance().getCpaTaskList(new SDKManager.CpaTaskListListener() {
            @Override
            public void onLoaded(ArrayList<CpaTaskInfo> taskInfos) {

                for(int i=0;i<taskInfos.size();i++){
                    // Removing at i shifts the next task into slot i, so i is stepped back to
                    // check that slot again; with [A, B] where A is installed and not underway, A
                    // is removed, i goes to -1 and then 0, and B is examined next.
                    if(AppUtils.isPackageInstalled(taskInfos.get(i).getPackageName())){
                        if(!taskInfos.get(i).isUnderway()){
                            taskInfos.remove(i);
                            i--;
                        }
                    }
                }

                postCpaRefreshResult(toCpaItems(taskInfos));
                TaskApiClient.getInstance().getSignTaskList(new SDKManager.SignTaskListListener() {
                    @Override
                    public void onLoaded(ArrayList<SignTaskInfo> taskList1, ArrayList<SignTaskInfo> taskList2, ArrayList<SignTaskInfo> taskList3) {
                        signTaskList.addAll(taskList1);
                        signTaskList.addAll(taskList2);
                        signTaskList.addAll(taskList3);
                        firstSignCount = taskList1.size();
                        secondSignCount = taskList2.size();
                        thirdSignCount = taskList3.size();
                        postSignRefreshResult(toSignItems(signTaskList));
                    }
                });
            }
        });

    }

    /**
     * 刷新cpa任务列表
     */
    public void refreshCpaList() {
        TaskApiClient.getInstance().getCpaTaskList(new SDKManager.CpaTaskListListener() {
            @Override
            public void onLoaded(ArrayList<CpaTaskInfo> taskInfos) {

                for(int i=0;i<taskInfos.size();i++){

                    if(AppUtils.isPackageInstalled(taskInfos.get(i).getPackageName())){
                        if(!taskInfos.get(i).isUnderway()){
                            taskInfos.remove(i);
                            i--;
                        }
                    }
                }
                postCpaRefreshResult(toCpaItems(taskInfos));
            }
        });
    }

    /**
     * 刷新签到任务列表
     */
    public void refreshSignList() {
        // A new list per call keeps repeated refreshes from piling earlier results into the posted
        // list.
        final ArrayList<SignTaskInfo> signTaskList = new ArrayList<>();
        TaskApiClient.getInstance().getSignTaskList(new SDKManager.SignTaskListListener() {
            @Override
            public void onLoaded(ArrayList<SignTaskInfo> taskList1, ArrayList<SignTaskInfo> taskList2, ArrayList<SignTaskInfo> taskList3) {
                signTaskList.addAll(taskList1);
                signTaskList.addAll(taskList2);
                signTaskList.addAll(taskList3);
                firstSignCount = taskList1.size();
                secondSignCount = taskList2.size();
                thirdSignCount = taskList3.size();
                postSignRefreshResult(toSignItems(signTaskList));
            }
        });
    }

    /**
     * 发送空的Cpa任务加载结果
     */
    public void emptyCpaLoad() {
        // A new empty list is posted under the load key, so load subscribers receive zero items
        // rather than nothing at all.
        List<ListItem> listItemList = new ArrayList<>();
        postCpaLoadResult(listItemList);
    }

    /**
     * 发送空的签到任务加载结果
     */
    public void emptySignLoad() {
        List<ListItem> listItemList = new ArrayList<>();
        postSignLoadResult(listItemList);
    }

    public void destroy() {

    }

    /**
     * 获取签到任务数量
     */
    public int getFirstSignCount() {
        return firstSignCount;
    }

    /**
     * 获取签到任务数量
     */
    public int getSecondSignCount() {
        return secondSignCount;
    }

    /**
     * 获取签到任务数量
     */
    public int getThirdSignCount() {
        return thirdSignCount;
    }
}
