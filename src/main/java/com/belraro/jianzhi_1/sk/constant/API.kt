/*
 * Holds endpoint addresses as compile-time constants, each built by joining a base from APIKt.kt
 * with a path. The base picks the backend: account, pay and job paths go to BASEURL2, config and
 * user to BASEURL3, home to BASEURL and pdd to BASEURL4. Callers read them as API.NAME through the
 * companion object. Every member is const and is inlined into callers, so changing a base or path
 * means rebuilding the code that uses it.
 */
package com.belraro.jianzhi_1.sk.constant

/**
 * Has no instance members and everything lives in the companion, so there is no need to create an
 * API object.
 */
class API {

    /**
     * Const members of a companion object compile to static fields of API, so Java callers can
     * also read them as API.NAME.
     */
    companion object {
        /**
         * A plain Boolean switch, not an address, and because it is const it is fixed at build
         * time.
         */
        const val isTask = false
        //发送日志
        const val INIT_DEVICE = BASEURL3 + "config/senddevinfo"

        //用户检测
        const val USER_CHECK_NEW = BASEURL3 + "user/checknew"

        //获取系统配置
        const val SYSTEMCONFIG = BASEURL3 + "config/getSystemConfig"

        //设置手机号
        const val SET_MOBILE = BASEURL2 + "account/bindphone"

        /**
         * Sends to account/sendMsg, while SEND_MSG_NEW below uses account/loginMsg on the same
         * base, so choose by path, not by name.
         */
        const val SEND_MSG = BASEURL2 + "account/sendMsg"

        /**
         * Phone login on BASEURL2, separate from LOGIN, which goes to user/login on BASEURL3.
         */
        const val SEND_LOGIN_NEW = BASEURL2 + "account/loginphone"

        //获取版本
        const val UPDATE_APP = BASEURL3 + "config/getVersion"

        //微信登录发送验证码
        const val SEND_MSG_NEW = BASEURL2 + "account/loginMsg"

        //获取全部广告列表
        const val JOB_LIST = BASEURL2 + "job/getlist"

        //获取提现页面数据和最低提现
        const val WITHDRAWAL_PAGE = BASEURL2 + "pay/withdrawalPage"

        //获取提现记录
        const val WITHDRAWA_LIST = BASEURL2 + "account/WithdrawalLog"

        //发起提现申请
        const val WITHDRAWA = BASEURL2 + "pay/withdrawal"
        // 邀请好友得收益
        const val INVITE_REWARDS_TEXT = BASEURL2 + "account/inviteRewards"
        /**
         * Log counterpart of INVITE_REWARDS_TEXT, with the same base and account prefix and the
         * path inviteRewardsLog.
         */
        const val INVITE_REWARDS = BASEURL2 + "account/inviteRewardsLog"
        // 获取phead信息
        const val ACTIVITY_INFO = BASEURL2 + "account/getredpacketinfo"
        /**
         * Log list paired with ACTIVITY_INFO on the same base.
         */
        const val ACTIVITY_INFO_LIST = BASEURL2 + "account/getredpacketlog"

        //用户登录
        const val LOGIN = BASEURL3 + "user/login"
        //获取用户列表
        const val USER_TOP_100 = BASEURL3 + "user/gettoplist"
        //增加收益记录
        const val TASK_ADD_NUM = BASEURL2 + "account/addNum"
        //获取任务脚本
        const val USER_TASK = BASEURL3 + "user/ipswitch"
        //新手任务
        const val TASK_MAIN = BASEURL2 + "account/noobTask"
        //收益记录
        const val IN_COMING = BASEURL2 + "account/incomelog1"
        //退点记录
        const val TASK_TUDI_LOG = BASEURL2 + "account/tudilog1"
        //新手福利
        const val newfuli =  BASEURL2 + "account/newfuli"
        //抽一签
        const val takefuli =  BASEURL2 + "account/takefuli"
        //获取分享
        const val readswitch = BASEURL3 + "user/readswitch"

        //签到
        const val SIGN_IN = BASEURL2 + "account/signIn"
        //首页
        const val HOME = BASEURL2 + "account/index"
        //用户基本信息
        const val USER_INFO = BASEURL2 + "account/userInfo"
        //资源广告位
        const val HOME_DIALOG =  BASEURL3 + "config//getSystemConfig"
        /**
         * Resolves to BASEURL followed by home/login/getSearvice, spelled as shown, and renaming
         * the constant does not change the request path.
         */
        const val RECHARGE = BASEURL + "home/login/getSearvice"
        //去下单/matchorder
        const val MATCH_ORDER = BASEURL + "home/rebate/matchorder"
        //进行中任务
        const val ONGOINGTASK = BASEURL + "home/index/ongoingTasks"
        //拼多多淘宝任务列表
        const val NOOBTASK = BASEURL + "home/user/noobTask"

        /**
         * A full address with its own host, not built from any base constant, so changing BASEURL
         * through BASEURL4 leaves it untouched.
         */
        const val HOME_TASK_LIST = "https://yuwanapi.xinliangxiang.com/v2/cpa-advert-list/index"

        //获取我的任务列表
        const val RELEASE_TASK_ME_LIST = BASEURL + "home/user/queryRewardLog"
        // 用户释放审核任务
        const val RELEASE_TASK_AUDIT = BASEURL + "home/user/taskAudit"
        //发布任务列表
        const val RELEASE_TASK_LIST = BASEURL + "home/task/releasesTask"
        //发布任务后台返回
        const val RELEASE_TASK_RT = BASEURL + "home/task/selFirstClassfy"
        //发布任务二级分类
        const val RELEASE_TASK_SELSECEND = BASEURL + "home/task/selSecendClassfy"
        // 发布任务
        const val RELEASE_TASK = BASEURL + "home/task/releaseTask"
        // 任务介绍
        const val TASK_DETAIL = BASEURL + "home/task/taskDetail"
        // 任务申请
        const val TASK_APPLE = BASEURL + "home/user/subTaskApple"
        //领取任务
        const val TASK_RECEIVE = BASEURL + "home/task/taskReceive"
        // 任务申请不通过理由
        const val Task_APPLE_REASON = BASEURL + "home/user/subTaskAppleReason"
        // 任务审核
        const val TASK_AUDIT = BASEURL + "home/user/subTaskAudit"
        // 取消任务
        const val CANCEL_TASK = BASEURL + "home/task/cancelTask"
        // 放弃任务
        const val GIVE_UP_TASK = BASEURL + "home/task/giveUpTask"
        // 屏蔽任务
        const val SHIELD_TASK = BASEURL + "home/task/shieldTask"
        // 恢复任务
        const val TASK_RESTORE = BASEURL + "home/task/restoreTask"
        // 暂停任务
        const val TASK_SUSPENDED = BASEURL + "home/task/suspendedTask"
        // 剩余任务点离线
        const val TASK_OFFLINE = BASEURL + "home/task/offlineTask"
        // 未完成任务列表
        const val UNFINISHED_TASK = BASEURL + "home/task/timeoutTask"
        // 未完成任务开始任务
        const val UNFINISHED_START_TASK = BASEURL + "home/task/startTask"
        /**
         * Uses home/task/taskAddNum on BASEURL, while TASK_ADD_NUM is a different endpoint,
         * account/addNum on BASEURL2.
         */
        const val ADD_NUM = BASEURL + "home/task/taskAddNum"
        // 完成任务
        const val COMPLETE_TASK = BASEURL + "home/task/complateTask"
        // 上传图片
        const val UPLOAD_IMG = BASEURL + "home/task/unlodeImg"
        /**
         * Same string as UPLOAD_IMG, so both names reach one endpoint.
         */
        const val UNLODE_IMG = BASEURL + "home/task/unlodeImg"
        // JD加密返利地址
        const val GET_JD = BASEURL + "home/rebate/getjdorder"
        // PDD返利地址
        const val GET_PDD  = BASEURL3 + "user/getpddorder"
        // PDD返利高佣地址
        const val GET_GOODS_INFO_URL = BASEURL4 + "pdd/urlgenerate"
        /**
         * Like GET_GOODS_INFO_URL it sits on BASEURL4 under pdd/, here pdd/promurlgen.
         */
        const val GET_PROM_URL = BASEURL4 + "pdd/promurlgen"
        // PDD商品信息
        const val GET_GOODS_INFO = BASEURL4 + "pdd/goodsdetail"
        // PDD商品列表
        const val GET_GOODS_LIST = BASEURL4 + "pdd/goodslist"
        // PDD商品搜索
        const val GET_GOODS_SEARCH = BASEURL4 + "pdd/ddksearch"
        // PDD账号绑定
        const val GET_MEMBER_QUERY = BASEURL4 + "pdd/memberquery"
        // 京东淘宝随机分配
        const val TASK_RANDOM_JD = BASEURL + "home/rebate/randomjd"
        // 商城返利查询
        const val SHOPPING_REBATE_INFO = BASEURL + "home/rebate/checkCommission"
        //首页动作
        const val GET_HOME_ACTION = BASEURL3 + "user/loginswitch"
        //游戏列表
        const val GAME_LIST = BASEURL + "home/task/getXwhHotGameList"
    }
}
