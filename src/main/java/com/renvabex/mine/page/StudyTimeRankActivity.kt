/*
 * Shows a paged ranking of study time, a header with the signed-in user's own time and rank, a
 * share action and a like toggle on each row. initData asks StudyTimeRankViewModel for page 1 and
 * hands its listData to flowRequest on the refresh layout; flowRequest's success callback advances
 * the local page counter and fills the header. initData passes adapter!!, so the adapter created
 * in initView must exist before initData runs. A tap on a like flips the row at once and sends the
 * request after 800 ms. A second tap inside that window cancels the pending send.
 */
package com.renvabex.mine.page

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.page.BaseActivity
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTime
import com.renvabex.common.utils.getString as getResString
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.general.app.Initialization
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.bean.StudyTimeRankBean
import com.renvabex.mine.databinding.ActivityStudyTimeRankBinding
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.http.ReuseHttpUrls
import com.renvabex.reusemodule.viewModel.like.UpdateLikeViewModel
import com.renvabex.share.widget.ShareBean
import com.renvabex.share.widget.ShareDialog
import com.renvabex.widget.view.flowRequest
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showEmptyByBtn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/mine/study_time_rank")
class StudyTimeRankActivity : BaseActivity<ActivityStudyTimeRankBinding>() {
    /**
     * Stays null until initView builds it. Every later use goes through it.
     */
    private var adapter: StudyTimeRankAdapter? = null
    private val viewModel by lazy { StudyTimeRankViewModel(this) }
    private val updateLikeViewModel by lazy { UpdateLikeViewModel(this) }
    /**
     * Next page for load-more. After each response it becomes viewModel.page + 1, so once page 1
     * has loaded it holds 2.
     */
    private var page = 1
    /**
     * Starts as true but is overwritten from the "isGoPage" extra, which defaults to false. That
     * only happens for a logged-in user, because the login branch returns first. onBackPressed
     * decides where back leads from this flag.
     */
    private var isGoPage = true

