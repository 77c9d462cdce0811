/*
 * Loads one section's question bank and shows each question as a fragment page in a ViewPager,
 * with previous, next and submit buttons. initData reads the intent ids and calls getQuestionBank,
 * which first shows a one-page placeholder pager. When the request succeeds, the old fragments are
 * removed and the adapter is rebuilt from the returned bean. The page fragments are kept in the
 * `fragment` map by page index, and showSubmitDialog reads each one's answers from that map before
 * submit posts them. A failed load or a failed submit maps the error code to an empty view, a
 * dialog or a toast.
 */
package com.renvabex.questionbank.page.question_bank

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.onClickQuick
import com.renvabex.common.utils.showToast
import com.renvabex.general.data.MVVMConstant
import com.renvabex.questionbank.R
import com.renvabex.questionbank.bean.QuestionBean
import com.renvabex.questionbank.databinding.ActivityQuestionBankBinding
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showEmptyByBtn
import com.renvabex.widget.view.showEmptyByText
import com.renvabex.widget.view.showNetEmpty
import com.renvabex.widget.view.showTextDialog

@Route(path = "/questionbank/bank")
class QuestionBankActivity : BaseActivity<ActivityQuestionBankBinding>(){

    /**
     * Page fragments keyed by zero-based page index; getItem fills it lazily, initReadViewPager
     * and removeFragment empty it, and showSubmitDialog reads answers from it.
     */
    var fragment = hashMapOf<Int, QuestionBankFragment>()
    var sectionId: String? = ""
    var courseId: String? = ""
    /**
     * Defaults to 0 when the intent has no extra; it is passed unchanged to homeworkSubmit and to
     * the grade page.
     */
    var homeworkId = 0
    private var questionBean: QuestionBean? = null
    /**
     * Index of the visible page, set only in onPageSelected; the previous and next buttons move
     * relative to it.
     */
    private var selectPosition = 0
    private val questionViewModel by lazy { QuestionViewModel(this) }
    /**
     * Set to true only by the 80003 branch of submit, and read by returnHomeworkUpdate.
     */
    var isHomeworkUpate = false //用来判断试题结束退出页面时，是否刷新章节列表

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_question_bank
    }


    override fun initData() {
        sectionId = intent.getStringExtra("sectionId")
        courseId = intent.getStringExtra("courseId")
        homeworkId = intent.getIntExtra("homeworkId",0)
        // Clears anything saved under SAVE_QUESTION_BANK before a new bank is loaded.
        MvSaveUtil.removeData(MVVMConstant.SAVE_QUESTION_BANK)
        // Both buttons start hidden; btnNext appears once a valid homework arrives, and btnTopic
        // appears on any page after index 0.
        mBinding.btnTopic.Gone()
        mBinding.btnNext.Gone()
        getQuestionBank()
    }

    /**
     * 获取题库
     */
    fun getQuestionBank() {
        // One null job makes getCount return 1, so a page is shown before the request returns;
        // getItem hands that null job to the fragment.
        questionBean = QuestionBean(null, arrayListOf())
        questionBean?.jobItems?.add(null)//先添加一题空的，假装有题让问题展示出来
        initReadViewPager()
        questionViewModel.getQuestionBank(courseId.isJudgeNull(),sectionId.isJudgeNull(), success@{
            if(it != null){
                // Only a non-empty homeworkItem with a non-zero id is shown; any other bean falls
                // through to the empty view.
                if(!it.homeworkItem.isVEmpty() && it.homeworkItem?.id.isJudgeNull() != 0 ){
                    mBinding.titleView.setTitle(it.homeworkItem?.title.isJudgeNull())
                    // A 20-character title is cut to its first 15 characters, indices 0 to 14.
                    if(it.homeworkItem?.title?.length.isJudgeNull() > 15){
                        mBinding.titleView.setTitle(it.homeworkItem?.title.isJudgeNull().substring(0,15))
                    }
                    // The last argument is the score's text length plus 2, so a jobScore of 100
                    // passes 5.
                    val s = (getString(R.string.question_full_mark)+it.homeworkItem?.jobScore+getString(R.string.question_mark)).formatTextSize(16,2,it.homeworkItem?.jobScore.toString().length+2)
                    mBinding.titleView.getMBinding()?.tvMenuRight?.let {
                        it.setText(s)
                        it.paint.isFakeBoldText = true
                    }
                    mBinding.titleView.setMenuRightTextColor(Color.parseColor("#999999"))
                    mBinding.titleView.setMenuRightVisibility(View.VISIBLE)
                    // The progress value is the zero-based page index, so with 10 questions the
                    // max is 9 and the last page fills the bar.
                    mBinding.progressBar.max = it.homeworkItem?.jobNum.isJudgeNull()-1
                    mBinding.btnNext.Visible()

                    // The order matters: the placeholder fragments are removed while the map still
                    // holds them, and only then does initReadViewPager clear the map and build
                    // fragments for the real jobs.
                    questionBean = it
                    removeFragment()
                    initReadViewPager()
                    return@success
                }
                mBinding.llRoot.showEmptyByText(R.drawable.ic_empty_data, getString(R.string.empty_question_bank_be_gone))
            }
            mBinding.llRoot.showEmptyByText(R.drawable.ic_empty_data, getString(R.string.empty_question_bank_be_gone))
        },{ code,msg ->
            removeFragment()
            // 70002 shows the go-learning error view, 70000 shows a no-permission view with a home
            // button, 80001 shows the same empty view as a bank with no data, and any other code
            // shows a retry view.
            when(code){
                70002 ->{
                    showErrorEmpty(getString(R.string.course_will_learn_course),ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL)
                }
                70000->{
                    mBinding.llRoot.showEmptyByBtn(R.drawable.ic_empty_no_jurisdiction,getString(R.string.course_no_jurisdiction),getString(R.string.course_to_home)) {
                        goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                }
                80001 -> {
                    mBinding.llRoot.showEmptyByText(R.drawable.ic_empty_data, getString(R.string.empty_question_bank_be_gone))
                }
                else ->{
                    // The retry hides the empty view and calls getQuestionBank again, which
                    // rebuilds the placeholder pager first.
                    mBinding.llRoot.showNetEmpty {
                        mBinding.llRoot.hideEmpty()
                        getQuestionBank()
                    }
                }
            }
        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.getBackButton().onClick { onBackPressed() }
        mBinding.btnTopic.onClickQuick {
            // Not reachable on page 0, because onPageSelected hides btnTopic there.
            mBinding.viewPager.setCurrentItem(selectPosition - 1, true)
        }
        mBinding.btnNext.onClickQuick {
            // On the last index next opens the submit dialog instead; with 5 jobs, index 4
            // submits.
            if (selectPosition < questionBean?.jobItems?.size.isJudgeNull() -1) {
                mBinding.viewPager.setCurrentItem(selectPosition + 1, true)
            } else {

                showSubmitDialog()
            }
        }
        initPagerChangeListener()
    }

    private fun initPagerChangeListener() {
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The slide view is offset by the pager width minus the pixels scrolled so far.
                mBinding.slideView.translationX =
                    (mBinding.viewPager.width - positionOffsetPixels).toFloat()
            }

            override fun onPageSelected(position: Int) {
                selectPosition = position
                mBinding.progressBar.progress = selectPosition
                if (position == 0) {
                    mBinding.btnTopic.Gone()
                } else {
                    mBinding.btnTopic.Visible()
                }
                // The button reads "submit" only on the last index; this uses !! on the job list
                // size.
                mBinding.btnNext.text = if (position == questionBean?.jobItems?.size!! -1) {
                    getString(R.string.question_submit_job)
                } else {
                    getString(R.string.question_next_question)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 练习题适配器
     */
    private fun initReadViewPager() {
        // Clearing the cache first stops getItem from reusing fragments that were built for the
        // previous bean.
        fragment.clear()
        mBinding.viewPager.run {
            adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                // Follows the current bean, so the count is 1 while the placeholder is in place.
                override fun getCount() = questionBean?.jobItems?.size.isJudgeNull()


                override fun getItem(position: Int): Fragment {
                    if (fragment[position] == null) {
                        val it = QuestionBankFragment()
                        // Gives the fragment its one-based number, the total count and the job at
                        // that index, which is null for the placeholder.
                        it.setData(position + 1,
                                questionBean?.jobItems?.size.isJudgeNull(), questionBean?.jobItems?.get(position)
                        )
                        fragment[position] = it
                    }
                    return fragment[position]!!
                }
            }
        }
    }

    /**
     * Removes every cached fragment in one transaction and empties the map. It then runs pending
     * transactions at once, so the removal is finished before a new adapter is set.
     */
    private fun removeFragment() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        fragment.entries.forEach {
            beginTransaction.remove(fragment[it.key]!!)
        }
        beginTransaction.commit()
        fragment.clear()
        supportFragmentManager.executePendingTransactions()
    }

    override fun onBackPressed() {
        // While a loaded homework is on screen, a confirm dialog is shown. One callback dismisses
        // it and leaves through returnHomeworkUpdate; the other only dismisses it.
        if (questionBean.isVNotEmpty() && questionBean?.homeworkItem.isVNotEmpty()) {
            showBtnDialog(getString(R.string.question_exit_no_job), getString(R.string.question_continue_answer), getString(R.string.exit), {it.dismiss()
                returnHomeworkUpdate()
            }, { it.dismiss() })?.show()
        } else {
            returnHomeworkUpdate()
        }

    }

    /**
     * 判断是否需要刷新章节列表状态
     */
    fun returnHomeworkUpdate(){
        if(isHomeworkUpate){//跳转到章节列表刷新一下状态
            // Before finishing, opens course detail with the courseId and goIndex set to true.
            goPage("/course/detail", Intent.FLAG_ACTIVITY_SINGLE_TOP){
                it.withString("courseId",courseId)
                it.withBoolean("goIndex",true)
            }
        }
        finish()
    }

    /**
     * 交卷
     */
    private fun showSubmitDialog() {
        // jobs and answers are parallel lists, so the same index belongs to the same question.
        val jobs = arrayListOf<Int>()
        val answers = arrayListOf<String>()
        var firstNoAnswer = -1
        var isNo = ""
        // Walks indices 0 to fragment.size-1 and sorts each cached fragment into answered or
        // unanswered.
        for (i in (0..fragment.size - 1)) {
            val answerMap = fragment[i]?.getAnswer()
            if (fragment[i] != null && answerMap != null && answerMap.size > 0) {
                jobs.add(questionBean?.jobItems?.get(i)?.id!!)
                var answer = ""
                answerMap.entries.forEach {
                    val key = it.key
                    if (answer.isVNotEmpty()) {
                        answer = answer + ","
                    }
                    // Answer keys are zero-based options written one-based, so keys 0 and 2 become
                    // "1,3".
                    answer = answer + (key + 1)
                }
                answers.add(answer)
            } else {
                if (isNo.isVNotEmpty()) {
                    isNo = isNo + "、"
                }
                // Keeps only the first unanswered index, which the dialog later jumps to.
                if (firstNoAnswer == -1) {
                    firstNoAnswer = i
                }
                // Unanswered pages are listed one-based and joined with "、", e.g. "2、5".
                isNo = isNo + (i + 1)

            }
        }
        // Fewer answered jobs than the job count opens a dialog that names the missing numbers and
        // then moves the pager to firstNoAnswer.
        if (jobs.size < questionBean?.jobItems?.size.isJudgeNull()) {
            val s=getString(R.string.question_submit_no_select, isNo)
            showTextDialog(s, getString(R.string.confirm), { dialog ->
                dialog.dismiss()
                mBinding.viewPager.setCurrentItem(firstNoAnswer)
            })?.show()
        } else {
            // When every question is answered, the confirm callback dismisses the dialog and
            // submits both lists.
            showBtnDialog(getString(R.string.question_submit_no_update), getString(R.string.question_confirm_submit)) {dialog ->
                dialog.dismiss()
                submit(jobs,answers)
            }?.show()
        }
        LogHelper.d("选择:"+jobs)
        LogHelper.d("选择答案:"+answers)
    }

    /**
     * 提交答案
     */
    private fun submit(jobs: java.util.ArrayList<Int>, answers: java.util.ArrayList<String>) {
        questionViewModel.homeworkSubmit(courseId.isJudgeNull(),sectionId.isJudgeNull(),homeworkId,jobs,answers,{
            // On success, opens the grade page with the ids and the returned certificateIds, then
            // finishes.
            goPage("/questionbank/test_grade") { intent ->
                intent.withString("courseId",courseId)
                intent.withString("sectionId",sectionId)
                intent.withInt("homeworkId",homeworkId)
                intent.withIntegerArrayList("certificateIds",it?.certificateIds)
            }
            finish()
        },{code,msg ->
            when(code){
                80003 -> {//作业发生变更
                    // Setting the flag before the dialog makes returnHomeworkUpdate reopen course
                    // detail on exit.
                    isHomeworkUpate = true
                    showBtnDialog(msg, getString(R.string.confirm), getString(R.string.cancel)) {returnHomeworkUpdate()}?.show()
                }
                else ->{
                    showToast(msg)
                }
            }
        })
    }

    /**
     * The button label is "go learning" for COURSE_DETAIL_ERROR_GO_WILL and "home" otherwise. On
     * click, COURSE_DETAIL_ERROR_GO_INDEX goes home and any other value opens the course list
     * tagged WILL_COURSE_TAG.
     */
    fun showErrorEmpty(msg: String, goPage: Int) {
        var onBtnText = getString(R.string.course_to_home)
        if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL) {
            onBtnText = getString(R.string.mine_go_learning)
        }
        mBinding.llRoot.showEmptyByBtn(
            R.drawable.ic_empty_no_jurisdiction,
            msg, onBtnText
        ) {
            if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_INDEX) {
                goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                goPage("/course/general_course_list") {
                    it.withString("tag", ReuseConstant.WILL_COURSE_TAG)
                }
            }
        }
    }

}
