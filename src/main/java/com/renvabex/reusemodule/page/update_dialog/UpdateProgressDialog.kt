/*
 * Shows download progress against a total size fixed at construction. The caller pushes the
 * running byte count through setDownloadData, which updates the bar, the percentage label, the
 * size text and the label's position together. The action button only forwards to the callback.
 */
package com.renvabex.reusemodule.page.update_dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.getFormatSize
import com.renvabex.common.utils.onClick
import com.renvabex.reusemodule.R
import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.reusemodule.databinding.DialogUpdateProgressBinding

/**
 * 更新进度条
 */
class UpdateProgressDialog @SuppressLint("SetTextI18n") constructor(
    context: Context,
    var maxDataSize: Long,
    method: () -> Unit
) :
    ButtonDialog<DialogUpdateProgressBinding>(context, R.style.DialogCommonStyle) {

    override fun getContentViewLayoutID(): Int = R.layout.dialog_update_progress

    init {
        mBinding?.progressBar?.max = maxDataSize.toInt()
        mBinding?.tvCurrentSize?.text = "0M"
        mBinding?.tvMaxSize?.text = "/${getFormatSize(maxDataSize.toLong())}"
        mBinding?.btnAction?.onClick {
            method.invoke()
        }
    }

    /**
     * 设置当前下载数据
     */
    @SuppressLint("SetTextI18n")
    fun setDownloadData(dataSize: Long) {

        mBinding?.progressBar?.progress = dataSize.toInt()

        // The percentage is truncated, so 3,000,000 of 12,000,000 gives 25.
        val pegress = dataSize.toDouble().div(maxDataSize).times(100).toInt()

        mBinding?.tvProgress?.text = "${pegress}%"

        mBinding?.tvCurrentSize?.text = getFormatSize(dataSize.toDouble())
        val layoutParams = mBinding?.tvProgress?.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // The label moves along a 260dp track. one is the whole pixels per percent, from
            // integer division, and a 5dp offset is added, so at 25% the start margin is 25 × one
            // + 5dp.
            val one = DensityUtils.dp2px(260).div(100)
            layoutParams.marginStart = pegress.times(one) + DensityUtils.dp2px(5)
            mBinding?.tvProgress?.layoutParams = layoutParams
        }
    }
}
