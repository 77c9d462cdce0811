/*
 * Drives the app on a simulated phone against the shared test server to check a course's detail
 * page. It covers reaching the page from the home list or a deep link, the pages shown for a
 * course locked behind a required course or taken off sale, losing access while a video plays, and
 * buying a course with coins. Each test boots the phone, signs a seed account in, opens pages, and
 * asserts on the visible texts, the views, and the server's store and request log.
 */
package com.renvabex.course.page.course_detail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renvabex.course.CourseKit
import com.renvabex.course.CourseKit.waitPage
import com.renvabex.course.CourseKit.PHONE
import com.renvabex.device.Phone
import com.renvabex.index.openMain
import com.renvabex.index.signIn
import com.renvabex.index.tapItem
import com.renvabex.order.OrderKit
import com.renvabex.server.enrollment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A course's detail page, its error pages, and buying the course with coins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CourseDetailTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Phone.
     */
    private val phone = Phone()

    /** Closes the app: a page left open would still take the live events of the next test */
    @After
    fun closeApp() = phone.close()

    @Test
    fun aCourseOpenedFromTheHomePageShowsItsCountsLearnersAndTabs() {
        phone.boot()
        signIn(PHONE)
        // openMain clears the Room singletons, launches, accepts the agreement, swipes through the
        // guide, and returns once a category list request is logged, so the home list is ready to
        // tap.
        phone.openMain()
        phone.tapItem("高效时间管理")
        phone.waitPage("CourseDetailActivity")
        // containsAll ignores order, so this checks that all six strings are present, not how they
        // are laid out.
        assertTrue(phone.texts().containsAll(listOf("高效时间管理", "共4节", "共26分钟", "1860人学习", "详情", "目录")))
        // the three learners' avatars, and the description on the first tab (no resume point yet)
        assertTrue(listOf("ivUserImg1", "ivUserImg2", "ivUserImg3").all { phone.view(it).isShown })
        assertEquals(0, (phone.view("sviewCommon") as ViewPager).currentItem)
        assertTrue(phone.texts().any { it.startsWith("《高效时间管理》") })
        // find returns null when no view has that id, so the buy bar is not in the layout at all
        // rather than merely hidden.
        assertTrue(phone.find("llBuy") == null)
    }

    @Test
    fun aLinkOpensTheCourseOrItsLearningPageOnTheTabItNames() {
        phone.boot()
        signIn(PHONE)
        phone.openMain()
        // The deep link is started while the main page is open, as a tapped link would be, and its
        // courseId picks the course.
        phone.start(Intent(Intent.ACTION_VIEW, Uri.parse("shanghaoke://course/detail?courseId=c101")))
        phone.waitPage("CourseDetailActivity")
        assertTrue(phone.texts().containsAll(listOf("高效时间管理", "共4节")))
        // Going back returns to the main page, so the second link starts from the same place.
        phone.back()

        // With type=2 the learning page opens on its second tab, so its pager is expected at index
        // 1.
        phone.start(Intent(Intent.ACTION_VIEW, Uri.parse("shanghaoke://course/course_learning?courseId=c101&type=2")))
        phone.waitPage("CourseLearningActivity")
        assertTrue(phone.texts().contains("高效时间管理"))
        assertEquals(1, (phone.view("viewPager") as ViewPager).currentItem)
    }

    @Test
    fun aCourseNotYetOpenOrTakenOffShowsItsPage() {
        phone.boot()
        signIn(PHONE)
        // c108 needs a required course to be finished first, so its page shows that prompt and a
        // button leading to the course list.
        CourseKit.openDetail(phone, "c108")
        assertTrue(phone.texts().contains("请先完成必学课程的学习"))
        phone.tap("去学习")
        phone.waitPage("GeneralCourseListActivity")

        CourseKit.openDetail(phone, "c115")
        assertTrue(phone.texts().contains("课程已下架"))
        // A course taken off sale gets no detail layout at all.
        assertTrue(phone.find("llCourseDetail") == null)
    }

    @Test
    fun losingThePermissionWhileWatchingShowsTheNoPermissionPage() {
        phone.boot()
        signIn(PHONE)
        // The enrollment is marked bought directly in the server's store, skipping payment, so the
        // second section can play.
        with(Phone.server.store) { enrollment(accountByPhone(PHONE)!!, course("c106")!!).bought = true }
        CourseKit.openDetail(phone, "c106")
        phone.tap("目录")
        phone.tap("1-2 议程设计")
        CourseKit.play(phone)
        // the purchase is taken back; the next progress report answers 70000
        Phone.server.progress(PHONE, "c106")!!.bought = false
        // Ten seconds of idle time give the player room to send a progress report, and the
        // server's answer brings up the no-permission page.
        phone.idle(10_000)
        assertTrue(phone.texts().containsAll(listOf("您暂无权限学习该课程", "返回首页")))
        assertFalse(CourseKit.run { phone.video }.isPlaying)
        // The log size is taken before the tap, so only requests made after it are searched.
        val logged = Phone.server.log.size
        phone.tap("返回首页")
        phone.waitPage("MainActivity")
        // the home page's categories load before the app closes
        phone.waitFor { Phone.server.log.drop(logged).any { it.startsWith("POST /api/category/list") } }
        phone.idle(500)
    }

    @Test
    fun buyingPaysTheServersOrderWithCoinsAndUnlocksTheCourse() {
        phone.boot()
        OrderKit.signIn(PHONE)
        OrderKit.topUp(3)
        val detail = CourseKit.openDetail(phone, "c102")
        assertTrue(phone.texts().contains("30学习币"))
        phone.tap("btnConfirmPay")
        // Paying first creates an order on the server; the settlement page is awaited for up to
        // 5000 ms.
        phone.waitFor(5000) { phone.activity!!.javaClass.simpleName == "SettlementDetailActivity" }
        // single() fails if there is more than one order, so the one tap must have made exactly
        // one order of 30.
        assertEquals(30, Phone.server.orders(PHONE).single().goodsAmount)

        phone.tap("btn_confirm_pay")
        // The settlement page's own pay button settles the order; the server then marks the
        // enrollment bought, and the detail page underneath hides its buy bar.
        assertTrue(Phone.server.progress(PHONE, "c102")!!.bought)
        assertEquals(View.GONE, detail.mBinding.llBuy.visibility)
        phone.back()
        // Going back lands on the same detail activity instance, so its state after the purchase
        // is what gets checked next.
        assertEquals(detail, phone.activity)
        // every section plays now: no buy prompt, no trial
        phone.tap("目录")
        phone.tap("1-2 创建第一张透视表")
        assertTrue(phone.dialogs.isEmpty())
        // The player loads the second section's video, which shows the tap was not refused.
        assertTrue(CourseKit.run { phone.player }.videoUrl!!.contains("vid-c102-2"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Reading Phone.server here makes the server ready before any test in the class runs.
            Phone.server
        }
    }
}
