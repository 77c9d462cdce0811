package com.renvabex.reusemodule.page.medal.agin_show_dialog

import com.renvabex.device.Phone
import com.renvabex.reusemodule.SharedKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 46: medal and certificate ids from progress queue their pop-ups, medals first, one at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AginShowMedalHelperTest {

    @Test
    fun aMedalShowsItsDetailThenTheCertificateLeadsToTheList() {
        val phone = Phone().boot()
        SharedKit.signIn()
        SharedKit.startToMain(phone)
        phone.dialogs.forEach { it.dismiss() }
        AginShowMedalHelper.addShowMedalList(arrayListOf(1))
        // while the medal waits its 500 ms of real time, the certificate only joins the queue
        AginShowMedalHelper.addShowCertificate(arrayListOf(7))
        phone.waitFor { Phone.server.log.any { it.startsWith("POST /api/medal/detail") } }
        phone.idle()
        assertTrue(phone.dialogs.last() is AginShowMedalDialog)
        phone.tap("ivClose")
        assertTrue(phone.texts().contains("恭喜你获得一张课程证书"))
        phone.tap("去查看")
        phone.waitFor { phone.activity?.javaClass?.simpleName == "MyCertificateListActivity" }
        assertEquals(7, phone.activity!!.intent.getIntExtra("certificateId", 0))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
