/*
 * Exercises password sign-in and the way the gate branches on account state. checkPhone on a known
 * number leads to the password page, where the private signIn extension types into etPwd and taps
 * btnLogin. Other numbers from the test server lead elsewhere. An unregistered one gets an offer
 * to register, and one without a password goes to the set-password page. Banned and cancelled ones
 * stop on the gate with a message. The gate's button state is also checked as fields are filled,
 * and the user saved in UserUtils shows whether anyone got signed in.
 */
package com.renvabex.login.page.pwdLogin

import android.widget.EditText
import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils
import com.renvabex.login.R
import com.renvabex.login.checkPhone
import com.renvabex.login.loginGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sign in with phone and password, from the login gate (/login/login) through /login/pwdLogin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PwdLoginTest {

    /**
     * Callers assert straight after this returns, so they rely on tap having let the request and
     * its result be handled.
     */
    private fun Phone.signIn(password: String) {
        type("etPwd", password)
        tap("btnLogin")
    }

    @Test
    fun passwordSignInSavesTheUserTheServerKnows() {
        val phone = loginGate().checkPhone("13800000000")
        assertEquals("PwdLoginActivity", phone.activity!!.javaClass.simpleName)
        phone.signIn("abc123")
        val user = UserUtils.getUserInfoBean()!!
        assertEquals(Phone.server.account("13800000000")!!.id, user.id)
        // A signed-in user must carry a non-empty token, not only the matching id.
        assertTrue(user.accessToken!!.isNotEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndSignsNobodyIn() {
        loginGate().checkPhone("13800000000").signIn("abc124")
        // Literal server message, compared as is.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertNull(UserUtils.getUserInfoBean())
    }

    @Test
    fun theLoginButtonsWaitForTheirFields() {
        val phone = loginGate()
        // btnLogin starts disabled while etPhone is empty and becomes enabled once a phone number
        // is typed.
        assertFalse(phone.view("btnLogin").isEnabled)
        phone.type("etPhone", "13800000000")
        assertTrue(phone.view("btnLogin").isEnabled)
        phone.tap("btnLogin")
        // 未勾选协议：提示且不去检查账号
        assertEquals(phone.app.getString(R.string.login_select_agreement), ShadowToast.getTextOfLatestToast())
        // Without the ticked agreement the tap only shows a toast; the top activity is still
        // LoginActivity, so no account check happened.
        assertEquals("LoginActivity", phone.activity!!.javaClass.simpleName)
        phone.tap("cbAgreement")
        phone.tap("btnLogin")
        // The tap has moved on to the next page, and that page's own btnLogin stays disabled until
        // etPwd has text.
        assertFalse(phone.view("btnLogin").isEnabled)
        phone.type("etPwd", "a b c")
        // Spaces are dropped as they are typed, so "a b c" is stored as "abc", and that still
        // enables the button.
        assertEquals("abc", (phone.view("etPwd") as EditText).text.toString())
        assertTrue(phone.view("btnLogin").isEnabled)
    }

    @Test
    fun anUnregisteredPhoneIsOfferedRegistration() {
        val phone = loginGate().checkPhone("13800000000")
        // The number is replaced on the password page with one the server does not know, so the
        // sign-in below is answered with the register offer.
        phone.type("etPhone", "13912345670")
        phone.signIn("abc123")
        assertTrue(phone.texts().contains(phone.app.getString(R.string.login_phone_no_register_go_register)))
        phone.tap(phone.app.getString(R.string.login_once_register))
        assertEquals("LoginSendCodeActivity", phone.activity!!.javaClass.simpleName)
        // Registering from that offer makes the server record a code for the new number.
        assertTrue(Phone.server.lastSmsCode("13912345670", 2) != null)
    }

    @Test
    fun anAccountWithoutPasswordIsSentToSetOne() {
        val phone = loginGate().checkPhone("13800000003")
        phone.signIn("abc123")
        // 13800000003 has no password, so the sign-in attempt shows the not-set text and a button
        // that leads to setting one.
        assertTrue(phone.texts().contains(phone.app.getString(R.string.login_no_set_pwd)))
        phone.tap(phone.app.getString(R.string.login_go_settting))
        assertEquals("FindPasswordActivity", phone.activity!!.javaClass.simpleName)
        assertTrue(phone.texts().contains(phone.app.getString(R.string.logn_set_password)))
    }

    @Test
    fun bannedAndCancelledAccountsAreStoppedAtThePhone() {
        val phone = loginGate().checkPhone("13800000001")
        // 13800000001 is stopped at checkPhone itself, before any password page, and the banned
        // text is shown.
        assertTrue(phone.texts().contains(phone.app.getString(R.string.login_account_has_been_banned)))
        phone.tap(phone.app.getString(R.string.got_it))
        phone.type("etPhone", "13800000002")
        // After the dialog is dismissed, the same gate is reused with another number; the
        // cancelled text appears and LoginActivity stays on top.
        phone.tap("btnLogin")
        assertTrue(phone.texts().contains(phone.app.getString(R.string.login_account_cancelled)))
        assertEquals("LoginActivity", phone.activity!!.javaClass.simpleName)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
