/*
 * Shows a bottom sheet where the user picks one of three bill types (all, top-up, shop course) and
 * reports the choice through the selectTypeMethod callback. The constructor inflates the layout,
 * wires the clicks and borders the option matching selectIndex. show() wraps this view in a dialog
 * from BottomDialogUtil, and each option click passes an OrderConstant value and its localized
 * label to the callback, then dismisses. Detaching from the window closes the dialog and releases
 * the binding.
 */
package com.renvabex.order.page.bill.bill_list

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.onClickQuick
import com.renvabex.common.widget.layout.RadioConstraintLayout
import com.renvabex.order.R
import com.renvabex.order.bean.OrderConstant
import com.renvabex.widget.view.BottomDialogUtil
import com.renvabex.order.databinding.DialogSelectBillTypeBinding

class SelectBillTypeDialog
/**
 * 底部展示弹窗
 */
@JvmOverloads constructor(
    context: Context,
    private var selectIndex: Int,
    private var selectTypeMethod: ((index: Int, shopType: String) -> Unit),
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    //底部弹出提示框
    private var mBinding: DialogSelectBillTypeBinding? = null
    // Null until show() runs, so dismiss() before then does nothing.
    private var bottomDialog: Dialog? = null

    init {
        initView()
    }

    private fun initView() {
        // Attaching to this (last argument true) makes the inflated layout a child of this view,
        // which show() later sets as the dialog content.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.dialog_select_bill_type,
            this,
            true
        )
        mBinding?.allBillOption?.onClickQuick {
            // The callback runs before dismiss(), so the caller gets the choice while the dialog
            // is still open.
            selectTypeMethod.invoke(
                OrderConstant.BILL_SELECT_TYPE_ALL,
                getString(R.string.order_all_bill)!!
            )
            dismiss()
        }
        mBinding?.topUpOption?.onClickQuick {
            selectTypeMethod.invoke(
                OrderConstant.BILL_SELECT_TYPE_TOP_UP,
                getString(R.string.order_top_up)!!
            )
            dismiss()
        }
        mBinding?.shopCourseOption?.onClickQuick {
            selectTypeMethod.invoke(
                OrderConstant.BILL_SELECT_TYPE_SHOPP,
                getString(R.string.order_bill_shop_course)!!
            )
            dismiss()
        }
        mBinding?.dismissArea?.onClickQuick {
            dismiss()
        }
        mBinding?.cancelArea?.onClickQuick {
            dismiss()
        }

        // Highlight the currently selected bill type
        when (selectIndex) {
            // 0, 1 and 2 map to all, top-up and shop course; any other value leaves every option
            // without the border.
            0 -> {
                mBinding?.allBillOption?.let {
                    setSelectBorder(it)
                }
            }
            1 -> {
                mBinding?.topUpOption?.let {
                    setSelectBorder(it)
                }
            }
            2 -> {
                mBinding?.shopCourseOption?.let {
                    setSelectBorder(it)
                }
            }
        }
    }

    private fun setSelectBorder(it: RadioConstraintLayout) {
        // The color string is in #AARRGGBB form, giving a mostly opaque black.
        it.setBorderColor(Color.parseColor("#E6000000"))
    }


    fun dismiss() {
        bottomDialog?.dismiss();
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaching closes any open dialog and drops both references.
        if (bottomDialog != null) {
            bottomDialog?.dismiss();
        }
        bottomDialog = null

        if (mBinding != null) {
            mBinding?.unbind()
        }
        mBinding = null

    }

    fun show() {
        // Any earlier dialog is dismissed first, so repeated show() calls leave only one dialog
        // holding this view.
        if (bottomDialog != null) {
            bottomDialog?.dismiss();
            bottomDialog = null
        }
        // with(BottomDialogUtil) brings showBottomDialog into scope as an extension on Context;
        // the returned Dialog gets this view as content before show().
        bottomDialog = with(BottomDialogUtil) { context.showBottomDialog() };
        bottomDialog?.setContentView(this)
        bottomDialog?.show()
    }

}
