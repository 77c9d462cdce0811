/*
 * Checks the my-courses page opened from the mine tab's learning counter. It must open on the
 * learning tab, and its three tab lists must hold the account's courses split into all, learning
 * and finished. The lists are checked on first open, and again after the phone rotates and the
 * fragments are recreated.
 */
package com.renvabex.course.page.my_course

import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.renvabex.device.Phone
import com.renvabex.index.openMain
import com.renvabex.index.signIn
import com.renvabex.index.tapItem
import com.renvabex.widget.adapter.ViewFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My courses (all / learning / finished), from the mine tab's learning counters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyCourseActivityTest {

    @Test
    fun theLearningCounterOpensMyLearningCourses() {
        val phone = Phone().boot()
        signIn("13800000000")
        phone.openMain().tapItem("我的")
        phone.tap("layoutStudying")
        assertEquals("MyCourseActivity", phone.activity!!.javaClass.simpleName)
        // Tab 1 is the learning list, the one behind the counter that was tapped.
        assertEquals(1, (phone.view("tabLayout") as SlidingTabLayout).currentTab)
        val tabs = (phone.view("viewPager") as ViewPager).adapter as ViewFragmentAdapter
        // The fragments are read through the adapter's getItem for indexes 0 to 2, giving each
        // tab's titles in order.
        val lists = (0..2).map { i -> (tabs.getItem(i) as MyCourseListFragment).adapter!!.data.map { it.title } }
        assertEquals(listOf(listOf("沟通的艺术", "职场礼仪"), listOf("职场礼仪"), listOf("沟通的艺术")), lists)
    }

    @Test
    fun eachTabKeepsItsCoursesWhenThePhoneTurns() {
        val phone = Phone().boot()
        signIn("13800000000")
        phone.openMain().tapItem("我的")
        phone.tap("layoutStudying")
        phone.rotate()
        val restored = (phone.activity as MyCourseActivity).supportFragmentManager.fragments.filterIsInstance<MyCourseListFragment>()
        // After rotation the restored fragments come from the fragment manager, not the adapter,
        // and sorting by tag is relied on to put them back in tab order.
        val lists = restored.sortedBy { it.tag }.map { f -> f.adapter!!.data.map { it.title } }
        assertEquals(listOf(listOf("沟通的艺术", "职场礼仪"), listOf("职场礼仪"), listOf("沟通的艺术")), lists)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
