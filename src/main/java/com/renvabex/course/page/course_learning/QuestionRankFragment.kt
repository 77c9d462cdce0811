/*
 * Shows the paged question ranking for one course and handles likes on its rows. setCourseId
 * stores the course and full mark and loads page 1, and flowRequest, wired in initData, feeds
 * viewModel.listData into the adapter and advances page for load-more. A like tap flips the row at
 * once and starts an 800 ms job, and a second tap inside that window cancels the job and flips the
 * row back, so no request goes out. likeJobMap is shared by the click listener and the job itself.
 */
package com.renvabex.course.page.course_learning

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.BaseFragment
import com.renvabex.common.utils.clickTwoListener
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.course.R
import com.renvabex.course.bean.QuestionRankBean
import com.renvabex.course.databinding.FragmentQuestionRankBinding
import com.renvabex.course.page.course_learning.user_grade.UserGradeDialog
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.viewModel.like.UpdateLikeViewModel
import com.renvabex.widget.view.flowRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionRankFragment : BaseFragment<FragmentQuestionRankBinding>() {
    private var adapter: QuestionRankAdapter? = null
    private var courseId: String? = null
    private val viewModel: QuestionRankViewModel by lazy { QuestionRankViewModel(this) }
    private val updateLikeViewModel: UpdateLikeViewModel by lazy { UpdateLikeViewModel(this) }
    /**
     * Next page for load-more; refresh always asks for page 1, and flowRequest sets this to
     * viewModel.page + 1.
     */
    private var page = 1
    /**
     * Keyed by adapter position, where an entry means a like change is still waiting to be sent.
     */
    private val likeJobMap = HashMap<Int, Job?>()

    override fun getContentViewLayoutID(): Int = R.layout.fragment_question_rank

    override fun initData() {
        mBinding?.refreshLayout?.setEnableRefresh(false)
        mBinding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.showBroccoli()
        // adapter!! relies on initView having already created the adapter.
        mBinding?.refreshLayout?.flowRequest(this,
            { viewModel.page },
            viewModel.listData,
            adapter!!,
            { page = viewModel.page + 1 },
            notDataEmptyImg = R.drawable.ic_empty_no_question_test,
            notDataEmptyMsg = getString(R.string.empty_no_question_test),
            isShowEmptyBack = false
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        adapter = QuestionRankAdapter()
        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener {
                adapter?.removeAllHeaderView()
                viewModel.questionRank(courseId.isJudgeNull(), 1)
            }
            refreshLayout.setOnLoadMoreListener {
                adapter?.removeAllFooterView()
                viewModel.questionRank(courseId.isJudgeNull(), page)
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_like) {
                //点赞
                adapter?.getData()?.get(position) ?: return@setOnItemChildClickListener
                updateLike(position)
                // Three quick taps end liked with one new job pending, because the second tap
                // emptied the entry.
                if (likeJobMap[position] != null) {
                    likeJobMap[position]?.cancel()
                    likeJobMap.remove(position)
                } else {
                    startLikeTime(position)
                }
                return@setOnItemChildClickListener
            }
            if (clickTwoListener()) return@setOnItemChildClickListener
            (adapter?.getData()?.get(position) as QuestionRankBean?)?.run {
                // Any other child click opens the grade dialog for that row's id.
                context?.let { UserGradeDialog(it, this@QuestionRankFragment, id.isJudgeNull()).show() }
            }
        }
    }

    /**
     * Drops the adapter and the list observers so the destroyed view is neither kept nor updated.
     */
    override fun onDestroyView() {
        adapter?.removeAllHeaderView()
        adapter?.removeAllFooterView()
        adapter = null
        viewModel.listData.removeObservers(this)
        super.onDestroyView()
    }

    private fun startLikeTime(position: Int) {
        // The like request is sent after 800 ms unless the item is tapped again before then
        val job = GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                delay(800)
            }
            // The row is read again when the delay ends, so the id sent is whatever sits at that
            // position then.
            adapter?.getData()?.get(position)?.let {
                // The second callback passed here flips the row back with updateLike.
                updateLikeViewModel.updateLike(
                    ReuseConstant.LIKE_QUESTION_RANK,
                    it.id.isJudgeNull(),
                    {}
                ) { _, _ ->
                    updateLike(position)
                }
            }
            // Clearing the entry lets the next tap start a fresh window instead of cancelling a
            // finished job.
            likeJobMap.remove(position)
        }
        likeJobMap.put(position, job)
    }

    /**
     * Toggles locally only: isLike 0 with likeNum 3 becomes 1 and 4, and the reverse call restores
     * 0 and 3, while notifyItemChanged rebinds just that row.
     */
    private fun updateLike(position: Int) {
        val dataList = adapter?.getData()
        dataList?.get(position)?.apply {
            if (isLike.isJudgeNull() == 1) {
                isLike = 0
                likeNum = likeNum.isJudgeNull() - 1

            } else {
                isLike = 1
                likeNum = likeNum.isJudgeNull() + 1
            }
            adapter?.getData()?.set(position, this)
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Must run after initView, because fullMark is only kept when the adapter exists, while the
     * page-1 request goes out either way.
     */
    fun setCourseId(courseId: String, fullMark: Int) {
        this.courseId = courseId
        adapter?.fullMark = fullMark
        viewModel.questionRank(courseId.isJudgeNull(), 1)
    }

}
