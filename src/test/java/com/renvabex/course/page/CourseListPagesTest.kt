/*
 * Robolectric tests that open the course list pages from the recommend page and check the titles
 * held in each list's adapter. The fixed 360x640dp xhdpi screen decides which parts lie below the
 * fold, which the ranking test has to scroll to.
 */
package com.renvabex.course.page

import com.flyco.tablayout.SlidingTabLayout
import com.renvabex.course.page.general_course_list.FreeCourseListFragment
import com.renvabex.course.page.general_course_list.WillLearnCourseListFragment
import com.renvabex.course.page.hot_course_list.BuyRankCourseListFragment
import com.renvabex.course.page.hot_course_list.StudyRankCourseListFragment
import com.renvabex.device.Phone
import com.renvabex.index.fragments
import com.renvabex.index.openMain
import com.renvabex.index.signIn
import com.renvabex.reusemodule.page.course_list.BaseCourseListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The free / will-learn lists and the hot rankings, opened from the recommend page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CourseListPagesTest {

    /**
     * single() fails unless exactly one fragment of type F is present, and !! fails if that
     * fragment has no adapter yet.
     */
    private inline fun <reified F : BaseCourseListFragment> Phone.titles() = fragments().filterIsInstance<F>().single().adapter!!.data.map { it.title }

    @Test
    fun freeAndWillLearnListsOpenFromTheRecommendPage() {
        val phone = Phone().boot()
        signIn("13800000000")
        phone.openMain()
        phone.tap("ivWillCourse")
        assertEquals("GeneralCourseListActivity", phone.activity!!.javaClass.simpleName)
        assertEquals(listOf("信息安全意识"), phone.titles<WillLearnCourseListFragment>())
        // Going back returns to the recommend page before the second list is opened.
        phone.back()
        phone.tap("moreText")
        assertTrue(phone.texts().contains("免费课程"))
        val titles = phone.titles<FreeCourseListFragment>()
        // The free list must hold exactly ten titles, and the three named titles must be among
        // them.
        assertEquals(10, titles.size)
        assertTrue(titles.containsAll(listOf("高效时间管理", "沟通的艺术", "Word 排版技巧")))
    }

    @Test
    fun hotRankingsOpenOnTheTabThatWasTapped() {
        // This test opens the main page directly, without calling boot or signIn.
        val phone = Phone().openMain()
        // the rankings lie below the screen: a finger drags the page up to its end, then back down to them
        phone.swipeUp("scrollView")
        phone.swipeDown("scrollView")
        phone.tap("ll_hot_rank_all")
        assertEquals("HotCourseListActivity", phone.activity!!.javaClass.simpleName)
        // Both ranking fragments are read below, so both must already be among fragments() while
        // only tab 0 is selected.
        assertEquals(0, (phone.view("tabLayout") as SlidingTabLayout).currentTab)
        assertEquals("PPT 设计进阶", phone.titles<BuyRankCourseListFragment>().first())
        assertEquals("新员工入职必修课", phone.titles<StudyRankCourseListFragment>().first())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // This is read once before any test in the class runs; the value itself is not kept.
            Phone.server
        }
    }
}
