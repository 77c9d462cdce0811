/*
 * Simulates tapping a push notification through a stub of the Umeng push SDK and checks where the
 * app goes. A rank push sent while the guide is still up opens the study time rank page only after
 * the main page starts. A course push opens that course's learning page, with its id and index
 * flag in the intent.
 */
package com.renvabex.general.utils

import com.renvabex.device.Phone
import com.renvabex.general.bean.UserInfoBean
import com.umeng.message.UmengPushStub
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A push click opens the page its extras name, once the main page is open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushClickTest {

    /**
     * Gives the simple class name of the top activity; it fails if no activity is open.
     */
    private fun top(phone: Phone) = phone.activity!!.javaClass.simpleName

    @Test
    fun aCourseClickOpensItsLearningPageAndARankClickDuringTheStartWaitsForTheMainPage() {
        val phone = Phone().launch()
        // The user is saved straight through UserUtils with a server-issued token instead of
        // signing in through the UI.
        UserUtils.saveUserInfo(UserInfoBean(id = Phone.server.account("13800000000")!!.id, phone = "13800000000", accessToken = Phone.server.issueToken("13800000000")))
        phone.tap("tvDialogConfirm")
        // a click during the start (on the guide) waits for the main page
        UmengPushStub.click(phone.app, mapOf("type" to "3"))
        phone.idle()
        phone.swipe("viewPager")
        phone.swipe("viewPager")
        phone.tap("btnGuideStart")
        phone.waitFor { top(phone) == "StudyTimeRankActivity" }
        phone.back()

        UmengPushStub.click(phone.app, mapOf("type" to "2", "typeId" to "c101"))
        phone.waitFor { top(phone) == "CourseLearningActivity" }
        val intent = phone.activity!!.intent
        // getIntExtra falls back to 0 when the extra is missing, so reading 1 shows the flag was
        // set.
        assertEquals(listOf("c101", 1), listOf(intent.getStringExtra("courseId"), intent.getIntExtra("isShowIndex", 0)))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
