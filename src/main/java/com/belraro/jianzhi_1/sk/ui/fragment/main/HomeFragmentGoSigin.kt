/*
 * Runs the delayed sign-in for HomeFragment as a suspending extension, so callers must invoke it
 * from a coroutine.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.main

import com.belraro.jianzhi_1.sk.ui.dialog.SignDialog
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.delay

// Waits briefly, then signs in and shows the result dialog
suspend fun HomeFragment.goSiginAfterDelay() {
    delay(500)
    mViewModel.signIn {
        // If the fragment is detached when sign-in answers, the result is dropped and no dialog is
        // shown.
        val ctx = context ?: return@signIn
        XPopup.Builder(ctx)
            .asCustom(
                SignDialog(
                    ctx,
                    it
                )
            )
            .show()
            .dismissWith {

            }
    }
}
