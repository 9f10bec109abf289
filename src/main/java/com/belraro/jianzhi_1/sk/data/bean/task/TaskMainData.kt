package com.belraro.jianzhi_1.sk.data.bean.task

/**
 *
 * @param is_bind_mobile 是否绑定手机号
 * @param is_task_achieve 是否已领取赚钱任务奖
 * @param jd_goods_num 可领取京东商品数量
 * @param is_fill_invitecode 是否填写邀请码
 * @param eran_money 佣金
 * @param is_jd_goods 是否已领取京东商品
 * @param is_pangolin_ads 是否完成穿山甲广告观看
 * @param ifgame 游戏是否开启
 * @param inviteCode 邀请码
 * @param pangolin_ads_num 今日可领取穿山甲广告任务数量
 */
data class TaskMainData(
    val iferan: Int,
    val ifgame: Int,
    val iftixian: Int,
    val inviteCode: String,
    val is_bind_mobile: Int,
    val is_fill_invitecode: Int,
    val is_jd_goods: Int,
    val is_pangolin_ads: Int,
    val is_task_achieve: Int,
    val is_task_release: Int,
    val is_withdrawal: Int,
    val eran_money: String,
    val jd_goods_num: String,
    val pangolin_ads_num: String,
    val account: Account
)
