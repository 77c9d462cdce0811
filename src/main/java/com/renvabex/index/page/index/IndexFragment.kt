/*
 * Home screen that shows one tab and one pager page per course category, with a fixed recommend
 * category first. initData first shows categories cached in the local repository, or only the
 * recommend entry when the cache is empty, and then requests fresh categories through
 * IndexViewModel. A successful request replaces the list, writes it back to the cache and rebuilds
 * the pager. A failed request shows a network empty view only when nothing beyond the recommend
 * entry is loaded. Tab taps, page swipes and picks in the all-classify dialog all go through
 * switchSelect.
 */
package com.renvabex.index.page.index

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.common.component.ComponentHolder
import com.example.common.page.BaseFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.data.MVVMConstant
import com.renvabex.general.utils.UserUtils
import com.renvabex.index.R
import com.renvabex.index.databinding.FragmentIndexBinding
import com.renvabex.index.page.index.all_classify.AllClassifyDialog
import com.renvabex.index.page.index.catalog_course_list.CatalogCourseListFragment
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean
import com.renvabex.reusemodule.db.categoryClass.CategoryClassRepository
import com.renvabex.widget.adapter.ViewFragmentAdapter
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showNetEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Description:
 * 首页fragment
 */
class IndexFragment : BaseFragment<FragmentIndexBinding>() {

