/*
 * Shows one question: progress, type label, score, title, an optional image, and its options
 * through QuestionBankAdapter. setData stores the question, its position and the total, and
 * initData reads them when the view is built. With no question, placeholder texts and Broccoli
 * skeletons are shown instead. Chosen options are saved through MvSaveUtil under
 * SAVE_QUESTION_BANK, keyed by position. They are restored in initData and written back in
 * onDestroyView. getAnswer reads the adapter's live map while the binding exists and otherwise
 * falls back to the saved copy.
 */
package com.renvabex.questionbank.page.question_bank

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.common.page.BaseFragment
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.image.max_image.MaxImageUtils
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.general.data.MVVMConstant
import com.renvabex.questionbank.R
import com.renvabex.questionbank.bean.QuestionConstant
import com.renvabex.questionbank.bean.QuestionJobBean
import com.renvabex.questionbank.bean.SaveQuestionAnswerBean

import com.renvabex.questionbank.databinding.FragmentQuestionBankBinding

import java.util.HashMap

class QuestionBankFragment : BaseFragment<FragmentQuestionBankBinding>() {
    /**
     * Indexed by question type minus one, so types 1, 2 and 3 map to entries 0, 1 and 2.
     */
    private val QuestionTypeColor = arrayOf(
        Color.parseColor("#129652"),
        Color.parseColor("#06B9E7"),
        Color.parseColor("#1E4CF8")
    )
    private var adapter: QuestionBankAdapter? = null

    private var questionJobBean: QuestionJobBean? = null
    private var position: Int = 0
    private var sum: Int = 0

    /**
     * While the view is alive, returns the adapter's live map. This is null if the adapter has
     * already been dropped.
     */
    fun getAnswer(): HashMap<Int, Boolean>? {
        return if (mBinding != null) {
            adapter?.answerMap
        } else {
            getSaveAnser()
        }
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_question_bank

    fun getSaveAnser(): HashMap<Int, Boolean>? {
        val saveAnswerBean =
            MvSaveUtil.getInfo(MVVMConstant.SAVE_QUESTION_BANK, SaveQuestionAnswerBean::class.java)
        // Looks up this fragment's position in the saved map. A missing bean, a missing entry or
        // an empty map all return null, so "nothing chosen" is always reported as null.
        val map = saveAnswerBean?.run { saveAnswerMap[position] }
        return if (map == null || map.size == 0) {
            null
        } else {
            map
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The question type is passed on to the adapter, where it selects single-choice or toggle
        // behaviour.
        adapter = QuestionBankAdapter(questionJobBean?.type.isJudgeNull())
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter
        // No question yet: fixed placeholder texts are shown and the skeleton is started on both
        // the list and the header layout.
        if (questionJobBean.isVEmpty()) {
            mBinding?.tvProgress?.text = "0/0"
            mBinding?.tvType?.text = getString(R.string.question_multiple_choise)
            mBinding?.tvScore?.text = "4${getString(R.string.question_mark)}"
            adapter?.showBroccoli()
            mBinding?.layoutBroccoli?.showBroccoli()
        } else {
            mBinding?.tvProgress?.text = "$position/$sum"
            val index = questionJobBean?.type.isJudgeNull()
            // For type 2, the label is questionTypeStr[1] and both texts are coloured with
            // QuestionTypeColor[1].
            mBinding?.tvType?.text = QuestionConstant.questionTypeStr[index - 1]
            mBinding?.tvType?.setTextColor(QuestionTypeColor[index - 1])
            mBinding?.tvScore?.setTextColor(QuestionTypeColor[index - 1])
            mBinding?.tvScore?.text = "${questionJobBean?.score}${getString(R.string.question_mark)}"
            mBinding?.tvTitle?.text = questionJobBean?.title
            if (questionJobBean?.img.isVEmpty()) {
                mBinding?.ivImage?.Gone()
            } else {
                mBinding?.ivImage?.Visible()
                mBinding?.ivImage?.let { ImageLoader.loadRound(it, questionJobBean?.img, 4f) }
            }
            adapter?.addData(questionJobBean?.Options!!)
            val anser = getSaveAnser()
            // Saved selections for this position replace the adapter's map object.
            if (anser != null) {
                adapter?.answerMap = anser
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping the image opens it in the image viewer as a one-item list starting at index 0.
        mBinding?.ivImage?.onClick {
            val list = arrayListOf<String>()
            list.add(questionJobBean?.img.isJudgeNull())
            MaxImageUtils.showImageList(list, 0)
        }
    }

    override fun onDestroyView() {
        // Only hides the skeletons in the case where initData showed them.
        if (questionJobBean.isVEmpty()) {
            adapter?.hideBroccoli()
            mBinding?.layoutBroccoli?.hideBroccoli()
        }
        mBinding?.recyclerView?.layoutManager = null
        // Loads the whole saved bean, or a new one, and replaces only this position's entry before
        // saving. This keeps the answers of other questions intact.
        val saveAnswerBean =
            MvSaveUtil.getInfo(MVVMConstant.SAVE_QUESTION_BANK, SaveQuestionAnswerBean::class.java)
                ?: SaveQuestionAnswerBean()
        saveAnswerBean.saveAnswerMap[position] = adapter?.answerMap
        MvSaveUtil.saveInfo(MVVMConstant.SAVE_QUESTION_BANK, saveAnswerBean)
        // Clears the adapter before super.onDestroyView, so getAnswer returns null until the
        // binding is gone.
        adapter = null
        super.onDestroyView()
    }

    /**
     * Only stores the values and redraws nothing, so it must run before initData for the question
     * to appear.
     */
    fun setData(position: Int, sum: Int, questionJobBean: QuestionJobBean?) {
        this.questionJobBean = questionJobBean
        this.position = position
        this.sum = sum
    }
}
