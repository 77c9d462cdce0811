/*
 * A non-cancelable, full-width, centered dialog shown after the privacy policy is declined,
 * offering two ways out: the exit button ends the process, and the agree button dismisses the
 * dialog and then runs the callback passed in.
 */
package com.renvabex.shanghaoke

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.shanghaoke.databinding.DialogNoAgreeAgreementBinding
import com.renvabex.common.utils.onClick
import kotlin.system.exitProcess

/**
 *@Description  不同意隐私政策
 */
class NoAgreeAgreementDialog(context: Context, method: () -> Unit) :
    ButtonDialog<DialogNoAgreeAgreementBinding>(context, R.style.Theme_Design_Light_BottomSheetDialog) {

    init {
        setSetting(WindowManager.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        // Back presses and outside taps cannot close it, so the user must choose one of the two
        // buttons.
        setCancelable(false)
        mBinding?.exitButton?.onClick {
            dismiss()
            exitProcess(0)
        }

        mBinding?.agreeButton?.onClick {
            dismiss()
            method.invoke()
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.dialog_no_agree_agreement
    }
}
