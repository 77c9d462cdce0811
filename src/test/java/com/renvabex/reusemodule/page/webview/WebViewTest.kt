/*
 * Launches the app on its first start and follows the agreement text's two links into
 * WebViewActivity. It checks the title bar and the URL the web view last loaded, then backs out to
 * the welcome page.
 */
package com.renvabex.reusemodule.page.webview

import com.renvabex.device.Phone
import com.renvabex.reusemodule.http.ReuseHttpUrls
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The agreement's links open the in-app web page with their titles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WebViewTest {

    @Test
    fun theAgreementLinksOpenTheirPagesWithTheirTitles() {
        val phone = Phone().launch()
        // The target is link text inside the agreement, so tap clicks that span rather than the
        // whole view.
        phone.tap("《隐私政策》")
        val page = phone.activity as WebViewActivity
        assertEquals("隐私政策", page.mBinding.titleBar.getBinding()!!.tvTitle.text.toString())
        assertEquals(ReuseHttpUrls.PRIVARY_POLICY_H5URL, shadowOf(page.mBinding.webView).lastLoadedUrl)
        // The title bar's back button finishes the web page, and idle lets Phone pop it so that
        // the welcome page is on top again.
        page.mBinding.titleBar.getBackButton().performClick()
        phone.idle()
        assertEquals("WelcomeActivity", phone.activity!!.javaClass.simpleName)
        phone.tap("《用户协议》")
        assertEquals(ReuseHttpUrls.USER_AGREEMENT_H5URL, shadowOf((phone.activity as WebViewActivity).mBinding.webView).lastLoadedUrl)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
