/*
 * Covers the SMS-code paths off the login gate: code sign-in reached from the password page,
 * registration of a number without an account, and the forgotten-password check. Each test starts
 * with loginGate().checkPhone, which leaves the app on whatever page the server's answer for that
 * number leads to. It then reads the code the test server recorded with lastSmsCode and types it
 * into passwordEdt, where typing alone submits it. Results are checked on the saved user, on
 * toasts and on Phone.server's log.
 */
package com.renvabex.login.page.login_send_code

import android.widget.EditText
import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils
import com.renvabex.login.R
import com.renvabex.login.checkPhone
import com.renvabex.login.loginGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** SMS sign-in, registration and password reset through /login/send_code, codes read from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SmsCodeTest {

    @Test
    fun smsSignInWithTheCodeTheServerSent() {
        val phone = loginGate().checkPhone("13800000000")
        phone.tap("tvCodeLogin")
        assertEquals("InputPhoneActivity", phone.activity!!.javaClass.simpleName)
        phone.tap("btnGetCode")
        assertEquals("LoginSendCodeActivity", phone.activity!!.javaClass.simpleName)
        // The expected text carries a leading space and the 3-4-4 grouping exactly as the page
        // renders the number.
        assertTrue(phone.texts().contains(" +86 138-0000-0000"))
        phone.type("passwordEdt", Phone.server.lastSmsCode("13800000000", 1)!!)
        assertEquals("13800000000", UserUtils.getUserInfoBean()!!.phone)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndClearsTheField() {
        val phone = loginGate().checkPhone("13800000000")
        phone.tap("tvCodeLogin")
        phone.tap("btnGetCode")
        val code = Phone.server.lastSmsCode("13800000000", 1)!!
        // Each digit is raised by one, with 9 wrapping to 0, so the typed code keeps its length
        // but differs in every position; for example 4092 becomes 5103.
        phone.type("passwordEdt", code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        // The toast holds the server's own message rather than a string resource, so it is
        // compared literally.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // After the failure the field is emptied, so a retry starts from nothing.
        assertEquals("", (phone.view("passwordEdt") as EditText).text.toString())
        assertNull(UserUtils.getUserInfoBean())
    }

    @Test
    fun aNewPhoneRegistersAndGoesOnToTheProfile() {
        val phone = loginGate().checkPhone("13912345678")
        // 13912345678 has no account, so the register option is offered; tapping it sends the code
        // read on the next line.
        phone.tap(phone.app.getString(R.string.login_once_register))
        phone.type("passwordEdt", Phone.server.lastSmsCode("13912345678", 2)!!)
        val account = Phone.server.account("13912345678")!!
        assertEquals(account.id, UserUtils.getUserInfoBean()!!.id)
    }

    @Test
    fun forgottenPasswordCodeIsCheckedBeforeSettingANewOne() {
        val phone = loginGate().checkPhone("13800000000")
        phone.tap("tvForgetPwd")
        assertTrue(phone.texts().contains(phone.app.getString(R.string.login_find_pwd)))
        // btnConfirm on the reset page uses the number carried over from the login gate.
        phone.tap("btnConfirm")
        phone.type("passwordEdt", Phone.server.lastSmsCode("13800000000", 5)!!)
        // Any log entry passes if it names the forgetPwd path and ends with a 200 status.
        assertTrue(Phone.server.log.any { it.startsWith("POST /api/user/forgetPwd") && it.endsWith("-> 200") })
        // 验证码留给设置新密码时再用
        assertNotNull(Phone.server.lastSmsCode("13800000000", 5))
    }

    @Test
    fun resetForAnUnregisteredPhoneSendsNoCode() {
        val phone = loginGate().checkPhone("13800000000")
        phone.tap("tvForgetPwd")
        phone.type("etPhone", "13912345679")
        phone.tap("btnConfirm")
        // An unregistered number gets the not-registered text on the reset page, and the null
        // lookup shows no code was sent.
        assertTrue(phone.texts().contains(phone.app.getString(R.string.login_phone_no_registers)))
        assertNull(Phone.server.lastSmsCode("13912345679", 5))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
