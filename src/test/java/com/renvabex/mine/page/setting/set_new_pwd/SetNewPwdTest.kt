/*
 * Checks the new-password page. A helper types both fields, and each test reads the confirm
 * button's enabled state, the latest toast, the server's stored password and the top activity. The
 * success test opens the settings page first, so that settings is left on top when the password
 * page closes.
 */
package com.renvabex.mine.page.setting.set_new_pwd

import com.renvabex.device.Phone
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

/** A new password is set when both fields match, have 6+ characters, a digit and a letter; else the toasts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SetNewPwdTest {

    @Test
    fun aValidPasswordIsSavedAndThePageCloses() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/setting")
        MineKit.open(phone, "/mine/setting_new_pwd")
        enter(phone, "learn2024", "learn2024")
        phone.tap("btnConfirm")
        assertEquals("learn2024", Phone.server.account(PHONE)!!.password)
        assertEquals("密码设置成功", MineKit.toast())
        assertEquals("SettingActivity", MineKit.top(phone))
    }

    @Test
    fun theRulesRefuseShortMismatchedDigitOnlyAndLetterOnlyPasswords() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/setting_new_pwd")
        // With a space in the first field and different lengths, the button stays disabled, so no
        // tap is tried.
        enter(phone, "ab 1 2", "ab12")
        assertFalse(phone.view("btnConfirm").isEnabled)
        // Five characters in the first field against six in the second also keep the button
        // disabled.
        enter(phone, "abc12", "abc123")
        assertFalse(phone.view("btnConfirm").isEnabled)
        // Equal lengths with different text enable the button; the mismatch is reported only on
        // the tap, as a toast.
        enter(phone, "abc123", "abc124")
        phone.tap("btnConfirm")
        assertEquals("两次密码输入不一致", MineKit.toast())
        // Six digits and six letters both pass the length and match checks but lack the mix, and
        // each gets the hint string as its toast.
        for (pwd in listOf("123456", "abcdef")) {
            enter(phone, pwd, pwd)
            phone.tap("btnConfirm")
            assertEquals(phone.app.getString(com.renvabex.mine.R.string.mine_input_pwd_hint), MineKit.toast())
        }
        // The server still holds abc123 and the page is still open, so none of the refused
        // attempts saved anything.
        assertEquals("abc123", Phone.server.account(PHONE)!!.password)
        assertTrue(MineKit.top(phone) == "SetNewPwdActivity")
    }

    /**
     * Fills the password and then the confirmation; the tests call it several times on one open
     * page.
     */
    private fun enter(phone: Phone, pwd: String, confirm: String) {
        phone.type("etPwd", pwd)
        phone.type("etConfirmPwd", confirm)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
