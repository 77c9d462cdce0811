/*
 * Builds a centred tip dialog from an optional title, message, two button labels and a close icon;
 * the second constructor replaces the message with a length-limited text field and a live
 * character counter. Both constructors run the same order: fill texts, set up the close icon, set
 * up the optional edit field, apply window settings and cancelability, then attach button
 * handlers. The views come from mBinding, which must already be set when the constructor body
 * runs, because initListener unwraps it with !!. Button clicks pass the dialog to the caller's
 * callback, or dismiss it when no callback was given.
 */
package com.renvabex.widget.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText

import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.setVisible
import com.renvabex.common.widget.view.EditUtils
import com.renvabex.widget.R

import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.widget.databinding.DialogSimpleTipBinding

class SimpleDialogTip : ButtonDialog<DialogSimpleTipBinding> {

    /**
     * Message variant: anim and cancelable are unwrapped with !!, so callers may leave them out
     * but must not pass null.
     */
    constructor(
        context: Context, title: String? = null, content: String? = null, leftTv: String? = null,
        rightTv: String? = null, anim: Int? = -1, cancelable: Boolean? = false,
        leftClickMethod: ((Dialog) -> Unit)? = null,
        rightClickMethod: ((Dialog) -> Unit)? = null, isShowClose: Boolean? = false
    ) :
            super(context, R.style.DialogCommonStyle) {
        initView(title, content, leftTv, rightTv)
        initShowClose(isShowClose)
        setSetting(anim!!, Gravity.CENTER)
        setCancelable(cancelable!!)
        initListener(leftClickMethod, rightClickMethod)
    }

    /**
     * Lets the edit variant's right-button callback, which receives this dialog, read what the
     * user typed.
     */
    val editText: EditText?
        get() = mBinding?.etContent

    /**
     * Edit variant: content is always null here. The field is set up only when
     * isJudgeNull(isShowEdit) holds, and then editValue and editMaxLength must be non-null.
     */
    constructor(
        context: Context, title: String? = null, isShowEdit: Boolean? = false,
        editHint: String? = null, editValue: String? = "",
        editMaxLength: Int? = 15, leftTv: String? = null,
        rightTv: String? = null, anim: Int? = -1, cancelable: Boolean? = false,
        leftClickMethod: ((Dialog) -> Unit)? = null,
        rightClickMethod: ((SimpleDialogTip) -> Unit)? = null, isShowClose: Boolean? = false
    ) :
            super(context, R.style.DialogCommonStyle) {
        initView(title, null, leftTv, rightTv)
        initShowClose(isShowClose)
        if (isJudgeNull(isShowEdit)) {
            initEditText(editHint, editValue!!, editMaxLength!!)
        }
        setSetting(anim!!, Gravity.CENTER)
        setCancelable(cancelable!!)
        initListener(leftClickMethod, rightClickMethod)
    }

    private fun initEditText(editHint: String?, editValue: String, editMaxLength: Int) {
        mBinding?.layoutEdit?.Visible()
        mBinding?.tvEditCount?.Visible()
        mBinding?.etContent?.setHint(editHint)
        mBinding?.etContent?.setText(editValue)
        // LengthFilter caps the field at editMaxLength characters, which is 15 by default.
        mBinding?.etContent?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(editMaxLength))
        // The counter reads current/max, so an initial value "abc" with the default limit shows
        // 3/15. afterTextChanged then updates it after each edit.
        mBinding?.tvEditCount?.text = "${editValue.length}/$editMaxLength"
        EditUtils.isEditNullBtnDisplay(mBinding?.tvDialogRight!!, mBinding?.etContent!!)
        mBinding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBinding?.tvEditCount?.text = "${s?.toString()?.length}/$editMaxLength"

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    private fun initShowClose(showClose: Boolean?) {
        // showClose must be non-null. The icon always dismisses the dialog without calling either
        // button callback.
        mBinding?.ivClose?.setVisible(showClose!!)
        mBinding?.ivClose?.onClick {
            dismiss()
        }
    }


    /**
     * Each view is made visible and filled only when its argument is non-null; a null argument
     * leaves that view as the layout defines it.
     */
    private fun initView(title: String?, content: String?, leftTv: String?, rightTv: String?) {
        title?.run {
            mBinding?.tvTitle?.Visible()
            mBinding?.tvTitle?.text = this
        }
        content?.run {
            mBinding?.tvContent?.Visible()
            mBinding?.tvContent?.text = this
        }
        leftTv?.run {
            mBinding?.tvDialogLeft?.Visible()
            mBinding?.tvDialogLeft?.text = this
        }
        rightTv?.run {
            mBinding?.tvDialogRight?.Visible()
            mBinding?.tvDialogRight?.text = this
        }
    }

    override fun getContentViewLayoutID() = R.layout.dialog_simple_tip

    fun initListener(
        leftClickMethod: ((SimpleDialogTip) -> Unit)?,
        rightClickMethod: ((SimpleDialogTip) -> Unit)?
    ) {
        mBinding!!.tvDialogLeft.setOnClickListener {
            // invoke returns Unit, which is never null, so dismiss runs only when no callback was
            // supplied. A callback that wants the dialog closed must dismiss it itself.
            leftClickMethod?.invoke(this) ?: dismiss()
        }
        mBinding!!.tvDialogRight.setOnClickListener {
            rightClickMethod?.invoke(this) ?: dismiss()
        }
    }

}
