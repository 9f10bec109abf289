/*
 * Singleton factory that builds a fresh HomeTaskListAdapter each time it is invoked.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.ui.adapter.HomeTaskListAdapter

//任务列表适配器
object HomeTaskListAdapterFactory : () -> HomeTaskListAdapter {
    override fun invoke() = HomeTaskListAdapter()
}
