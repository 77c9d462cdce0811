package com.renvabex.reusemodule.page.medal.agin_show_dialog

import com.renvabex.course.CourseKit
import com.renvabex.device.Phone
import com.renvabex.reusemodule.SharedKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Medal and certificate ids from progress queue their pop-ups, medals first, one at a time. */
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
        phone.waitFor { phone.dialogs.lastOrNull() is AginShowMedalDialog }
        phone.idle()
        phone.tap("ivClose")
        assertTrue(phone.texts().contains("恭喜你获得一张课程证书"))
        phone.tap("去查看")
        phone.waitFor { phone.activity?.javaClass?.simpleName == "MyCertificateListActivity" }
        assertEquals(7, phone.activity!!.intent.getIntExtra("certificateId", 0))
    }

    @Test
    fun aMedalEarnedByWatchingPopsUpAndItsPictureIsSavedOnceStorageIsAllowed() {
        // 吴九 is 10 s of study short of the first medal, less the 1 s that each report at play start sends; the
        // player counts whole seconds of the wall clock, so its 10 s report says 9 to 11 s
        val phone = Phone().boot().apply { realTime = true }
        SharedKit.signIn("13800000006")
        CourseKit.openDetail(phone, "c101")
        CourseKit.play(phone)
        phone.idle(10_500)
        phone.waitFor { phone.dialogs.lastOrNull() is AginShowMedalDialog }
        assertTrue(Phone.server.log.any { it.startsWith("progress 13800000006") && Regex("playTime=(9|10|11) ") in it })
        assertEquals(listOf(1), Phone.server.medalIds("13800000006"))
        phone.tap("btnSave")
        phone.waitFor { phone.find("去开启") != null }
        phone.tap("去开启")
        phone.answerPermissions(true)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(phone.view("ivSavedImage").isShown)
        // closed, as the helper's queue (a static) must be for the next test
        phone.tap("ivClose")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
