/*
 * Renders each answer option of a question as a row, labelling it from QuestionConstant.indexList
 * by its row position. Each row is colored by checking two maps of zero-based option positions:
 * the correct answers and the user's answers. Call setAnswer with both maps before rows are bound,
 * because convertView reads them for every row it draws.
 */
package com.renvabex.questionbank.page.error_course

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import com.renvabex.common.utils.Invisible
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getColor
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.common.widget.layout.RadioTextView
import com.renvabex.questionbank.R
import com.renvabex.questionbank.bean.QuestionConstant

import com.chad.library.adapter.base.BaseViewHolder

import java.util.HashMap

class ErrorCourseAdapter : BaseBroccoliAdapter<String, BaseViewHolder>(R.layout.item_error_course) {
    /**
     * Keys are zero-based option positions. Only whether a key is present is checked; the Boolean
     * values are never read.
     */
    var answerMap: HashMap<Int, Boolean>? = null
    var userAnswerMap: HashMap<Int, Boolean>? = null


    fun setAnswer(answerMap: HashMap<Int, Boolean>, userAnswerMap: HashMap<Int, Boolean>) {
        this.answerMap = answerMap
        this.userAnswerMap = userAnswerMap
    }



    override fun convertView(helper: BaseViewHolder, item: String) {
        val position = helper.adapterPosition
        val tvIndex = helper.getView<RadioTextView>(R.id.tv_index)
        val tvAnswer = helper.getView<TextView>(R.id.tv_answer)
        val ivTrueOrFalse = helper.getView<ImageView>(R.id.iv_true_or_false)

        if (position < QuestionConstant.indexList.size) {
            tvIndex.setTextContent(QuestionConstant.indexList[position] as String)
        }
        tvAnswer.text = item
        // The icon is hidden first because row views are recycled, so an icon shown for an earlier
        // row must not carry over to this one.
        ivTrueOrFalse.Invisible()
        // A correct option gets the highlight color, and the success icon only if the user also
        // picked it. A picked option that is not correct gets the error color and icon. An option
        // that is neither correct nor picked gets neutral colors.
        if (answerMap?.get(position) !=null){
            tvIndex.borderColor = Color.parseColor("#129652")
            tvIndex.setTextColor(Color.parseColor("#129652"))
            tvAnswer.setTextColor(Color.parseColor("#129652"))
            if (userAnswerMap?.get(position)!=null){
                ivTrueOrFalse.Visible()
                ivTrueOrFalse.setImageResource(R.drawable.ic_question_success)
            }
        }else{
            if (userAnswerMap?.get(position)!=null){
                tvIndex.borderColor = Color.parseColor("#E6203A")
                tvIndex.setTextColor(Color.parseColor("#E6203A"))
                tvAnswer.setTextColor(Color.parseColor("#E6203A"))
                ivTrueOrFalse.Visible()
                ivTrueOrFalse.setImageResource(R.drawable.ic_question_error)
            }else{
                tvIndex.borderColor = getColor(0)
                tvIndex.setTextColor(Color.parseColor("#333333"))
                tvAnswer.setTextColor(Color.parseColor("#333333"))
            }
        }
        tvIndex.invalidate()
    }

    /**
     * Returns a fixed item count of 4 to the base adapter's broccoli handling.
     */
    override fun getBroccoliItemCount(): Int {
        return 4
    }
}
