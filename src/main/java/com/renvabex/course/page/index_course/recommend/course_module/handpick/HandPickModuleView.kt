/*
 * A custom layout that shows a course list in an inflated data-binding layout and hides that
 * section when there is nothing to show. Construction inflates the layout and subscribes to the
 * view model's LiveData, but nothing loads until setCourseCountBean receives a positive
 * jingxuanCount. That call makes the section visible, builds the list once and starts the request.
 * In the observer, success with items fills the adapter, while empty items or an error hide the
 * section. After detaching, the observer is removed and the binding and adapter are null, and
 * nothing here re-creates them.
 */
package com.renvabex.course.page.index_course.recommend.course_module.handpick

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.page.CommonActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.course.R
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.databinding.LayoutHandpickBinding
import com.renvabex.reusemodule.page.course_list.CourseListAdapter

class HandPickModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The binding is null after detaching, and every use goes through ?. so later calls do
     * nothing.
     */
    var mBinding: LayoutHandpickBinding? = null
    var adapter: CourseListAdapter? = null

    /**
     * The view model is constructed directly rather than taken from a provider, so each view
     * instance has its own.
     */
    private val viewModel: HandPickViewModel by lazy {
        HandPickViewModel()
    }

    init {
        initView()
    }

    /**
     * 初始化列表
     */
    private fun initListView() {
        // This guard lets repeated setCourseCountBean calls keep the existing adapter.
        if (isVNotEmpty(adapter)) return
        adapter = CourseListAdapter()

        val manager = LinearLayoutManager(context).apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }
        mBinding?.apply {
            recyclerView.layoutManager = manager
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter
        }
        // This state stays until the observer's success branch calls hideBroccoli.
        adapter?.showBroccoli()
    }


    /**
     * 初始化布局
     */
    private fun initView() {
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_handpick, this, true)

        // The cast requires the hosting context to be a CommonActivity, or construction throws.
        // The observer is registered before any request can be started.
        viewModel.listData.observeState(context as CommonActivity) {
            onSuccess {

                adapter?.hideBroccoli()

                // A success with null or empty items hides the section instead of showing an empty
                // list.
                if (isVNotEmpty(it?.data?.items)) {
                    adapter?.setNewData(it?.data?.items)
                    adapter?.notifyDataSetChanged()
                } else {
                    mBinding?.handpickLayout?.Gone()
                }
            }
            // On error, the adapter goes back to its broccoli state and the section is hidden.
            onError { code: Int, msg: String ->
                adapter?.showBroccoli()
                mBinding?.handpickLayout?.Gone()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This repeats the CommonActivity cast and removes every observer that the activity owns
        // on this LiveData.
        viewModel.listData.removeObservers(context as CommonActivity)
        adapter = null
        mBinding?.unbind()
        mBinding = null
    }

    fun setCourseCountBean(getCourseDataCountBean: GetCourseDataCountBean) {
        // With jingxuanCount 0, the section is hidden and no request is made. With 3, it is shown,
        // the list is built if needed and the request starts.
        if (getCourseDataCountBean.jingxuanCount > 0) {
            mBinding?.handpickLayout?.Visible()
            this?.initListView()
            viewModel?.getHandpickList()
        } else {
            mBinding?.handpickLayout?.Gone()
        }
    }
}
