/*
 * Checks that the push switch on /mine/push_setting mirrors the server's pushSwitch for the
 * signed-in account. Toggling the switch saves the new value. The first test reopens the page to
 * see that value read back. The second replaces the saved token so the save is rejected, and the
 * switch reverts.
 */
package com.renvabex.mine.page

import android.widget.Switch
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

/** The push switch is read from the server, saved when toggled, and put back when saving fails. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushSettingTest {

    @Test
    fun theSwitchIsSavedAndFoundKeptAfterReopening() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/push_setting")
        // The server's account starts with the switch on.
        assertTrue(switch(phone).isChecked)
        phone.tap("swLike")
        // Turning the switch off stores 2 on the server, and the reopen below reads that back as
        // unchecked.
        assertEquals(2, Phone.server.account(PHONE)!!.pushSwitch)
        phone.back()
        MineKit.open(phone, "/mine/push_setting")
        assertFalse(switch(phone).isChecked)
    }

    @Test
    fun aFailedSaveTurnsTheSwitchBack() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/push_setting")
        // Only the saved token is replaced, so the page stays open while its next request is
        // refused by the server.
        UserUtils.saveUserInfo(UserUtils.getUserInfoBean()!!.copy(accessToken = "expired"))
        phone.tap("swLike")
        assertTrue(switch(phone).isChecked)
        // The server value stays at 1, and the switch above has been turned back on.
        assertEquals(1, Phone.server.account(PHONE)!!.pushSwitch)
    }

    private fun switch(phone: Phone) = phone.view("swLike") as Switch

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
