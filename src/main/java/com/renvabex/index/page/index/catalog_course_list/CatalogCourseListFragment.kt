/*
 * Lists the courses of one category and keeps a local database copy of them. The caller first sets
 * categoryId with setData, then calls refreshListData. That method shows cached rows if any exist,
 * or else fetches page 1. Fetches go through CatalogCourseListViewModel, whose LiveData feeds the
 * base list. Each successful page is written back to the cache in onSuccess.
 */
package com.renvabex.index.page.index.catalog_course_list

import com.example.common.component.ComponentHolder
import com.renvabex.common.utils.isVEmpty
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.general.utils.UserUtils
import com.renvabex.resource.R
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.reusemodule.db.course.CourseRepository
import com.renvabex.reusemodule.page.course_list.BaseCourseListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CatalogCourseListFragment : BaseCourseListFragment() {

    override fun initNView() {

    }

    override fun initNData() {

    }

    /**
     * Used as the network filter and as the database key, so it must be set before any fetch or
     * refresh.
     */
    var categoryId = ""

    private val courseViewModel by lazy { CatalogCourseListViewModel() }

    // 只在第一次时查数据库
    private var isFirst = false

    override fun getLiveData() = courseViewModel.listData

    override fun getDataList(page: Int) {
        courseViewModel.getCourseList(categoryId, page)
    }

    override fun getNewPage() = courseViewModel.page

    /**
     * Runs off the main thread in GlobalScope. When page is 1, it first deletes this category's
     * cached rows. It then stamps every item with categoryId and the current user id and inserts
     * them. So page 1 with 10 items replaces the cache, while page 2 only adds rows.
     */
    override fun onSuccess(it: BasePageResponse<CourseBean>?) {

        // 协程请求数据库
        GlobalScope.launch {
            // 请求第一页就先删除数据库
            if (courseViewModel.page == 1) {
                if (isAdded) {
                    CourseRepository.getInstance(ComponentHolder.applicationContext).deleteCategoryList(categoryId)
                }
            }
            // 存储数据库
            it?.items?.run {
                for (bean in this) {
                    bean.catId = categoryId
                    bean.userId = UserUtils.getId()
                }
                // Stops before writing when the fragment is no longer attached.
                if (!isAdded) { return@launch }
                CourseRepository.getInstance(ComponentHolder.applicationContext).addCourseList(this)
            }
        }

    }

    override fun setNotDataEmptyImg() = R.drawable.ic_empty_data

    override fun setNotDataEmptyMsg(): String {
        return getString(R.string.course_no_course)
    }

    fun setData(categoryId: String) {
        this.categoryId = categoryId
    }

    fun refreshListData() {
        // Later calls return here, so the cache is read at most once per fragment.
        if (isFirst) { return }
        isFirst = true
        GlobalScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                if (!isAdded) { return@withContext arrayListOf<CourseBean>() }
                CourseRepository
                        .getInstance(ComponentHolder.applicationContext).getCourseListByCatId(categoryId)
            }
            // An empty cache shows the placeholder and loads page 1. Otherwise the cached list is
            // shown at once and a refresh is started.
            if (list.isVEmpty()) {
                adapter?.showBroccoli()
                getDataList(1)
            } else {
                adapter?.setNewData(list)
                adapter?.notifyDataSetChanged()
                mBinding?.refreshLayout?.autoRefresh()
            }
        }
    }

}
