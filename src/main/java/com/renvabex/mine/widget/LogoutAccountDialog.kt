/*
 * Shows a logout confirmation with course count, course time and praise count, and hands the
 * logout choice back to the caller. All content is set once in the init block from the constructor
 * values. The course time text comes from formatTime and has its number parts coloured before it
 * is shown. The dialog cannot be cancelled, so it closes only through its buttons or the caller.
 */
package com.renvabex.mine.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Gravity

import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTime
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVEmpty
import com.renvabex.common.utils.onClick
import com.renvabex.mine.R

import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.mine.databinding.DialogLogoutAccountBinding

class LogoutAccountDialog(
    context: Context,
    courseNumebr: Int,
    courseTime: Long,
    praiseNumber: Int,
    logout: (Dialog) -> Unit
) : ButtonDialog<DialogLogoutAccountBinding>(context, R.style.DialogCommonStyle) {

    override fun getContentViewLayoutID(): Int = R.layout.dialog_logout_account

    init {
        mBinding?.tvCourseNumber?.text = "$courseNumebr"

        var spannableBuilder: SpannableStringBuilder? = null
        // Spans cover the text before the hour unit and the text between the units. For example,
        // an hour unit at index 1 and a minute unit at index 4 give spans 0..1 and 3..4. If
        // neither unit appears, spannableBuilder stays null and tvCourseTime is never set.
        courseTime.formatTime(getString(R.string.hour)!!, getString(R.string.minute)!!).apply {
            val hourIndex = indexOf(getString(R.string.hour)!!)
            hourIndex.takeIf { it != -1 }?.let {
                spannableBuilder =
                    this.formatTextColor(Color.parseColor("#F72D05"), 0, it)
            }
            getString(R.string.minute)!!.let {
                indexOf(it).takeIf { it != -1 }?.let {
                    // With no hour span yet, the minute span runs from the start up to the minute
                    // unit.
                    spannableBuilder = spannableBuilder.let { sb ->
                        if (sb.isVEmpty()) this.formatTextColor(
                            Color.parseColor("#F72D05"),
                            0,
                            it
                        )
                        // colour the part between the hour unit and the minute unit
                        else sb?.formatTextColor(Color.parseColor("#F72D05"), hourIndex + 2, it)
                    }
                }
            }
            spannableBuilder?.apply {
                mBinding?.tvCourseTime?.text = this
            }
        }


        mBinding?.tvPraiseNumber?.text = "$praiseNumber"
        setSetting(-1, Gravity.CENTER)
        setCancelable(false)
        mBinding?.btnLogout?.onClick {
            // The dialog is passed to the caller, which decides whether to dismiss it.
            logout(this@LogoutAccountDialog)
        }
        mBinding?.btnCancel?.onClick {
            dismiss()
        }
    }
}
