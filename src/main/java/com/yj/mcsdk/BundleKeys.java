/*
 * Defines string constants that, as their own comments state, label task states, submitted CPA
 * fields, broadcast refresh and result data, page switches and task IDs. Wherever they are used as
 * keys, two constants with equal values act as one key: ASO_LIST_TASK_ID_KEY with
 * ASO_LIST_TASK_ID_PUBLIC_KEY, CPA_LIST_TASK_ID_KEY with CPA_LIST_TASK_ID_PUBLIC_KEY, and the two
 * GET_ASO_TASK_LIST constants each share one string. In each pair the package-private constant
 * serves code in com.yj.mcsdk and the public one serves code elsewhere.
 */
package com.yj.mcsdk;

/**
 * Holds only static final String fields, which Java inlines as compile-time constants into the
 * code that reads them, so changing a value requires recompiling those callers.
 */
public class BundleKeys {
    /**
     * 任务状态key
     */
    public static final String TASK_STATE = "TASK_STATE";
    /**
     * 任务识别码状态key
     */
    public static final String TASK_CODE_STATE = "TASK_CODE_STATE";
    /**
     * Two link-state keys numbered 1 and 2, each valued the same as its name; the suffixes must
     * stay distinct so the two states don't collide.
     */
    public static final String TASK_LINK_STATE1 = "TASK_LINK_STATE1";
    public static final String TASK_LINK_STATE2 = "TASK_LINK_STATE2";
    /**
     * 提交注册号码key
     */
    public static final String CPA_SUBMIT_PHONE = "CPA_SUBMIT_PhONE";
    /**
     * 提交身份信息key
     */
    public static final String CPA_SUBMIT_IDENTITIES = "CPA_SUBMIT_IDENTITIES";
    /**
     * 提交其他key
     */
    public static final String CPA_SUBMIT_OTHER = "CPA_SUBMIT_OTHER";

    /**
     * 用于请求刷新cpa任务的广播key
     */
    public static final String CPA_LIST_REFRESH_KEY_CONST = "CPA_LIST_REFRESH_KEY";
    /**
     * 通知刷新cpa任务的广播返回数据的key
     */
    public static final String CPA_LIST_LOAD_RESULT_KEY = "CPA_LIST_LOAD_RESULT_KEY";
    /**
     * Sign-in list keys follow the same refresh, refresh-result and load-result trio used for the
     * CPA and ASO lists.
     */
    public static final String SIGN_LIST_REFRESH_RESULT_KEY = "SIGN_LIST_REFRESH_RESULT_KEY";
    public static final String SIGN_LIST_REFRESH_KEY = "SIGN_LIST_REFRESH_KEY";
    public static final String SIGN_LIST_LOAD_RESULT_KEY = "SIGN_LIST_LOAD_RESULT_KEY";

    /**
     * Its value uses the DEFAULT_TASK_ID_ prefix shared with the list and post-info task ID keys,
     * rather than matching the constant's own name.
     */
    public static final String SIGN_DETAIL_TASK_ID_KEY = "DEFAULT_TASK_ID_SIGN_DETAIL";

    /**
     * 获取主页任务列表的taskID
     */
    static final String ASO_LIST_TASK_ID_KEY = "DEFAULT_TASK_ID_ASO_LIST";

    /**
     * 上传信息
     */
    static final String POST_INFO_TASK_ID_KEY = "DEFAULT_TASK_ID_POST_INFO";

    /**
     * 任务释放接口taskID
     */
    public static final String TASK_RELEASE_KEY = "DEFAULT_TASK_RELEASE";

    /**
     * 用于请求刷新aso任务列表的广播key
     */
    public static final String ASO_LIST_REFRESH_KEY = "ASO_LIST_REFRESH_KEY";
    /**
     * 通知刷新aso任务列表的广播返回数据的key
     */
    public static final String ASO_LIST_LOAD_RESULT_KEY = "ASO_LIST_LOAD_RESULT_KEY";

    /**
     * 进度条广播key
     */
    public static final String UPDATE_PROGRESS_BAR = "UPDATE_PROGRESS_BAR";
    /**
     * 当前签到任务进度广播key
     */
    public static final String SIGN_UPDATE_PROGRESS_BAR = "SIGN_UPDATE_PROGRESS_BAR";
    /**
     * 进度条当前进度状态值 key
     */
    public static final String PROGRESS_BAR_STATE = "PROGRESS_BAR_STATE";


    /**
     * aso任务列表taskID的PublicKey
     */
    public static final String ASO_LIST_TASK_ID_PUBLIC_KEY = "DEFAULT_TASK_ID_ASO_LIST";

    /**
     * 获取主页面cpa任务列表的taskID
     */
    static final String CPA_LIST_TASK_ID_KEY = "DEFAULT_TASK_ID_CPA_LIST";

    /**
     * cpa任务列表taskID的PublicKey
     */
    public static final String CPA_LIST_TASK_ID_PUBLIC_KEY = "DEFAULT_TASK_ID_CPA_LIST";
    /**
     * 获取aso主页面任务列表的taskID
     */
    static final String GET_ASO_TASK_LIST_KEY = "GET_ASO_TASK_LIST";
    /**
     * 获取aso页面任务列表的taskID的PublicKey
     */
    static final String GET_ASO_TASK_LIST_PUBLIC_KEY = "GET_ASO_TASK_LIST";

    //用于请求刷新我的任务审核列表的广播key
    public static final String MYTASK_AUDITING_LIST_REFRESH_RESULT_KEY = "MYTASK_AUDITING_LIST_REFRESH_RESULT_KEY";
    //通知刷新我的任务审核列表的广播返回数据的key  审核通过列表
    public static final String MYTASK_COMPLETE_LIST_REFRESH_RESULT_KEY = "MYTASK_COMPLETE_LIST_REFRESH_RESULT_KEY";
    //通知刷新我的任务审核列表的广播返回数据的key  审核未通过列表
    public static final String MYTASK_FAIL_LIST_REFRESH_RESULT_KEY = "MYTASK_FAIL_LIST_REFRESH_RESULT_KEY";
    //截图范例页面
    public static final String SCREENSHOT_EXAMPLE_PAGE = "SCREENSHOT_EXAMPLE_PAGE";
    //我的任务页面 (aso,cpa审核状态对应列表)
    public static final String MYTASK_PAGE = "MYTASK_PAGE";
    //通知cpa任务列表刷新
    public static final String CPA_LIST_REFRESH_RESULT_KEY = "CPA_LIST_REFRESH_RESULT_KEY";
    //通知aso cpa任务列表页面总开关
    public static final String ASO_AND_CPA_TASK_PAGE = "ASO_AND_CPA_TASK_PAGE";
    //通知aso任务列表刷新
    public static final String ASO_LIST_REFRESH_RESULT_KEY = "ASO_LIST_REFRESH_RESULT_KEY";
    //cpa任务页面
    public static final String CPA_TASK_PAGE = "CPA_TASK_PAGE";

    /**
     * Screenshot display keys, one for ASO and one for CPA, each valued the same as its name.
     */
    public static final String ASO_SCREENSHOT_SHOW = "ASO_SCREENSHOT_SHOW";

    public static final String CPA_SCREENSHOT_SHOW = "CPA_SCREENSHOT_SHOW";
}
