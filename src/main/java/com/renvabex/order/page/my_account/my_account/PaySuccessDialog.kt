/*
 * Shows a payment success dialog from its bound layout. Its confirm button only dismisses the
 * dialog.
 */
package com.renvabex.order.page.my_account.my_account

import android.content.Context
import com.renvabex.common.utils.onClick
import com.renvabex.order.R
import com.renvabex.order.databinding.DialogPaySuccessBinding
import com.renvabex.common.widget.dialog.ButtonDialog

class PaySuccessDialog(context: Context):ButtonDialog<DialogPaySuccessBinding>(context,com.renvabex.widget.R.style.DialogCommonStyle){

    override fun getContentViewLayoutID(): Int {
        return  R.layout.dialog_pay_success
    }

    init {
        initView()
    }

    private fun initView(){
        // If mBinding is still null when init runs, the safe calls skip this, and the button gets
        // no listener.
        mBinding?.btnConfirm?.onClick {
            dismiss()
        }

    }
}
