/*
 * Singleton factory returning a new TagAdapter on every invocation.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.ui.adapter.TagAdapter

//标签适配器
object TagAdapterFactory : () -> TagAdapter {
    override fun invoke() = TagAdapter()
}
