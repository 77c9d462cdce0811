/*
 * Renders the options of one question as rows and tracks which ones the user has picked. Selection
 * is kept in answerMap, keyed by the row's adapter position. The constructor's type decides the
 * selection rule: single choice for types 1 and 2, toggling for type 3. Each tap updates the map
 * and then redraws the whole list, so every row repaints from the map.
 */
package com.renvabex.questionbank.page.question_bank

import android.graphics.Color
import android.widget.TextView

import com.renvabex.common.utils.onClickQuick
import com.renvabex.common.widget.BaseBroccoliAdapter
import com.renvabex.common.widget.layout.RadioConstraintLayout
import com.renvabex.questionbank.R
import com.renvabex.questionbank.bean.QuestionConstant
import com.renvabex.questionbank.bean.QuestionOptionsBean

import com.chad.library.adapter.base.BaseViewHolder

import java.util.HashMap

class QuestionBankAdapter(type: Int) :
    BaseBroccoliAdapter<QuestionOptionsBean, BaseViewHolder>(R.layout.item_question_answer) {
    private var type = 1
    /**
     * Holds selected positions only. A key's presence marks the row as selected, and its Boolean
     * value is never read here.
     */
    var answerMap = HashMap<Int, Boolean>()

    init {
        this.type = type
    }

    /**
     * Fixes the count reported to the base adapter for its placeholder mode at four rows.
     */
    override fun getBroccoliItemCount() = 4

    override fun convertView(helper: BaseViewHolder, item: QuestionOptionsBean) {
        val index = helper.adapterPosition
        val rcLayout = helper.getView<RadioConstraintLayout>(R.id.ll_answer)
        val tvAnswer = helper.getView<TextView>(R.id.tv_answer)
        val tvIndex = helper.getView<TextView>(R.id.tv_index)
        // Takes the row label from indexList by position. A position past the end of that list
        // gets an empty label, so with four labels the fifth row shows "".
        tvIndex.text = if (index < QuestionConstant.indexList.size) QuestionConstant.indexList[index] else ""
        tvAnswer.text = item.Option.option
        // Selection is tested by presence, not by value, so a stored false would still paint the
        // row highlighted.
        if (answerMap[index] != null) {
            rcLayout.radioBackground = Color.parseColor("#FEEAE5")
            tvAnswer.setTextColor(Color.parseColor("#F72D05"))
            tvIndex.setTextColor(Color.parseColor("#F72D05"))
        } else {
            rcLayout.radioBackground = Color.parseColor("#F2F5F5")
            tvAnswer.setTextColor(Color.parseColor("#333333"))
            tvIndex.setTextColor(Color.parseColor("#333333"))
        }
        rcLayout.onClickQuick {
            when (type) {
                // Types 1 and 2 keep a single selected option, type 3 toggles each option
                1, 2 -> {
                    // Tapping the option that is already chosen does nothing and does not redraw,
                    // so in single mode an option can't be cleared.
                    if (answerMap[index] != null) return@onClickQuick
                    answerMap.clear()
                    answerMap[index] = true
                }
                3 -> {
                    // Any other type value leaves the map unchanged but still triggers the redraw
                    // below.
                    if (answerMap[index] != null) answerMap.remove(index) else answerMap[index] = true
                }
            }
            // Redraws every row because a single-choice tap also clears the highlight on the
            // previously chosen row.
            notifyDataSetChanged()
        }
    }
}
