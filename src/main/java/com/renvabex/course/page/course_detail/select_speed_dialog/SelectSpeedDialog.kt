/*
 * Builds a bottom-sheet speed picker that inflates its own layout, lists six fixed speeds and
 * highlights the current one through SelectSpeedAdapter. Picking a row hands its label to the
 * method callback and closes the sheet, while cancel and close only close it. show() puts the view
 * into a dialog, and detaching the view dismisses that dialog and releases the binding.
 */
package com.renvabex.course.page.course_detail.select_speed_dialog

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvabex.common.utils.onClick
import com.renvabex.course.R
import com.renvabex.course.databinding.DialogSelectSpeedBinding
import com.renvabex.widget.view.BottomDialogUtil

class SelectSpeedDialog @JvmOverloads constructor(
    context: Context,
    private val speed: String,
    private val method: ((String) -> Unit),
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mBinding: DialogSelectSpeedBinding? = null
    private var bottomDialog: Dialog? = null

    init {
        initView()
    }

    private fun initView() {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_speed, this, true)
        // Ordered fastest to slowest; these exact strings are what the adapter compares with speed
        // and what the callback receives.
        val data = arrayListOf<String>().apply {
            add("2.0")
            add("1.5")
            add("1.25")
            add("1.0")
            add("0.75")
            add("0.5")
        }
        //将选中的值传入adapter中用于对比
        val adapter = SelectSpeedAdapter(speed)
        mBinding?.rvSpeed?.layoutManager = LinearLayoutManager(context)
        mBinding?.rvSpeed?.adapter = adapter
        adapter.setNewData(data)
        //取消
        mBinding?.llCancel?.onClick {
            dismiss()
        }
        // Fires for the ll_root taps registered in the adapter; position indexes the adapter's
        // data, so tapping the third row passes "1.25".
        adapter.setOnItemChildClickListener { _, _, position ->
            method(adapter.data[position])
            dismiss()
        }
        mBinding?.ivClose?.onClick {
            dismiss()
        }
    }

    fun dismiss() {
        // Does nothing before show() or after detach, since bottomDialog is null then.
        if (bottomDialog != null) {
            bottomDialog?.dismiss()
        }
    }

    /**
     * 从布局中删除此视图时调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (bottomDialog != null) {
            bottomDialog?.dismiss()
        }
        bottomDialog = null
        mBinding?.unbind()
        mBinding = null
    }

    fun show() {
        // An earlier dialog is dismissed first, so repeated calls replace the sheet instead of
        // stacking new ones.
        if (bottomDialog != null) {
            bottomDialog?.dismiss()
            bottomDialog = null
        }
        bottomDialog = BottomDialogUtil.showBottomDialog(context)
        bottomDialog?.setContentView(this)
        bottomDialog?.show()
    }
}
