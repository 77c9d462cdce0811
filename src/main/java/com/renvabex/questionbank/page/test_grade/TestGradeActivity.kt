/*
 * Shows the result of a homework test. It reads the course, section and homework ids from the
 * launching intent, asks TestGradeViewModel for the score and turns the returned bean into a
 * grade, a score and two action buttons. A successful fetch stores the bean in
 * getHomeworkScoreBean and calls showData. A failed fetch picks an empty-state screen by error
 * code. The click handlers read the stored bean when tapped, so the grade, the lock flag and the
 * attempt counts that decided the labels in showData also decide where each button goes.
 */
package com.renvabex.questionbank.page.test_grade

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.layout.showBroccoli
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.questionbank.R
import com.renvabex.questionbank.bean.GetHomeworkScoreBean
import com.renvabex.questionbank.bean.QuestionConstant
import com.renvabex.questionbank.databinding.ActivityTestGradeBinding
import com.renvabex.reusemodule.bean.ReuseConstant
import com.renvabex.reusemodule.page.medal.agin_show_dialog.AginShowMedalHelper
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showEmptyByBtn
import com.renvabex.widget.view.showEmptyByText
import com.renvabex.widget.view.showNetEmpty

/**
 * Registered with ARouter under this path; the retry flow and other pages open this screen by the
 * path, not by class.
 */
@Route(path = "/questionbank/test_grade")
class TestGradeActivity : BaseActivity<ActivityTestGradeBinding>() {

    /**
     * Null until the first successful fetch; showData and every click handler read it from here.
     */
    var getHomeworkScoreBean: GetHomeworkScoreBean? = null

    /**
     * Overwritten in initData from the "homeworkId" extra, which falls back to 0; it is only sent
     * on, to the question bank when retaking.
     */
    @JvmField
    var homeworkId: Int = 0 //获取入参 作业id

    /**
     * Replaced in initData by the raw extra, so it becomes null when the extra is missing; callers
     * wrap it in isJudgeNull.
     */
    @JvmField
    var sectionId: String? = ""//获取入参 小节id

    @JvmField
    var courseId: String? = ""//获取入参 课程id

    /**
     * Built on the first getHomeworkScore call, with this activity passed to it.
     */
    private val testGradeViewMode by lazy {
        TestGradeViewModel(this)
    }

    /**
     * Turns on the base class placeholder; every fetch callback calls hideBroccoli, and the
     * network retry calls showBroccoli again.
     */
    override fun isShowBroccoli(): Boolean = true

    override fun getContentViewLayoutID(): Int = R.layout.activity_test_grade

    /**
     * The extras must be read before the fetch, because getHomeworkScore sends courseId and
     * sectionId.
     */
    override fun initData() {
        sectionId = intent.getStringExtra("sectionId")
        courseId = intent.getStringExtra("courseId")
        homeworkId = intent.getIntExtra("homeworkId", 0)
        val certificateIds = intent.getIntegerArrayListExtra("certificateIds")
        // Only a non-empty certificate id list is handed to AginShowMedalHelper.
        if (isVNotEmpty(certificateIds)) {
            AginShowMedalHelper.addShowCertificate(certificateIds)
        }
        getHomeworkScore()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.apply {
            cLayoutRoot.setBackButtonRes(R.drawable.ic_back_white)

            //查看错题
            btnLeft.onClick {
                // Before a score has loaded, this button does nothing.
                getHomeworkScoreBean?.apply {
                    // On a failing grade, the test is reopened for the same homework and this page
                    // closes. Otherwise the wrong-answer list for this attempt's logId opens and
                    // this page stays.
                    if (grade == QuestionConstant.TEST_GRADE_NO_PASS) {
                        goPage("/questionbank/bank") {
                            it.withString("courseId", courseId)
                                .withString("sectionId", sectionId)
                                .withInt("homeworkId", homeworkId)
                        }
                        finish()
                    } else {
                        goPage("/questionbank/error_course") {
                            it.withString("courseId", courseId)
                                .withString("sectionId", sectionId)
                                .withInt("logId", isJudgeNull(getHomeworkScoreBean?.logId))
                        }
                    }
                }
            }
            //去继续学习
            btnRight.onClick {
                getHomeworkScoreBean?.apply {
                    if (grade == QuestionConstant.TEST_GRADE_NO_PASS) {
                        // A locked course with no attempts left goes home, matching the label set
                        // in showData. For example, allowLogNum 3 and logNum 3 go home, while
                        // logNum 2 sends the replay event.
                        if (isJudgeNull(isLock) == 1 && isJudgeNull(logNum) >= isJudgeNull(allowLogNum)) {
                            goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        } else {
                            sendLiveEvent(LiveEventConstant.COURSE_REPLAY_VIDEO)
                        }
                    } else {
                        // A finished course opens the learning page with questions shown, and the
                        // return skips the finish below so this page stays.
                        if (courseIsEnd == 1) {
                            goPage("/course/course_learning") {
                                it.withBoolean("isShowQuestion", true)
                                    .withString("courseId", courseId)
                            }
                            return@onClick
                        }
                        sendLiveEvent(LiveEventConstant.COURSE_CONTINUE_PLAY)
                    }
                }
                // Runs on every path except the finished-course return, including when no bean has
                // loaded yet.
                finish()
            }
            //错题重练
            tvCheckTheWrongTopic.onClick {
                // showData makes this link visible only when exactly one attempt remains. The tap
                // does not need a loaded bean.
                goPage("/questionbank/error_course") {
                    it.withString("courseId", courseId)
                        .withString("sectionId", sectionId)
                        .withInt("logId", isJudgeNull(getHomeworkScoreBean?.logId))
                }
            }
        }
    }

