/*
 * Singleton factory handing out a new HomeMgTaskAdapter on each call.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.ui.adapter.HomeMgTaskAdapter

//魔咕任务适配器
object HomeMgTaskAdapterFactory : () -> HomeMgTaskAdapter {
    override fun invoke() = HomeMgTaskAdapter()
}
