package com.renvabex.index.page.index

import android.content.Intent
import com.renvabex.common.utils.live_event.MessageDispatcher
import com.renvabex.device.Phone
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.index.fragments
import com.renvabex.index.openMain
import com.renvabex.index.page.index.catalog_course_list.CatalogCourseListFragment
import com.renvabex.index.signIn
import com.renvabex.reusemodule.db.AppDaoBase
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The home tabs come from the server's categories (cached in Room); a category tab lists its courses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class IndexFragmentTest {

    /** The first category's list, once it shows [size] courses. */
    private fun Phone.categoryList(size: Int): CatalogCourseListFragment {
        waitFor { fragments().any { it is CatalogCourseListFragment && it.categoryId == "cat1" && it.adapter?.data?.size == size } }
        return fragments().filterIsInstance<CatalogCourseListFragment>().first { it.categoryId == "cat1" }
    }

    private fun Phone.courseListCalls() = Phone.server.log.count { it.startsWith("POST /api/course/list") }

    /** The cached categories of a user, read off the main thread as Room wants. */
    private fun cached(userId: Int) = Executors.newSingleThreadExecutor().submit<List<String>> {
        AppDaoBase.getInstance(Phone().app).categoryClassDao().getCategoryClassList(userId).map { it.name }
    }.get()

    @Test
    fun categoryTabsListTheirCoursesAndLoadTheNextPageOnSwipeUp() {
        val phone = Phone().openMain()
        assertTrue(phone.screen(), phone.texts().containsAll(listOf("推荐", "职场技能", "办公软件", "管理与领导力", "安全与合规")))
        phone.swipe("viewPager")
        phone.categoryList(10)
        assertTrue(phone.texts().contains("高效时间管理"))
        // the pager's scroll and the first page's refresh settle on screen before a finger drags up over the list
        phone.idle(1000)
        phone.swipeUp("recyclerView")
        phone.categoryList(11)
    }

    @Test
    fun loadMoreStopsAtTheTotal() {
        val phone = Phone().openMain()
        phone.swipe("viewPager")
        val list = phone.categoryList(10)
        // load-more starts only once the first page's refresh has settled
        phone.waitFor { list.mBinding!!.refreshLayout.state == RefreshState.None && list.mBinding!!.refreshLayout.autoLoadMore() }
        phone.categoryList(11)
        val calls = phone.courseListCalls()
        list.mBinding!!.refreshLayout.autoLoadMore()
        phone.idle(1000)
        assertEquals(calls, phone.courseListCalls())
        assertEquals(11, list.adapter!!.data.size)
    }

    @Test
    fun eachUsersCategoriesAreSavedBackToRoom() {
        val phone = Phone().openMain()
        val names = listOf("推荐", "职场技能", "办公软件", "管理与领导力", "安全与合规")
        phone.waitFor { cached(0) == names }
        signIn("13800000000")
        MessageDispatcher.dispatch(Intent().putExtra("what", LiveEventConstant.USER_UPDATE_EVENT))
        phone.waitFor { cached(1) == names }
        assertEquals(names, cached(0))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Phone.server
        }
    }
}