    /**
     * Only courseId and sectionId go to the request; homeworkId is not sent.
     */
    fun getHomeworkScore() {

        testGradeViewMode.getHomeworkScore(
            isJudgeNull(courseId),
            isJudgeNull(sectionId),
            //获取成功
            { beanS ->
                hideBroccoli()
                // A successful but empty response shows the same screen as error code 80001.
                if (beanS == null) {
                    mBinding.root.showEmptyByText(
                        R.drawable.ic_empty_data,
                        getString(R.string.empty_test_grade_be_gone)
                    )
                    // Leaves only the success lambda, so showData is not reached.
                    return@getHomeworkScore
                }
                getHomeworkScoreBean = beanS
                showData()
            },
            //获取失败
            { code, msg ->
                hideBroccoli()
                // 70000 means no access and offers a button home; 70002 sends the user to their
                // courses still to learn; 80001 shows the same screen as an empty response; any
                // other code offers a network retry.
                when (code) {
                    70000 -> {
                        mBinding.root.showEmptyByBtn(
                            R.drawable.ic_empty_no_jurisdiction,
                            getString(R.string.course_no_jurisdiction),
                            getString(R.string.course_to_home)
                        ) {
                            goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                    }
                    70002 -> {
                        showErrorEmpty(
                            getString(R.string.course_will_learn_course),
                            ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL
                        )
                    }
                    80001 -> {
                        mBinding.root.showEmptyByText(
                            R.drawable.ic_empty_data,
                            getString(R.string.empty_test_grade_be_gone)
                        )
                    }
                    else -> {
                        // The retry has no limit. It clears the empty view and restores the
                        // placeholder before fetching again.
                        mBinding.root.showNetEmpty {
                            // 重新获取数据
                            mBinding.root.hideEmpty()
                            showBroccoli()
                            getHomeworkScore()
                        }
                    }
                }
            }
        )
    }

    /**
     * Nothing is drawn without a bean. The steps run in this order: visibility, score, broadcast,
     * grade texts, then the finished-course override.
     */
    private fun showData() {
        getHomeworkScoreBean?.apply {
            // Both buttons are shown first, so the later Gone calls are what hide them.
            mBinding.btnLeft.Visible()
            mBinding.btnRight.Visible()
            //分数使用自定义字体显示
            mBinding.tvVideoPlayTopicGradeNumb.typeface = Typeface.createFromAsset(assets, "fonts/ziti.ttf")

            mBinding.tvVideoPlayTopicGradeNumb.text = isJudgeNull(userScore).toString()
            // When the user's score equals the full score, the left button is hidden.
            if (score == userScore) {
                mBinding.btnLeft.Gone()
            }
            // Other screens get homeworkStatus 2 for a failing grade and 1 for any other grade.
            sendLiveEvent(LiveEventConstant.QUESTION_TEXT_GRADE) { intent ->
                intent.putExtra(
                    "homeworkStatus",
                    if (grade == QuestionConstant.TEST_GRADE_NO_PASS) {
                        2
                    } else {
                        1
                    }
                )
            }

            //等级显示处理
            when (isJudgeNull(grade)) {
                // The three non-failing grades differ only in title, icon, hint and closing line;
                // their button labels are the same.
                QuestionConstant.TEST_GRADE_EXCELLENT -> {//优秀
                    mBinding.txtIdentityTitle.text =
                        getString(R.string.question_grade_con_excellent)
                    mBinding.txtIdentityIco.setImageResource(R.drawable.ic_question_grade_youxiu)
                    mBinding.txtSiyanLvnewText.text =
                        getString(R.string.question_grade_con_excellent_hint)
                    mBinding.tvSendWord.text =
                        getString(R.string.question_make_persistent_efforts)
                    mBinding.btnLeft.text =
                        getString(R.string.question_check_the_wrong_topic)
                    mBinding.btnRight.text =
                        getString(R.string.question_continue_play_video)
                }
                QuestionConstant.TEST_GRADE_GOOD -> {// 良好
                    mBinding.txtIdentityTitle.text = getString(R.string.question_grade_con_good)
                    mBinding.txtIdentityIco.setImageResource(R.drawable.ic_question_grade_lianghao)
                    mBinding.txtSiyanLvnewText.text =
                        getString(R.string.question_grade_con_good_hint)
                    mBinding.tvSendWord.text =
                        getString(R.string.question_liftable_space)
                    mBinding.btnLeft.text =
                        getString(R.string.question_check_the_wrong_topic)
                    mBinding.btnRight.text =
                        getString(R.string.question_continue_play_video)
                }
                QuestionConstant.TEST_GRADE_PASS -> {// 较差
                    mBinding.txtIdentityTitle.text = getString(R.string.question_grade_con_pass)
                    mBinding.txtIdentityIco.setImageResource(R.drawable.ic_question_grade_jiayou)
                    mBinding.txtSiyanLvnewText.text =
                        getString(R.string.question_grade_con_pass_hint)
                    mBinding.tvSendWord.text =
                        getString(R.string.question_make_it_better)
                    mBinding.btnLeft.text =
                        getString(R.string.question_check_the_wrong_topic)
                    mBinding.btnRight.text =
                        getString(R.string.question_continue_play_video)
                }
                // Failing replaces the button labels with retake and refresher before the lock
                // checks below refine them.
                QuestionConstant.TEST_GRADE_NO_PASS -> {//不及格
                    mBinding.txtIdentityTitle.text = getString(R.string.question_grade_con_fail)
                    mBinding.txtIdentityIco.setImageResource(R.drawable.ic_question_grade_bujige)
                    mBinding.btnLeft.text = getString(R.string.question_keep_grade)
                    mBinding.btnRight.text =
                        getString(R.string.question_refresher_course)

                    // With isLock 1, attempts are limited by allowLogNum, and the failure text
                    // depends on how many remain.
                    if (isJudgeNull(isLock) == 1) {
                        // Attempts are used up, so the left button is hidden and the right one
                        // reads return home, matching the click branch that goes to the index
                        // page.
                        if (isJudgeNull(logNum) >= isJudgeNull(allowLogNum)) {
                            mBinding.txtSiyanLvnewText.text =
                                getString(R.string.question_grade_con_fail_hint2)
                            mBinding.txtIdentityIco.setImageResource(R.drawable.ic_question_grade_liuji)
                            mBinding.btnLeft.Gone()
                            mBinding.btnRight.text =
                                getString(R.string.index_return_index)
                        } else {
                            // With allowLogNum 3 and logNum 2, one attempt is left: the
                            // wrong-answer link appears and the counter shows 1.
                            if (isJudgeNull(allowLogNum) - isJudgeNull(logNum) == 1) {
                                mBinding.tvCheckTheWrongTopic.Visible()
                            }
                            mBinding.llGradeNumber.Visible()
                            //剩余补救次数
                            mBinding.tvLeftTrysNumb.text =
                                (isJudgeNull(allowLogNum) - isJudgeNull(logNum)).toString()
                            mBinding.txtSiyanLvnewText.text =
                                getString(R.string.question_grade_con_fail_hint)
                        }
                        // The closing line is hidden in both locked cases.
                        mBinding.tvSendWord.Gone()
                    } else {
                        // Without a lock, failing only changes the hint and the closing line, with
                        // no attempt counter.
                        mBinding.txtSiyanLvnewText.text =
                            getString(R.string.question_grade_con_not_pass_hint)
                        mBinding.tvSendWord.text =
                            getString(R.string.question_keep_fighing)
                    }
                }
            }

            //非不及格且已经结课 按钮改为查看学习计划
            if (isJudgeNull(grade) != QuestionConstant.TEST_GRADE_NO_PASS && courseIsEnd == 1) {
                // Runs after the grade branch, so this label replaces theirs. It matches the click
                // branch that opens the learning plan when courseIsEnd is 1.
                mBinding.btnRight.text = getString(R.string.course_read_learning_plan)
            }
        }
    }


    /**
     * 设置异常 显示
     * @param msg 显示文字
     * @param goPage 按钮跳转页面
     */
    fun showErrorEmpty(msg: String, goPage: Int) {
        //默认填充首页
        var btnMsg = getString(R.string.course_to_home)
        // The button label reads the home text unless the target is GO_WILL.
        if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_WILL) {
            //去学习的填充 btnMsg
            btnMsg = getString(R.string.mine_go_learning)
        }
        mBinding.root.showEmptyByBtn(
            R.drawable.ic_empty_no_jurisdiction,
            msg,
            btnMsg
        ) {
            // Only GO_INDEX goes home; any other value, including GO_WILL, which is the only one
            // passed in this file, opens the course list.
            if (goPage == ReuseConstant.COURSE_DETAIL_ERROR_GO_INDEX) {
                // 跳转首页
                goPage("/index/index", Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            } else {
                //跳转还未学习
                goPage("/course/general_course_list") {
                    // The WILL tag is passed to the course list page.
                    it.withString("tag", ReuseConstant.WILL_COURSE_TAG)
                }
            }
        }
    }
}