    /**
     * Tab titles, kept index-aligned with courseFragmentList; both are rebuilt together in
     * initViewPager and handed to the same adapter.
     */
    private val courseList: ArrayList<String> by lazy { ArrayList() }
    private val courseFragmentList: ArrayList<Fragment> by lazy { ArrayList() }
    /**
     * Stays null until initData or a successful request sets it; initViewPager asserts it is
     * non-null, so it must be assigned before the pager is built.
     */
    private var categoryClassList: ArrayList<CategoryClassBean>? = null
    private val indexViewModel by lazy { IndexViewModel(this) }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_index
    }

    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)
        val action = intent?.getIntExtra("what", 0)
        when (action) {
            LiveEventConstant.USER_UPDATE_EVENT -> {
                //用户变化时重新请求分类
                if (userId != UserUtils.getId()) {
                    initCategoryClassList()
                    userId = UserUtils.getId()
                }
            }
        }
    }

    /**
     * The user whose categories are currently shown; a user update event refetches categories only
     * when the current id differs from this.
     */
    var userId = 0

    override fun initData() {
        //启动崩溃次数过多时提示更新app
        if (MvSaveUtil.getData(MVVMConstant.MAIN_CRASH_NUMBER, 0).isJudgeNull() >= 7) {
            val string = getString(R.string.app_start_error_update_app)
            showToast(string)
            // Returning here skips all category loading, so categoryClassList stays null and the
            // pager is never built.
            return
        }
        userId = UserUtils.getId()
        // Runs on the main thread and switches to IO only for the database read, so the view work
        // after it stays on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val categoryDbList = withContext(Dispatchers.IO) {
                CategoryClassRepository.getInstance(ComponentHolder.getApplicationContext())
                    .getCategoryList()
            }
            if (categoryDbList.isVEmpty()) {
                initCategoryData()
            } else {
                categoryClassList = categoryDbList as ArrayList<CategoryClassBean>?
            }
            // Builds tabs from the cache or the fallback first, so pages show before the network
            // result; initCategoryClassList then rebuilds them on success.
            initViewPager()
            initCategoryClassList()
        }
    }

    /**
     * 分类获取
     */
    @Synchronized
    private fun initCategoryClassList() {
        indexViewModel.getCategoryClassList({
            if (it == null) {
                return@getCategoryClassList
            }
            // An empty items value is swapped for a new list, so the addAll below receives a list
            // and only the recommend tab results.
            if (it.items.isVEmpty()) {
                it.items = ArrayList()
            }
            mBinding?.ivClassify?.Visible()
            categoryClassList = ArrayList()
            // The recommend entry is always placed at index 0 with an empty id. For example,
            // fetched items [A, B] give [recommend, A, B], which means three tabs.
            categoryClassList?.add(0, CategoryClassBean("", ComponentHolder.getApplicationContext().getString(R.string.recommend), 0))
            categoryClassList?.addAll(it.items!!)
            //保存到数据库
            val saveList = categoryClassList!!
            // Each entry is stamped with the current user id, and the old rows are deleted before
            // the new ones are added, so the cache holds only this result.
            GlobalScope.launch {
                saveList.forEach { itCategory ->
                    itCategory.userId = UserUtils.getId()
                }
                CategoryClassRepository.getInstance(ComponentHolder.getApplicationContext())
                        .deleteCategoryList()

                CategoryClassRepository.getInstance(ComponentHolder.getApplicationContext())
                        .addCategoryList(saveList)
            }
            initViewPager()
        }, { code, msg ->
            if (categoryClassList?.size!! > 1) {
                return@getCategoryClassList
            }
            mBinding?.ivClassify?.Gone()
            mBinding?.viewPager?.Gone()
            // The retry action restores the pager, asks the recommend page to reload through a
            // live event, and requests the categories again.
            mBinding?.emptyLayout?.showNetEmpty(false) {
                mBinding?.viewPager?.Visible()
                mBinding?.emptyLayout?.hideEmpty()
                //请求列表数据
                sendLiveEvent(LiveEventConstant.RECOMMEND_RELOAD)
                initCategoryClassList()
            }
        })
    }

    /**
     * Fallback list holding only the recommend entry, so the pager always has at least one page.
     */
    private fun initCategoryData() {
        categoryClassList = ArrayList()
        categoryClassList?.add(0, CategoryClassBean("", ComponentHolder.getApplicationContext().getString(R.string.recommend), 0))
    }

    private fun initViewPager() {
        courseList.clear()
        removeFragment()

        categoryClassList!!.forEach { itCategory ->
            courseList.add(itCategory.name)
            // Page type is chosen by name, not by id. A category whose name equals the recommend
            // string gets a RecommendFragment, and every other category gets a catalog list for
            // its id.
            if (itCategory.name == ComponentHolder.getApplicationContext().getString(R.string.recommend)) {
                courseFragmentList.add(RecommendFragment())
            } else {
                courseFragmentList.add(CatalogCourseListFragment().apply {
                    setData(itCategory.id)
                })
            }
        }

        // When the fragment is detached, the lists are rebuilt but no adapter is attached.
        if (activity == null)
            return

        // Clearing the adapter first makes the ViewPager drop the old adapter before the new
        // fragment list is attached.
        mBinding?.viewPager?.adapter = null
        mBinding?.viewPager?.adapter = ViewFragmentAdapter(
                childFragmentManager, courseFragmentList,
                courseList)
        // Keeps every category page alive, so switching tabs does not destroy and recreate pages.
        mBinding?.viewPager?.offscreenPageLimit = courseFragmentList.size
        mBinding?.tabLayout?.setViewPager(mBinding?.viewPager)
        mBinding?.tabLayout?.currentTab = 0
        mBinding?.tabLayout?.notifyDataSetChanged()
    }

    private fun removeFragment() {
        // Removal is skipped after state is saved. The list is still cleared, so any old fragments
        // stay in the manager.
        if (!childFragmentManager.isStateSaved) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            for (currentFragment in courseFragmentList) {
                fragmentTransaction.remove(currentFragment)
            }
            fragmentTransaction.commitAllowingStateLoss()
            // Runs the removal at once, so the new adapter does not find the old child fragments
            // still attached.
            childFragmentManager.executePendingTransactions()
        }
        courseFragmentList.clear()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutParams = mBinding?.statusBarView?.layoutParams
        // Sizes the spacer view to the status bar height.
        layoutParams?.height = ScreenUtils.getStatusBarHeight()

        mBinding?.searchLayout?.onClick {
            goPage("/index/search")
        }

        mBinding?.ivClassify?.onClick {
            context?.let {
                // The dialog opens only when categories exist; the index it returns selects the
                // matching tab and runs switchSelect.
                if (categoryClassList.isVNotEmpty()) {
                    AllClassifyDialog(it, categoryClassList!!) {
                        mBinding?.tabLayout?.setCurrentTab(it)
                        switchSelect(it)
                    }.show()
                }
            }
        }

        mBinding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding?.viewPager?.setCurrentItem(position, false)
                switchSelect(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                if (mBinding?.viewPager != null) {
                    mBinding?.tabLayout?.currentTab = position
                    switchSelect(position)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        })
    }

    /**
     * 分类切换
     */
    private fun switchSelect(position: Int) {
        // The position must be valid in courseFragmentList; tabs and pages are built from that
        // same list, which keeps them aligned. Only catalog pages refresh their data.
        if (courseFragmentList[position] is CatalogCourseListFragment) {
            (courseFragmentList[position] as CatalogCourseListFragment).refreshListData()
        }
        //分类切换事件发射
        sendLiveEvent(LiveEventConstant.INDEX_SWITCHOVER) {
            it.putExtra("position", position)
        }
    }

    override fun onDestroy() {
        // Detaches the child pages and the adapter before the base class tears down the fragment.
        removeFragment()
        mBinding?.viewPager?.adapter = null
        super.onDestroy()
    }
}
