/*
 * Drives sign-in through a third-party icon on the login gate. bindPage ticks the agreement, taps
 * an icon and checks that the bind page opened. Each test then types a phone number there and
 * follows it to a bound account, a new registration or a refusal. Outcomes are read straight from
 * Phone.server's accounts and sent codes, and from the user saved by UserUtils. The companion
 * reads Phone.server once before the class's tests, so whatever its first access sets up happens
 * before any phone boots.
 */
package com.renvabex.login.page.login

import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils
import com.renvabex.login.R
import com.renvabex.login.loginGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** WeChat and WeCom sign-in through their stand-ins, then /login/bindPhone binds or registers a phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ThirdLoginTest {

    /** The login gate, the agreement ticked, a sign-in icon tapped: a new openId lands on the bind page. */
    private fun bindPage(icon: String): Phone {
        val phone = loginGate()
        // The agreement is ticked before the icon tap, and the test expects that single icon tap
        // to reach the bind page with no step in between.
        phone.tap("cbAgreement")
        phone.tap(icon)
        // Compared by simple class name, so the check does not depend on the activity's package.
        assertEquals("BindPhoneActivity", phone.activity!!.javaClass.simpleName)
        return phone
    }

    @Test
    fun weChatSignInBindsAnExistingPhone() {
        val phone = bindPage("ivWechat")
        phone.type("etPhone", "13800000000")
        phone.tap("btnNext")
        // Typing the code is the last step; no further tap follows before the server's account is
        // read, so entering the code alone completes the bind.
        phone.type("passwordEdt", Phone.server.lastSmsCode("13800000000", 4)!!)
        val account = Phone.server.account("13800000000")!!
        // Only the prefix is fixed by this test, and it shows which provider's id field was
        // filled.
        assertTrue(account.wechatOpenId!!.startsWith("wx-openid-"))
        assertEquals(account.id, UserUtils.getUserInfoBean()!!.id)
    }

    @Test
    fun weComSignInRegistersANewPhone() {
        val phone = bindPage("ivEnpWechat")
        phone.type("etPhone", "13912340000")
        phone.tap("btnNext")
        // This number has no account, so the bind page offers registration; tapping the register
        // text, found by its string resource, sends the code read on the next line.
        phone.tap(phone.app.getString(R.string.login_once_register))
        phone.type("passwordEdt", Phone.server.lastSmsCode("13912340000", 2)!!)
        val account = Phone.server.account("13912340000")!!
        assertTrue(account.wecomOpenId!!.startsWith("ww-openid-"))
        assertEquals(account.id, UserUtils.getUserInfoBean()!!.id)
    }

    @Test
    fun aPhoneAlreadyBoundToWeChatIsRefused() {
        val phone = bindPage("ivWechat")
        phone.type("etPhone", "13800000004")
        phone.tap("btnNext")
        // A number already linked through this icon's provider is refused at btnNext with a toast,
        // and the null lookup below shows no code went out.
        assertEquals(phone.app.getString(R.string.login_third_is_binding), ShadowToast.getTextOfLatestToast())
        assertNull(Phone.server.lastSmsCode("13800000004", 4))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
