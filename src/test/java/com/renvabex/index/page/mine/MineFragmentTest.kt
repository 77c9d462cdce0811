/*
 * Checks the mine tab. A signed-in seed account sees its name and course counts, with the
 * certificate, medal and unread message numbers matched against what the server holds for that
 * phone. A signed-out user sees the sign-in prompt, zero courses and no data row. The tab's
 * content also survives a rotation.
 */
package com.renvabex.index.page.mine

import com.renvabex.device.Phone
import com.renvabex.index.openMain
import com.renvabex.index.signIn
import com.renvabex.index.tapItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mine tab's profile summary and counters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineFragmentTest {

    /**
     * Reads the text of the TextView with the given id; it fails if that view is not a TextView.
     */
    private fun Phone.text(id: String) = (view(id) as android.widget.TextView).text.toString()

    @Test
    fun aSignedInUserSeesTheirCounters() {
        val phone = Phone().boot()
        signIn("13800000000")
        phone.openMain().tapItem("我的")
        assertEquals("张三", phone.text("tvMineName"))
        assertEquals(listOf("1门", "1门"), listOf(phone.text("tvStudyingNum"), phone.text("tvEndNum")))
        val server = Phone.server
        // The expected numbers come from the server's own data, so the test follows any change to
        // the seed accounts.
        assertEquals(server.certificates("13800000000").size.toString(), phone.text("tvCertificateNum"))
        assertEquals(server.medalIds("13800000000").size.toString(), phone.text("tvMedalNum"))
        // Unread messages are the ones whose isSee is 0.
        assertEquals(server.messages("13800000000").count { it.isSee == 0 }.toString(), phone.text("tvMessageNum"))
    }

    @Test
    fun signedOutShowsTheSignInPromptAndZeros() {
        val phone = Phone().openMain()
        phone.tapItem("我的")
        assertEquals("点击登录", phone.text("tvMineName"))
        assertEquals("0门", phone.text("tvStudyingNum"))
        // When signed out, the data row is absent from the view tree, not merely hidden.
        assertFalse(phone.find("layoutDataNumber") != null)
    }

    @Test
    fun theMineTabStaysOnScreenWhenThePhoneTurns() {
        val phone = Phone().openMain()
        phone.tapItem("我的")
        // After rotate, the name is read again from the recreated views.
        phone.rotate()
        assertEquals("点击登录", phone.text("tvMineName"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
