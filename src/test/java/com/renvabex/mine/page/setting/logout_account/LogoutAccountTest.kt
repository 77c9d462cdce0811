/*
 * Drives account cancellation from start to finish on a booted phone, against the shared test
 * server. It signs in, goes from the account-binding page through the apply button, the stats
 * dialog and the logout button to the code page, and then enters the latest SMS code. Success is
 * read from three places: the server's account record, the local login flag and the top activity.
 */
package com.renvabex.mine.page.setting.logout_account

import android.widget.EditText
import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.MineKit
import com.renvabex.mine.MineKit.PHONE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The study stats dialog, an SMS code, then applyDelete: the account is cancelled and signed out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LogoutAccountTest {

    @Test
    fun theStatsAreShownAndTheSmsCodeCancelsTheAccount() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/account_bind")
        phone.tap("tvLogoutAccount")
        assertEquals("LogoutAccountActivity", MineKit.top(phone))
        phone.tap("btnApply")
        assertEquals("LogoutAccountDialog", phone.dialogs.last().javaClass.simpleName)
        MineKit.sees(phone, "2", "51分钟", "0")
        phone.tap("btnLogout")
        assertEquals("LogoutCheckCodeActivity", MineKit.top(phone))

        (phone.view("passwordEdt") as EditText).setText(Phone.server.lastSmsCode(PHONE, 3))
        // The code is written straight into the field rather than typed. The idle lets whatever
        // that input starts finish before the server state, the login flag and the top page are
        // checked.
        phone.idle()
        assertEquals(2, Phone.server.account(PHONE)!!.state)
        assertFalse(UserUtils.isLogin())
        assertEquals("LoginActivity", MineKit.top(phone))
    }

    /**
     * Reading Phone.server here makes its first access happen once, before any test of the class
     * runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
