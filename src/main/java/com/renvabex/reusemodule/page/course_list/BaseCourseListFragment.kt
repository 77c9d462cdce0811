/*
 * Base fragment for paged course lists. It sets up a RecyclerView with CourseListAdapter and wires
 * pull-to-refresh and load-more to the subclass's getDataList. The refresh layout, adapter and the
 * subclass's LiveData go to the flowRequest extension, which reports successful pages back.
 * Subclasses supply the request, page source, success handling and empty-state image and text.
 * initView must run before initData, because initData returns early without an adapter.
 */
package com.renvabex.reusemodule.page.course_list

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.BaseFragment
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.db.course.CourseBean
import com.renvabex.widget.view.flowRequest

import com.renvabex.reusemodule.databinding.FragmentCourseListBinding

/**
 * 课程列表页面基类
 */
abstract class BaseCourseListFragment : BaseFragment<FragmentCourseListBinding>() {

    var adapter: CourseListAdapter? = null
    /**
     * Next page for load-more. It starts at 1 and becomes getNewPage()+1 after each success; e.g.
     * a reply for page 3 makes the next load-more request page 4.
     */
    var page = 1

    abstract fun getLiveData(): StateLiveData<BasePageResponse<CourseBean>>
    abstract fun getDataList(page: Int)
    abstract fun getNewPage(): Int
    abstract fun onSuccess(it: BasePageResponse<CourseBean>?)
    abstract fun setNotDataEmptyMsg(): String
    abstract fun setNotDataEmptyImg(): Int
    abstract fun initNData()
    abstract fun initNView()

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_course_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = CourseListAdapter()
        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            refreshLayout.setOnRefreshListener {
                adapter?.removeAllHeaderView()
                // Refresh always requests page 1 and does not reset page; page is rewritten only
                // in the success callback.
                getDataList(1)
            }

            refreshLayout.setOnLoadMoreListener {
                adapter?.removeAllFooterView()
                // Load-more uses the page recorded by the last success, so repeated pulls before a
                // reply ask for the same page.
                getDataList(page)
            }
        }
        initNView()
    }

    override fun initData() {
        // With no adapter, neither the observation nor initNData runs.
        adapter ?: return
        mBinding?.refreshLayout?.apply {

            //扩展函数
            flowRequest(this@BaseCourseListFragment,
                getPage = { getNewPage() },
                getLiveData(), adapter!!,
                success = {
                    //页面被销毁时，不继续执行
                    if (!isAdded) return@flowRequest
                    // 记录下一次加载的页码
                    page = getNewPage()
                    page++
                    onSuccess(it)
                },
                isShowEmpty = true,
                isShowEmptyBack = false,
                notDataEmptyImg = setNotDataEmptyImg(),
                notDataEmptyMsg = setNotDataEmptyMsg(),
            )
        }
        initNData()
    }

    override fun onDestroyView() {
        // Headers and footers are cleared and the adapter released before the view goes, so none
        // of them outlive it.
        adapter?.removeAllHeaderView()
        adapter?.removeAllFooterView()
        adapter = null
        // flowRequest was given the fragment itself, so observers registered under that owner are
        // removed here.
        getLiveData().removeObservers(this)
        super.onDestroyView()
    }

}
