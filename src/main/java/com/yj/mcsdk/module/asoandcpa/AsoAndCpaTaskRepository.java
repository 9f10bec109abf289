/*
 * Fetches the ASO, CPA and sign task lists through TaskApiClient and wraps each list into
 * ListItems with its own binder. Each result is posted on EventBus under a per-list key, and list
 * screens consume results from there rather than from return values. refresh starts the ASO and
 * CPA requests, and the sign request starts only inside the CPA callback. The sign group sizes are
 * kept in static fields, shared by all instances, and the latest response wins.
 */
package com.yj.mcsdk.module.asoandcpa;

import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.CpaTaskItem;
import com.yj.mcsdk.module.sign.AsoSignTaskItem;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.recycler.ItemFactory;
import com.yj.mcsdk.recycler.ListItem;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AsoAndCpaTaskRepository {
    private List<AsoTaskInfo> asoTaskList = new ArrayList<>();
    /**
     * Sizes of the three sign groups from the most recent response; 0 until one arrives.
     */
    private static int signCountFirst;
    private static int signCountSecond;
    private static int signCountThird;

    public AsoAndCpaTaskRepository() {
    }


    //将数据包装成接口的数据格式
    private List<ListItem> toAsoItems(List<AsoTaskInfo> taskList) {
        // One new binder instance is shared by every item created for this list.
        return ItemFactory.createItems(taskList, new AsoAndCpaItemBinder());
    }

    private List<ListItem> toCpaItems(List<CpaTaskInfo> taskList) {
        return ItemFactory.createItems(taskList, new CpaTaskItem());
    }

    private List<ListItem> toSignItems(List<SignTaskInfo> taskList) {
        return ItemFactory.createItems(taskList, new AsoSignTaskItem());
    }

    //通过事件总线发布列表结果
    private void publishAsoRefresh(List<ListItem> t) {
        EventBus.getInstance().post("ASO_LIST_REFRESH_RESULT_KEY", t);
    }

    private void publishCpaRefresh(List<ListItem> t) {
        EventBus.getInstance().post("CPA_LIST_REFRESH_RESULT_KEY", t);
    }

    private void publishSignRefresh(List<ListItem> t) {
        EventBus.getInstance().post("SIGN_LIST_REFRESH_RESULT_KEY", t);
    }

    private void publishAsoLoad(List<ListItem> t) {
        EventBus.getInstance().post("ASO_LIST_LOAD_RESULT_KEY", t);
    }

    private void publishCpaLoad(List<ListItem> t) {
        EventBus.getInstance().post("CPA_LIST_LOAD_RESULT_KEY", t);
    }

    /**
     * Posts to the same key as publishSignRefresh, so clearing the sign list reaches the refresh
     * subscriber instead of a load key.
     */
    private void publishSignResult(List<ListItem> t) {
        EventBus.getInstance().post("SIGN_LIST_REFRESH_RESULT_KEY", t);
    }

    /**
     * Same as refresh.
     */
    public void reload() {
        refresh();
    }


    public void refresh() {
        // A fresh accumulator per call, captured by the nested listener, so repeated refreshes do
        // not append onto earlier results.
        final ArrayList<SignTaskInfo> allSigns = new ArrayList<>();
        TaskApiClient.getInstance().getAsoTaskList(new SDKManager.AsoTaskListListener() {
            @Override
            public void onLoaded(ArrayList<AsoTaskInfo> result) {
                publishAsoRefresh(toAsoItems(result));
            }
        });
        TaskApiClient.getInstance().getCpaTaskList(new SDKManager.CpaTaskListListener() {
                    @Override
                    public void onLoaded(ArrayList<CpaTaskInfo> result) {
                        // Drops CPA tasks whose app is already installed and that are not
                        // underway. i-- compensates for the shift after remove. With [A installed,
                        // B], A is removed at index 0, i goes back to -1, and the next pass checks
                        // B at index 0.
                        for(int i=0;i<result.size();i++){
                            if(AppUtils.isPackageInstalled(result.get(i).getPackageName())
                                    && !result.get(i).isUnderway()){
                                result.remove(i);
                                i--;
                            }
                        }
                        publishCpaRefresh(toCpaItems(result));
                        // The sign request is chained after the CPA result, so sign items are
                        // always published after the CPA items of the same refresh.
                        TaskApiClient.getInstance().getSignTaskList(new SDKManager.SignTaskListListener() {
                            @Override
                            public void onLoaded(ArrayList<SignTaskInfo> resultFirst, ArrayList<SignTaskInfo> resultSecond, ArrayList<SignTaskInfo> resultThird) {
                                // Groups are concatenated in order first, second, third. The
                                // stored counts let readers split the merged list: sizes 2, 3 and
                                // 1 map to indices 0-1, 2-4 and 5.
                                allSigns.addAll(resultFirst);
                                allSigns.addAll(resultSecond);
                                allSigns.addAll(resultThird);
                                signCountFirst = resultFirst.size();
                                signCountSecond = resultSecond.size();
                                signCountThird = resultThird.size();
                                publishSignRefresh(toSignItems(allSigns));
                            }
                        });
                    }
                });
    }

    /**
     * Fetches and publishes only the ASO list.
     */
    public void refreshAso() {
        TaskApiClient.getInstance().getAsoTaskList(new SDKManager.AsoTaskListListener() {
            @Override
            public void onLoaded(ArrayList<AsoTaskInfo> result) {
                publishAsoRefresh(toAsoItems(result));
            }
        });

    }

    /**
     * Fetches and publishes only the CPA list, with the same installed-app filter as refresh.
     */
    public void refreshCpa() {
        TaskApiClient.getInstance().getCpaTaskList(new SDKManager.CpaTaskListListener() {
                    @Override
                    public void onLoaded(ArrayList<CpaTaskInfo> result) {
                        for(int i=0;i<result.size();i++){
                            if(AppUtils.isPackageInstalled(result.get(i).getPackageName())
                                    && !result.get(i).isUnderway()){
                                result.remove(i);
                                i--;
                            }
                        }
                        publishCpaRefresh(toCpaItems(result));
                    }
                });
    }

    /**
     * Fetches only the sign groups, without waiting for CPA, and updates the shared counts.
     */
    public void refreshSign() {

        final ArrayList<SignTaskInfo> allSigns = new ArrayList<>();
        TaskApiClient.getInstance().getSignTaskList(new SDKManager.SignTaskListListener() {
            @Override
            public void onLoaded(ArrayList<SignTaskInfo> resultFirst, ArrayList<SignTaskInfo> resultSecond, ArrayList<SignTaskInfo> resultThird) {
                allSigns.addAll(resultFirst);
                allSigns.addAll(resultSecond);
                allSigns.addAll(resultThird);
                signCountFirst = resultFirst.size();
                signCountSecond = resultSecond.size();
                signCountThird = resultThird.size();
                publishSignRefresh(toSignItems(allSigns));
            }
        });
    }


    /**
     * The clear methods publish empty lists. ASO and CPA go to their load keys, while sign goes to
     * the refresh key.
     */
    public void clearAsoLoad() {
        publishAsoLoad(new ArrayList<ListItem>());
    }

    public void clearCpaLoad() {
        publishCpaLoad(new ArrayList<ListItem>());
    }

    public void clearSignLoad() {
        publishSignResult(new ArrayList<ListItem>());
    }

    public int getSignCountFirst() {
        return signCountFirst;
    }

    public int getSignCountSecond() {
        return signCountSecond;
    }

    public int getSignCountThird() {
        return signCountThird;
    }

    public void destroy() {
    }
}