    /**
     * Keyed by adapter position. An entry means a delayed like request for that row has not been
     * sent yet.
     */
    private var likeJobMap = hashMapOf<Int, Job?>()

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_study_time_rank
    }

    override fun isShowBroccoli(): Boolean {
        return true
    }

    @SuppressLint("NewApi")
    override fun initData() {

        // Without a login, wait off the main thread on Initialization.countDownLatch before routing
        // to the login page. The early return means no rank request is ever made.
        if (!UserUtils.isLogin()) {
            Initialization.runAfterInit(this) {
                goPage("/login/login", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                finish()
            }
            return
        }

        isGoPage = intent.getBooleanExtra("isGoPage", false)
        adapter?.showBroccoli()
        viewModel.studyTimeRank(1)
        // flowRequest gets a supplier of the view model's current page, the list data, the
        // adapter, a success and a failure callback, and the image and text for the empty state
        // shown in llRoot.
        mBinding?.refreshLayout?.flowRequest(this, { viewModel.page }, viewModel.listData, adapter!!, { it ->
            hideBroccoli()
            // Example: if viewModel.page is 3, page becomes 4 and the load-more listener asks for
            // page 4 next.
            page = viewModel.page
            page++
            if (adapter?.data?.size == 0) {
                mBinding.titleBar.setMenuRightVisibility(View.GONE)
                mBinding.llRoot.hideEmpty()
                mBinding.llRoot.showEmptyByBtn(
                    R.drawable.ic_empty_no_learning_rank,
                    getString(R.string.empty_no_learning_rank),
                    getString(R.string.mine_go_learning),
                    false,
                    method = {
                        goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        finish()
                    })
            } else {
                mBinding.titleBar.setMenuRightImg(R.drawable.ic_share_black)
                mBinding.titleBar.setMenuRightVisibility(View.VISIBLE)
            }

            // The header is filled only when the response has userStudyTime. Avatar and name come
            // from the stored user info, not from the response.
            it?.userStudyTime?.let { userStudyTime ->
                UserUtils.getUserInfoBean().run {
                    ImageLoader.loadAvator(
                        mBinding.ivHead, this?.avatar.isJudgeNull()
                    )
                    mBinding.tvName.text = this?.name.isJudgeNull()
                }
                // A null study time passes through isJudgeNull and is then formatted as a Long,
                // using the hour and minute strings as units.
                mBinding.tvTime.text = userStudyTime.studyTime.isJudgeNull().toLong().formatTime(
                    getResString(R.string.hour)!!,
                    getResString(R.string.minute)!!,
                )
                mBinding.tvTime.Visible()
                mBinding.ivTime.Visible()
                // Branch order matters. Zero study time wins even if ranking is also 0, and it
                // hides the time views that were just made visible. Only a user with some time but
                // ranking 0 gets the "not on the list" text.
                when {
                    userStudyTime.studyTime == 0 -> {
                        mBinding.tvRanking.text = getString(R.string.mine_no_start_learning)
                        mBinding.tvRanking.setTextColor(Color.parseColor("#F72D05"))
                        mBinding.tvTime.Gone()
                        mBinding.ivTime.Gone()
                    }
                    userStudyTime.ranking == 0 -> {
                        mBinding.tvRanking.text = getString(R.string.mine_no_on_the_list)
                        mBinding.tvRanking.setTextColor(Color.parseColor("#F72D05"))
                    }
                    else -> {
                        mBinding.tvRanking.text =
                            getString(R.string.mine_ranking_total_of, userStudyTime.ranking)
                        mBinding.tvRanking.setTextColor(getColor(R.color.text_type_second))
                    }
                }

            }
        }, { code, message ->
            mBinding.llUserData.Gone()
        }, R.drawable.ic_empty_no_learning_rank, getString(R.string.empty_no_learning_rank),
            isShowEmptyBack = false, rootView = mBinding.llRoot)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The share text uses the study time of the first row, cast to StudyTimeRankBean.
        mBinding.titleBar.getMBinding()?.tvMenuRight?.onClick {
            ShareDialog(
                this@StudyTimeRankActivity,
                ShareBean(
                    type = 1,
                    title = getString(R.string.mine_learning_rank_share_title),
                    content = getString(
                        R.string.mine_learning_rank_share_subtitle,
                        (adapter?.data?.get(0) as StudyTimeRankBean).studyTime.isJudgeNull().toLong().formatTime(
                            getResString(R.string.hour)!!,
                            getResString(R.string.minute)!!,
                        )
                    ),
                    url = ReuseHttpUrls.SHARE_STUDY_H5URL,
                    imageUrl = "",
                    imageResource = R.drawable.ic_share_study_logo
                )
            ).show()
        }
        adapter = StudyTimeRankAdapter()
        mBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(this@StudyTimeRankActivity)
            recyclerView.adapter = adapter
            refreshLayout.run {
                // A refresh restarts at page 1 and shows llUserData again, since the failure
                // callback hides it.
                setOnRefreshListener {
                    mBinding.llUserData.Visible()
                    adapter?.removeAllHeaderView()
                    viewModel.studyTimeRank(1)
                }
                // Footer views are removed before the next page is requested.
                setOnLoadMoreListener {
                    adapter?.removeAllFooterView()
                    viewModel.studyTimeRank(page)
                }
            }
        }

        // updateLike flips the row immediately. If a send is still pending for this position, the
        // tap undoes it, so the job is cancelled and nothing reaches the server. Otherwise a new
        // delayed send starts.
        adapter?.setOnItemChildClickListener { adapter, _, position ->
            adapter?.data?.get(position)?.let {
                //判断是否是点赞
                updateLike(position)
                //判断点赞是否在协程里面
                val job = likeJobMap[position]
                if (job != null) {
                    job.cancel()
                    likeJobMap.remove(position)
                } else {
                    startLikeTime(position)
                }
            }
        }


    }

    /**
     * Flips isLike between 1 and 0 and moves likeNum by one. Example: isLike 1 with likeNum 5
     * becomes 0 with 4, and a null likeNum counts as isJudgeNull's value. The failure callback in
     * startLikeTime calls it again to undo the change.
     */
    fun updateLike(position: Int) {
        (adapter?.data?.get(position) as StudyTimeRankBean?)?.let {
            if (it.isLike.isJudgeNull() == 1) {  //如果进行取消点赞
                //修改已经选中
                it.isLike = 0
                //让喜欢数量-1
                it.likeNum = it.likeNum.isJudgeNull() - 1
            } else {        //如果进行点赞
                //修改为选中
                it.isLike = 1
                //让喜欢数量+1
                it.likeNum = it.likeNum.isJudgeNull() + 1
            }
            //控制源数据
            adapter?.data?.set(position, it)
            //更新adapter
            adapter?.notifyItemChanged(position)
        }
    }

    /**
     * 创建点赞进程
     */
    private fun startLikeTime(position: Int) {
        // Runs on the main thread and suspends for 800 ms. Cancelling the job during that wait
        // stops it before any request. It then reads the row's current state and sends its id. The
        // map entry is removed once the request has been issued.
        val job = GlobalScope.launch(Dispatchers.Main) {
            //延迟800毫秒
            withContext(Dispatchers.IO) {
                delay(800)
            }
            //判断点赞还是取消点赞
            (adapter?.data?.get(position) as StudyTimeRankBean?)?.let {
                //更新点赞
                updateLikeViewModel.updateLike(ReuseConstant.LIKE_ALL_LEARNING_RANK,
                    it.id.isJudgeNull(),
                    {

                    }, { code, message ->
                        updateLike(position)
                    })
            }
            //移除进程
            likeJobMap.remove(position)
        }
        //将进程加入集合
        likeJobMap[position] = job
    }

    /**
     * Without the isGoPage flag, back opens the index page with clear-top and single-top flags
     * instead of just closing this screen.
     */
    override fun onBackPressed() {
        if (!isGoPage) {
            goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            super.onBackPressed()
        }
    }

}
