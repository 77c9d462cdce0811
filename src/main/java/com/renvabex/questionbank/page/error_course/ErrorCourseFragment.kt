/*
 * Shows one wrong question: its progress, type, score, title, optional image, answer options,
 * correct answer and user answer. setData stores the question, and initData later turns it into
 * views. initData converts the answer strings into position maps for ErrorCourseAdapter and into
 * joined index labels for the two answer text views. When no question is set, placeholder layouts
 * are shown instead of content, and onDestroyView hides them again.
 */
package com.renvabex.questionbank.page.error_course

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.BaseFragment
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.image.max_image.MaxImageUtils
import com.renvabex.questionbank.R
import com.renvabex.questionbank.bean.QuestionConstant
import com.renvabex.questionbank.bean.WrongJobBean

import com.renvabex.questionbank.databinding.FragmentErrorCourseBinding

import java.util.HashMap

class ErrorCourseFragment : BaseFragment<FragmentErrorCourseBinding>() {

    private var adapter: ErrorCourseAdapter?=null
    private var sum: Int=0
    private var position: Int=0
    /**
     * A null or empty value selects the placeholder path in both initData and onDestroyView.
     */
    private var wrongJobBean: WrongJobBean? = null

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_error_course
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        adapter = ErrorCourseAdapter()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter
        // No question was given, so fixed text is shown with placeholders over the list and
        // layout.
        if (wrongJobBean.isVEmpty()){
            mBinding?.tvProgress?.text = "0/0"
            mBinding?.tvType?.text = getString(R.string.question_multiple_choise)
            mBinding?.tvScore?.text = "4" + getString(R.string.question_mark)
            adapter?.showBroccoli()
            mBinding?.layoutBroccoli?.showBroccoli()
        }else{
            mBinding?.tvProgress?.text = "$position/$sum"
            // jobType is one-based, so a type of 2 selects questionTypeStr[1]. Zero or below
            // leaves the layout's default type text.
            if (wrongJobBean?.jobType.isJudgeNull()>0){
                mBinding?.tvType?.text = QuestionConstant.questionTypeStr[wrongJobBean?.jobType.isJudgeNull()-1]
            }
            mBinding?.tvScore?.text = wrongJobBean?.jobScore.toString() + getString(R.string.question_mark)
            mBinding?.tvTitle?.text = wrongJobBean?.jobTitle
            if (wrongJobBean?.jobImg.isVEmpty()){
                mBinding?.ivImage?.Gone()
            }else{
                mBinding?.ivImage?.Visible()
                mBinding?.ivImage?.let { ImageLoader.loadRound(it, wrongJobBean?.jobImg, 4f) }
            }
            // Both strings hold comma-separated one-based option numbers. Blank pieces from
            // doubled or trailing commas are dropped, and a non-numeric piece makes toInt throw.
            val answerList: List<String> = wrongJobBean?.answer.isJudgeNull().split(",").filter { it.isNotBlank() }
            val userAnswerList: List<String> = wrongJobBean?.userAnswer.isJudgeNull().split(",").filter { it.isNotBlank() }
            var answerText = ""
            var userAnswerText = ""
            val answerMap: HashMap<Int, Boolean> = HashMap()
            val userAnswerMap: HashMap<Int, Boolean> = HashMap()
            // For example, an answer of "1,3" gives answerMap keys 0 and 2 and answerText
            // indexList[0] + " " + indexList[2]. These keys match the adapter's row positions.
            for (i in answerList){
                answerMap[i.toInt()-1] = true
                if (answerText.isVNotEmpty()){
                    answerText += " "
                }
                if (i.toInt()-1 < QuestionConstant.indexList.size){
                    answerText += QuestionConstant.indexList[i.toInt()-1]
                }
            }
            for (i in userAnswerList){
                userAnswerMap[i.toInt()-1] = true
                if (userAnswerText.isVNotEmpty()){
                    userAnswerText += " "
                }
                if (i.toInt()-1 < QuestionConstant.indexList.size){
                    userAnswerText += QuestionConstant.indexList[i.toInt()-1]
                }
            }
            // The maps are passed before setNewData so that rows bound from the new data already
            // see them.
            adapter?.setAnswer(answerMap, userAnswerMap)
            adapter?.setNewData(wrongJobBean?.optionList)
            mBinding?.tvAnswer?.text = answerText
            mBinding?.tvUserAnswer?.text = userAnswerText
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Opens the question image full screen as a one-item list starting at index 0.
        mBinding?.ivImage?.onClick {
            val imageList = ArrayList<String>()
            imageList.add(wrongJobBean?.jobImg.isJudgeNull())
            MaxImageUtils.showImageList(imageList, 0)
        }
    }


    override fun onDestroyView() {
        // Placeholders are hidden only in the case where initData showed them. Clearing the layout
        // manager and the adapter reference before super lets them go with the view.
        if (wrongJobBean.isVEmpty()){
            adapter?.hideBroccoli()
            mBinding?.layoutBroccoli?.hideBroccoli()
        }
        mBinding?.recyclerView?.layoutManager = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * This only stores the arguments. initData reads these fields, so the values must be set
     * before it runs to be shown.
     */
    fun setData(position: Int, sum: Int, wrongJobBean: WrongJobBean?) {
        this.wrongJobBean = wrongJobBean
        this.sum = sum
        this.position = position
    }
}
