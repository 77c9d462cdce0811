/*
 * Runs the first login for an unregistered number. The login module's gate checks the phone, the
 * register option sends a code, and entering that code lands on the profile-completion page. On
 * that page the start button stays disabled, and back does not leave, until a password is set
 * through the password page. The nickname is then set, and the start button saves both to the
 * server and opens the main screen.
 */
package com.renvabex.mine.page.setting.set_user_data

import android.widget.TextView
import com.renvabex.device.Phone
import com.renvabex.login.R
import com.renvabex.login.checkPhone
import com.renvabex.login.loginGate
import com.renvabex.mine.MineKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile completion: after registering, a password must be set before "立即学习" saves the nickname. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SetUserDataTest {

    @Test
    fun aNewUserSetsAPasswordAndNicknameThenStartsLearning() {
        val mobile = "13900000011"
        val phone = loginGate().checkPhone(mobile)
        phone.tap(phone.app.getString(R.string.login_once_register))
        phone.type("passwordEdt", Phone.server.lastSmsCode(mobile, 2)!!)
        // Waits, because the code entry reaches the profile page only after the server has
        // answered.
        phone.waitFor { phone.activity?.javaClass?.simpleName == "SetUserDataActivity" }
        assertFalse(phone.view("btnSoonLearn").isEnabled)
        // Back is refused here: the profile page is still on top afterwards.
        phone.back()
        assertEquals("SetUserDataActivity", MineKit.top(phone))

        phone.tap("llPassword")
        phone.type("etPwd", "start123")
        phone.type("etConfirmPwd", "start123")
        phone.tap("btnConfirm")
        assertEquals("SetUserDataActivity", MineKit.top(phone))
        // The password row shows a mask, not the password itself.
        assertEquals("********", (phone.view("tvPassword") as TextView).text.toString())
        assertTrue(phone.view("btnSoonLearn").isEnabled)

        phone.tap("llNickname")
        phone.type("etContent", "新同学")
        phone.tap("tvDialogRight")
        phone.tap("btnSoonLearn")
        val account = Phone.server.account(mobile)!!
        // Comparing pairs checks the saved name and the saved password in one assertion.
        assertEquals("新同学" to "start123", account.name to account.password)
        assertEquals("MainActivity", MineKit.top(phone))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
