/*
 * Shows a course's learning page: a header with title, cover, section count, learner count and
 * full mark, above a ViewPager holding a learning-rank tab and an optional question-rank tab.
 * initData reads the course id and starting tab from intent extras, or from the intent's URI query
 * when no id extra is given. It sends users who are not logged in to login; otherwise it requests
 * the course detail and builds the tabs. The detail callback fills the header, passes the course
 * id to the tab fragments, and drops the second tab when the course has no homework score. The
 * share link and back navigation depend on the selected tab and on whether the page was opened
 * from a URI.
 */
package com.renvabex.questionbank.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.example.common.util.image.ImageLoader
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.widget.layout.showBroccoli
import com.renvabex.course.R
import com.renvabex.course.bean.CourseDetailBean
import com.renvabex.course.databinding.ActivityCourseLearningBinding
import com.renvabex.course.page.course_detail.CourseDetailViewModel
import com.renvabex.course.page.course_learning.LearningRankFragment
import com.renvabex.course.page.course_learning.QuestionRankFragment
import com.renvabex.general.app.Initialization
import com.renvabex.general.utils.UserUtils
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.http.ReuseHttpUrls
import com.renvabex.share.widget.ShareBean
import com.renvabex.share.widget.ShareDialog
import com.renvabex.widget.adapter.ViewFragmentAdapter
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showEmptyByBtn
import com.renvabex.widget.view.showEmptyByText
import com.renvabex.widget.view.showNetEmpty

