/*
 * Checks the account-bind page. The phone number is shown masked. Tapping the bind row links an
 * openId on the server and flips the saved isWechat flag. A second tap asks for confirmation
 * before unlinking. status reads a TextView's text by view id.
 */
package com.renvabex.mine.page.setting.account_bind

import android.widget.TextView
import com.renvabex.device.Phone
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.MineKit
import com.renvabex.mine.MineKit.PHONE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** WeChat bound through its sign-in (the stand-in answers a code), then unbound after a confirm. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountBindTest {

    @Test
    fun weChatIsBoundThenUnboundAfterTheConfirm() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/account_bind")
        // Masked as the first three and last four digits around four asterisks.
        assertEquals("138****0000", status(phone, "tvPhone"))
        assertEquals("未绑定", status(phone, "tvWechatStatus"))

        // While unbound, the tap links the account right away with no dialog.
        phone.tap("llWechatBind")
        assertNotNull(Phone.server.account(PHONE)!!.wechatOpenId)
        assertEquals("已绑定", status(phone, "tvWechatStatus"))
        // The saved user is updated too: isWechat is 1 when bound and 2 after unbinding.
        assertEquals(1, UserUtils.getUserInfoBean()!!.isWechat)

        phone.tap("llWechatBind")
        // While bound, the tap opens a confirm dialog, and tvDialogRight unbinds.
        phone.tap("tvDialogRight")
        assertNull(Phone.server.account(PHONE)!!.wechatOpenId)
        assertEquals("未绑定", status(phone, "tvWechatStatus"))
        assertEquals(2, UserUtils.getUserInfoBean()!!.isWechat)
    }

    private fun status(phone: Phone, id: String) = (phone.view(id) as TextView).text.toString()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
