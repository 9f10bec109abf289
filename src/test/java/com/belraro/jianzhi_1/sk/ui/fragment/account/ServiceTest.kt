/*
 * Opens each legal text from the login screen and checks the title and body its page shows. read
 * makes the full round trip for one link and ends back on the login screen. Because it casts the
 * current fragment to LoginFragment, each call depends on the previous one having returned there.
 */
package com.belraro.jianzhi_1.sk.ui.fragment.account

import android.widget.TextView
import com.belraro.jianzhi_1.R
import com.belraro.jianzhi_1.sk.RunningApp
import com.belraro.jianzhi_1.sk.nextTap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the login screen, 《服务协议》 and 《隐私政策》 each show their own text from the server. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Taps the link inside the login view and reads the opened page, giving (title, body), e.g.
     * ("服务协议", the agreement text). It then taps the page's back button so the next read starts
     * from the login screen again.
     */
    private fun read(link: String): Pair<String, String> {
        app.tap(link, (app.current() as LoginFragment).requireView())
        val page = (app.current() as ServiceFragment).requireView()
        val text = page.findViewById<TextView>(R.id.tv)
        // The body comes from the server after the page opens, so the title and body are read only
        // once the body is non-empty.
        app.waitUntil("no text") { text.text.isNotEmpty() }
        val shown = page.findViewById<TextView>(R.id.toolbar_title).text.toString() to text.text.toString()
        app.tap(page.findViewById<android.view.View>(R.id.toolbar_back))
        return shown
    }

    @Test
    fun theAgreementAndThePrivacyPolicyShowTheirOwnTexts() {
        app.start()
        app.idle(1000)  // a request refused for want of a token may open the login screen by itself
        if (app.current() !is LoginFragment) app.tap("我的")
        val (agreementTitle, agreement) = read("《服务协议》")
        assertEquals("服务协议", agreementTitle)
        assertTrue(agreement.contains("使用本应用即表示同意本协议。"))
        val (policyTitle, policy) = read("《隐私政策》")
        assertEquals("隐私政策", policyTitle)
        assertTrue(policy.contains("我们只收集完成任务所需的信息。"))
    }
}