@Route(path = "/course/course_learning")
class CourseLearningActivity : BaseActivity<ActivityCourseLearningBinding>() {
    /**
     * Created lazily with this activity; its getCourseDetail reports back through success and
     * error lambdas.
     */
    private val courseDetailViewMode by lazy { CourseDetailViewModel(this) }
    private var vpAdapter: ViewFragmentAdapter? = null
    private var courseDetailBean: CourseDetailBean? = null
    private var courseId: String? = null
    /**
     * Index of the tab to open, from the "isShowIndex" extra or from the URI "type" value minus
     * one.
     */
    private var isShowIndex = 0
    private var isShowQuestion = false
    /**
     * Set to true by the LearningRankFragment callback, and checked in initCourseDetail so the
     * share menu stays hidden once it has been set.
     */
    var isNoLearning = false
    /**
     * Kept in step with typeList by index: 0 is the learning rank, and 1 is the question rank when
     * present. Any removal must hit both lists at the same index.
     */
    private val fragmentList by lazy { ArrayList<Fragment>() }
    var typeList = ArrayList<String>()
    //判断是否是路由跳转
    private var isGoPage = true

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_course_learning
    }

    override fun initData() {
        isShowQuestion = intent.getBooleanExtra("isShowQuestion", true)
        courseId = intent.getStringExtra("courseId")
        isShowIndex = intent.getIntExtra("isShowIndex", 0)
        // URI fallback. For example, type=2 gives index 1, while type=0 gives -1, which is clamped
        // to 0. isGoPage becomes false, which changes back navigation.
        if (courseId.isVEmpty()) {
            courseId = intent.data?.getQueryParameter("courseId")
            if(intent.data?.getQueryParameter("type").isVNotEmpty()) {
                isShowIndex = intent.data?.getQueryParameter("type").isJudgeNull().toInt()-1
                if (isShowIndex<0) {
                    isShowIndex = 0
                }
            }
            isGoPage = false
        }
        if (!UserUtils.isLogin()) {
            // Waits off the main thread until Initialization.countDownLatch is released before
            // routing to login.
            Initialization.runAfterInit(this) {
                goPage("/login/login", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                finish()
            }
            // Returning here skips both the detail request and tab setup for logged-out users.
            return
        }
        // The success callback indexes fragmentList, so it relies on initTabLayout, called next,
        // having filled the list before the response arrives.
        if (courseId != null) {
            getCourseDetail()
        }
        initTabLayout()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.cvwTitle.setMenuRightImg(R.drawable.ic_share_black)
        // The share menu starts hidden. initCourseDetail shows it only for a course whose type is
        // not 1, and only while isNoLearning is false.
        mBinding.cvwTitle.setMenuRightVisibility(View.GONE)
        mBinding.cvwTitle.getMBinding()?.run {
            tvMenuRight.onClick {
                // Tab 0 shares type 1 and any other tab shares type 2. Opening that link brings
                // back type=1 or type=2, which initData turns into index 0 or 1.
                val type = if (mBinding.viewPager.currentItem==0) {
                    1
                }else {
                    2
                }
                val title = if (mBinding.viewPager.currentItem==0) {
                    getString(R.string.course_learning_share_title,UserUtils.getUserInfoBean()?.name.isJudgeNull(), "《${courseDetailBean?.item?.title.isJudgeNull()}》")
                }else {
                    getString(R.string.course_learning_share_title_test,UserUtils.getUserInfoBean()?.name.isJudgeNull(), "《${courseDetailBean?.item?.title.isJudgeNull()}》")
                }
                ShareDialog(this@CourseLearningActivity,
                    ShareBean(
                        1,
                        title, getString(
                            R.string.course_learning_share_subtitle,
                            courseDetailBean?.item?.studyNum.isJudgeNull()
                        ),
                        "${ReuseHttpUrls.SHARE_COURSE_LEARNING_H5URL}?courseId=${courseDetailBean?.item?.id}&type=${type}",
                        "${courseDetailBean?.item?.img.isJudgeNull()}",
                        0
                    )
                ).show()
            }
        }
    }



    /**
     * 获取课程详情
     */
    fun getCourseDetail() {
        // These fixed "100" values are shown before the response arrives. They are replaced on
        // success and stay in place on error.
        mBinding.tvCourseProgress.text =
            getString(R.string.index_total_of_section, "100")
        mBinding.tvCoursePeopleNum.text =
            getString(R.string.index_total_of_people_learn, "100")
        mBinding.tvMark.text =
            getString(R.string.course_full_mark_total_of, "100")
        courseDetailViewMode.getCourseDetail(courseId.isJudgeNull(), success = {
            hideBroccoli()
            courseDetailBean = it
            initCourseDetail()
            if (it?.item != null) {
                (fragmentList[0] as LearningRankFragment).setCourseId(courseId.isJudgeNull())
                // A second fragment exists only when isShowQuestion was true and initCourseDetail
                // has not removed it.
                if (fragmentList.size>1) {
                    (fragmentList[1] as QuestionRankFragment).setCourseId(courseId.isJudgeNull(),it.item?.homeworkScore.isJudgeNull())
                }
            }
        }, error = { code, msg ->
            hideBroccoli()
            when {
                // Codes 70002 and 70000 show a button empty state with different targets, and
                // 80001 shows a text-only empty state. Any other code shows a retry view, plus a
                // toast when a message is present.
                code == 70002 -> {
                    showErrorEmpty(getString(R.string.course_will_learn_course),
                        ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL)
                }
                code == 70000 -> {
                    showErrorEmpty(getString(R.string.course_no_jurisdiction),
                        ReuseConstant.COURSE_DETAIL_ERROR_GO_INDEX)
                }
                code == 80001 -> {
                    mBinding.root.showEmptyByText(R.drawable.ic_empty_data,
                        getString(R.string.empty_course_be_gone))
                }
                else -> {
                    // The retry shows the placeholder again, clears the empty view and calls
                    // getCourseDetail again, so every new failure installs a new retry.
                    mBinding.root.showNetEmpty(method = {
                        showBroccoli()
                        mBinding.root.hideEmpty()
                        getCourseDetail()
                    }
                    )
                    if (msg.isVNotEmpty()) {
                        showToast(msg)
                    }
                }
            }
        })
    }

    /**
     * 初始化视图
     */
    private fun initCourseDetail() {
        if (courseDetailBean?.item != null) {
            courseDetailBean?.item?.run {
                if (type.isJudgeNull() != 1 && !isNoLearning) {
                    mBinding.cvwTitle.setMenuRightVisibility(View.VISIBLE)
                }
                mBinding.tvCourseTitle.text = title
                mBinding.tvCourseProgress.text =
                    getString(R.string.index_total_of_section, "$sectionNum")
                mBinding.tvCoursePeopleNum.text =
                    getString(R.string.index_total_of_people_learn, "$studyNum")
                // A missing or zero homework score hides the mark and the tab strip, shows the
                // single learning header, and drops the question tab.
                if (homeworkScore.isJudgeNull() > 0) {
                    mBinding.tvMark.text =
                        getString(R.string.course_full_mark_total_of, "${homeworkScore.isJudgeNull()}")
                }else {
                    mBinding.tvMark.Gone()
                    mBinding.vLearningNumber.Gone()
                    mBinding.tabLayout.Gone()
                    mBinding.tvLearning.Visible()
                    mBinding.vLearning.Visible()
                    // The size check means the removal only happens while the second tab is still
                    // present.
                    if (fragmentList.size > 1) {
                        removeFragment()
                        typeList.removeAt(1)
                        vpAdapter?.setNewData(fragmentList, typeList)
                        vpAdapter?.notifyDataSetChanged()
                        // The adapter is assigned again so the ViewPager rebuilds its pages from
                        // the shortened lists.
                        mBinding.viewPager.adapter = vpAdapter
                    }
                }
                mBinding.ivCover.run {
                    ImageLoader.loadRound(this,img.isJudgeNull(),4F)
                }
            }
        }
    }


    /**
     * 初始化tablayout
     */
    private fun initTabLayout() {
        typeList.add(getString(R.string.course_learning_plan))
        val learningRankFragment = LearningRankFragment()
        learningRankFragment.setNoLearningMethod {
            isNoLearning = true
            mBinding.cvwTitle.setMenuRightVisibility(View.GONE)
        }
        fragmentList.add(learningRankFragment)
        // Without the question tab, only one page exists and the tab strip is replaced by the
        // plain learning header.
        if (isShowQuestion) {
            typeList.add(getString(R.string.question_tesk_performance))
            fragmentList.add(QuestionRankFragment())
        } else {
            mBinding.tvLearning.Visible()
            mBinding.vLearning.Visible()
            mBinding.tabLayout.Gone()
        }
        vpAdapter = ViewFragmentAdapter(supportFragmentManager, fragmentList, typeList)

        mBinding.viewPager.adapter = vpAdapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager)
        // This listener and the page listener below keep the tab strip and the pager in sync in
        // both directions. A tab tap switches pages without a scroll animation.
        mBinding.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {

            override fun onTabSelect(position: Int) {
                mBinding.viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }

        })
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.currentTab = position
            }
        })
        // ViewPager clamps an index past the last page. For example, index 1 with a single tab
        // opens page 0.
        mBinding.viewPager.setCurrentItem(isShowIndex)
    }

    private fun removeFragment() {
        //干掉上次缓存
        if (!supportFragmentManager.isStateSaved) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(fragmentList[1])
            ft.commit()
            fragmentList.removeAt(1)
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Turns on the base class placeholder. Both detail callbacks hide it again with hideBroccoli.
     */
    override fun isShowBroccoli(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // When the page was opened from a URI, back goes to the index page with clear-top flags
        // instead of just finishing.
        if (!isGoPage) {
            goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }else {
            super.onBackPressed()
        }
    }

    /**
     * The goPage parameter picks both the button label and its target. COURSE_DETAIL_ERROR_GO_WILL
     * gives the learning label, and GO_INDEX sends the user to the index page. Inside the lambda,
     * goPage(...) calls the navigation function, since an Int cannot be invoked.
     */
    fun showErrorEmpty(msg: String, goPage: Int) {
        val btnTitle = if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL) {
            getString(R.string.mine_go_learning)
        }else {
            getString(R.string.course_to_home)
        }
        mBinding.llRoot.showEmptyByBtn(
            R.drawable.ic_empty_no_jurisdiction,
            msg,
            btnTitle) {
            if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_INDEX) {
                goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }else {
                // This opens the general course list with the tag set to WILL_COURSE_TAG.
                goPage("/course/general_course_list",method = {
                    it.withString("tag", ReuseConstant.WILL_COURSE_TAG)
                })
            }
        }
    }
}
