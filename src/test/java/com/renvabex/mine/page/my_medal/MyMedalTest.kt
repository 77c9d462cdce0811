/*
 * Opens my medals for the signed-in user and checks the earned count and the progress text for the
 * next medal. It then taps a medal and swipes the detail pager from the first of two medals to the
 * second.
 */
package com.renvabex.mine.page.my_medal

import com.renvabex.device.Phone
import com.renvabex.mine.MineKit
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My medals and the next ones to earn; a medal opens the detail pager. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyMedalTest {

    @Test
    fun medalsAndTheNextOnesAreListedAndAMedalOpensThePager() {
        val phone = Phone().boot()
        MineKit.signIn()
        MineKit.open(phone, "/mine/my_medal")
        MineKit.sees(phone, "已经获得2枚勋章", "还需再学习2小时8分钟，达到累计学习3小时", "累计学习10分钟", "连续学习3天")
        // ll_root is a medal row, and tapping it opens the detail page at the first medal.
        phone.tap("ll_root")
        assertEquals("MedalDetailActivity", MineKit.top(phone))
        MineKit.sees(phone, "1/2", "累计学习10分钟勋章")
        // a finger swipes the pager to the next medal
        val pager = (phone.view("banner") as Banner<*, *>).viewPager2
        pager.beginFakeDrag()
        // A leftward drag of 60% of the pager's width, more than half a page, so release moves on
        // to the next page.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        // Half a second of idle lets the pager settle before the counter is read.
        phone.idle(500)
        MineKit.sees(phone, "2/2", "连续学习3天勋章")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
