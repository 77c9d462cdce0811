/*
 * Shows the wrong answers for one course section and attempt as swipeable pages, one fragment per
 * question. initData reads the three ids from the intent and starts loading. getWrongJob first
 * shows a single blank page. It then replaces the pager either with the questions, with zero pages
 * and an empty view when there are none, or with zero pages and a network-error view. That view's
 * retry hides itself and loads again.
 */
package com.renvabex.questionbank.page.error_course

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.questionbank.R
import com.renvabex.questionbank.bean.WrongJobBean
import com.renvabex.questionbank.databinding.ActivityErrorCourseBinding
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showEmptyByText
import com.renvabex.widget.view.showNetEmpty

/**
 * 错题详情：每道错题一页
 * 入参 courseId 课程id，sectionId 小节id，logId 作答记录id
 */
@Route(path = "/questionbank/error_course")
class ErrorCourseActivity : BaseActivity<ActivityErrorCourseBinding>() {

    var sectionId: String? = ""
    var courseId: String? = ""
    var logId = 0
    private var wrongJobList = arrayListOf<WrongJobBean?>()
    private val errorCourseViewModel by lazy { ErrorCourseViewModel(this) }

    override fun getContentViewLayoutID(): Int = R.layout.activity_error_course

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        sectionId = intent.getStringExtra("sectionId")
        courseId = intent.getStringExtra("courseId")
        // A missing logId extra becomes 0.
        logId = intent.getIntExtra("logId", 0)
        getWrongJob()
    }

    /**
     * 获取错题
     */
    fun getWrongJob() {
        //先放一页空题，加载时显示占位图
        showPages(arrayListOf(null))
        errorCourseViewModel.getWrongJob(courseId.isJudgeNull(), sectionId.isJudgeNull(), logId, {
            // A null result and an empty item list both end here, with zero pages and the
            // empty-data view.
            if (it?.items.isVEmpty()) {
                showPages(arrayListOf())
                mBinding.llRoot.showEmptyByText(R.drawable.ic_empty_data, getString(R.string.empty_no_error_course))
                return@getWrongJob
            }
            mBinding.titleView.setTitle(it.homeworkTitle)
            // The items are copied into a new list, so the pager does not hold the response's own
            // list.
            showPages(ArrayList(it.items!!))
        }, { _, _ ->
            showPages(arrayListOf())
            // The retry hides the error view before reloading, so the view does not stay over the
            // blank placeholder page.
            mBinding.llRoot.showNetEmpty {
                mBinding.llRoot.hideEmpty()
                getWrongJob()
            }
        })
    }

    /**
     * 错题页适配器，换数据时换新适配器，旧页随之移除
     */
    private fun showPages(list: ArrayList<WrongJobBean?>) {
        wrongJobList = list
        // A new adapter is built on every call, so the pager drops the old fragments. For example,
        // 3 questions give fragments set up with (1, 3), (2, 3) and (3, 3), each with its own
        // item; the placeholder page gets (1, 1, null).
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = wrongJobList.size

            override fun getItem(position: Int): Fragment = ErrorCourseFragment().apply {
                setData(position + 1, wrongJobList.size, wrongJobList[position])
            }
        }
    }
}
