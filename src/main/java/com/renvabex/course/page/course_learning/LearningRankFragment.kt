/*
 * Shows a paged learning-rank list for one course, with pull-to-refresh, load-more and per-row
 * like toggling. initData binds the refresh layout to the view model's listData through
 * flowRequest, with refresh and load-more turned off. setCourseId turns both on and requests page
 * 1. Each successful response sets the next page number, and a total of zero runs the callback
 * given to setNoLearningMethod. A like tap updates the row at once but sends the request only
 * after a delay, so a second tap within that delay cancels it.
 */
package com.renvabex.course.page.course_learning

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.BaseFragment
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.course.R
import com.renvabex.course.bean.LearningRankBean
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.like.UpdateLikeViewModel
import com.renvabex.widget.view.flowRequest

import com.renvabex.course.databinding.FragmentLearningRankBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 学习排行
 */
class LearningRankFragment : BaseFragment<FragmentLearningRankBinding>() {

    private val viewModel: LearningRankViewModel by lazy {
        LearningRankViewModel(this)
    }

    private val updateLikeViewModel: UpdateLikeViewModel by lazy {
        UpdateLikeViewModel(this)
    }

    private var adapter: LearningRankAdapter? = null
    /**
     * Next page for load-more. It is set to viewModel.page + 1 after each successful response, so
     * after page 2 loads it becomes 3.
     */
    private var page: Int = 1
    private var courseId: String? = null

    private var mNoLearningMethod: (() -> Unit)? = null

    fun setCourseId(courseId: String) {
        this.courseId = courseId
        // Refresh and load-more stay off from initData until a course id is set, so gestures
        // cannot request before then.
        mBinding?.refreshLayout?.setEnableRefresh(true)
        mBinding?.refreshLayout?.setEnableLoadMore(true)
        viewModel.learningRank(courseId.isJudgeNull(), 1)
    }

    fun setNoLearningMethod(noLearningMethod: () -> Unit){
        mNoLearningMethod = noLearningMethod
    }

    /**
     * Pending like submissions, keyed by adapter position. An entry exists only while its delay is
     * running.
     */
    private val likeJobMap = HashMap<Int, Job?>()

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_learning_rank
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = LearningRankAdapter()
        mBinding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@LearningRankFragment.context)
                adapter = this@LearningRankFragment.adapter
            }
            refreshLayout.apply {
                setOnRefreshListener { _ ->
                    adapter?.removeAllHeaderView()
                    viewModel.learningRank(courseId.isJudgeNull(), 1)
                }
                setOnLoadMoreListener { _ ->
                    adapter?.removeAllFooterView()
                    viewModel.learningRank(courseId.isJudgeNull(), page)
                }
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view: View, i: Int ->
            if (adapter?.data?.get(i) != null) {
                // The row flips at once. If a submission is already pending for this position, the
                // tap cancels it instead, so two quick taps send nothing and leave the row as it
                // was.
                updateLike(i)
                if (likeJobMap[i] != null) {
                    likeJobMap[i]?.cancel()
                    likeJobMap.remove(i)
                } else {
                    startLikeTime(i)
                }
            }
        }
    }

    override fun initData() {
        adapter?.showBroccoli()
        mBinding?.refreshLayout?.setEnableRefresh(false)
        mBinding?.refreshLayout?.setEnableLoadMore(false)
        mBinding?.refreshLayout?.flowRequest(
            this,
            { viewModel.page },
            viewModel.listData,
            adapter!!,
            {
                if (it?.total == 0) {
                    mNoLearningMethod?.invoke()
                }
                page = viewModel.page + 1
            },
            notDataEmptyImg = R.drawable.ic_empty_no_learning,
            notDataEmptyMsg = getString(R.string.empty_no_learning),
            isShowEmpty = true,
            isShowEmptyBack = false
        )
    }

    /**
     * 延迟800ms后提交点赞状态，期间再次点击则取消提交
     */
    private fun startLikeTime(position: Int) {
        val rankAdapter = adapter
        val timer = GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(800)
            }
            // The bean is read after the delay, so the request carries the id of whatever row is
            // at this position then. On failure, updateLike flips the row back to undo the local
            // change.
            rankAdapter?.data?.get(position)?.let { bean: LearningRankBean ->
                updateLikeViewModel.updateLike(ReuseConstant.LIKE_LEARNING_RANK,
                    bean.id.isJudgeNull(),
                    {

                    },
                    { _: Int, msg: String ->
                        updateLike(position)
                    })
            }
            // Clearing the entry lets the next tap start a new timer rather than cancel a finished
            // one.
            likeJobMap.remove(position)
        }
        likeJobMap[position] = timer
    }

    /**
     * 更新点赞
     */
    private fun updateLike(position: Int) {
        // Does nothing when the adapter is gone or has no bean at this position.
        val bean: LearningRankBean = adapter?.data?.get(position) ?: return
        if (bean.isLike.isJudgeNull() == 1) {
            //取消点赞
            bean.isLike = 0
            // For example, isLike 1 with likeNum 5 becomes isLike 0 with likeNum 4.
            bean.likeNum = bean.likeNum.isJudgeNull() - 1
        } else {
            //已点赞
            bean.isLike = 1
            bean.likeNum = bean.likeNum.isJudgeNull() + 1
        }
        adapter?.data?.set(position, bean)
        adapter?.notifyItemChanged(position)
    }


    override fun onDestroyView() {
        adapter?.removeAllHeaderView()
        adapter?.removeAllFooterView()
        adapter = null
        // With the adapter released, observers this fragment added to listData are detached so
        // later responses do not reach the destroyed view.
        viewModel.listData.removeObservers(this)
        super.onDestroyView()
    }
}
