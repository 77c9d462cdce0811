/*
 * Checks the settings page. Logging out goes through a confirm dialog, where the left button keeps
 * the session and the right one ends it and opens sign-in. A second test covers the cache-size row
 * and clearing it, the version text, the share panel and the about page in one run.
 */
package com.renvabex.mine.page.setting

import android.widget.TextView
import com.renvabex.common.utils.AppUtils
import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.MineKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Log out with a confirm; cache size and clearing, the version row, about us, share the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingTest {

    @Test
    fun loggingOutAfterTheConfirmOpensSignIn() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/setting")
        phone.tap("tvQuickLogin")
        phone.tap("tvDialogLeft")
        // tvDialogLeft dismisses the dialog without logging out.
        assertTrue(UserUtils.isLogin())
        phone.tap("tvQuickLogin")
        phone.tap("tvDialogRight")
        assertFalse(UserUtils.isLogin())
        assertEquals("LoginActivity", MineKit.top(phone))
    }

    @Test
    fun theCacheIsSizedAndClearedAndAboutUsShowsTheVersion() {
        val phone = Phone().boot()
        // 300 × 1024 bytes in cacheDir, so the shown cache size is at least 300 K.
        val junk = File(phone.app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(300 * 1024)) }
        MineKit.open(phone, "/mine/setting")
        val row = phone.view("llClearCache")
        // Matches a size text ending in K whose part before the dot is at least 300.
        assertTrue(phone.texts().any { it.endsWith("K") && it.substringBefore('.').toInt() >= 300 })
        MineKit.sees(phone, "当前版本 ${AppUtils.versionName}")
        phone.tap("llClearCache")
        phone.tap("tvDialogRight")
        // Confirming deletes the file itself, not only the shown size.
        assertFalse(junk.exists())
        assertEquals("缓存已清除", MineKit.toast())
        // The row is still shown after clearing.
        assertTrue(row.isShown)

        phone.tap("llShareFriend")
        // The share panel offers a copy-link item; back closes the panel.
        assertTrue(phone.find("copyLinkItem") != null)
        phone.back()
        phone.tap("llAboutUs")
        assertEquals("AboutUsActivity", MineKit.top(phone))
        // The about page shows the version after a "Version " prefix, unlike the settings row
        // above.
        assertEquals("Version " + AppUtils.versionName, (phone.view("tvVersion") as TextView).text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
