/*
 * Shows a bottom, full-screen category picker that closes and reports the tapped category's
 * position to its caller. The constructor stores the callback, then builds the window, grid and
 * close button in one pass. A tap on any cell's root view sends that cell's index into
 * categoryClassList to the callback and then dismisses the dialog.
 */
package com.renvabex.index.page.index.all_classify

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.renvabex.common.widget.dialog.ButtonDialog
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.onClick
import com.renvabex.index.R
import com.renvabex.index.databinding.DialogAllClassifyBinding
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean

class AllClassifyDialog(context: Context, private val categoryClassList: ArrayList<CategoryClassBean>,
                        method: (Int) -> Unit) :
        ButtonDialog<DialogAllClassifyBinding>(context, R.style.DialogCommonStyle) {

    /**
     * Starts as a no-op and is replaced in init before initView runs, so the item listener calls
     * the caller's callback.
     */
    private var method: (Int) -> Unit = {}

    init {
        this.method = method
        initView()
    }

    private fun initView() {

        val window = this.window
        // Clearing the dim flag leaves the screen behind the dialog undarkened.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        setCancelable(true)

        val adapter = AllClassifyAdapter()
        adapter.setNewData(categoryClassList)
        // Three columns, so twelve categories fill four rows.
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recyclerView?.adapter = adapter

        adapter.setOnItemChildClickListener { adapter, view, position ->
            method(position)
            dismiss()
        }

        mBinding?.container?.layoutParams?.height = ScreenUtils.getScreenHeight() * 1
        mBinding?.closeImage?.onClick {
            dismiss()
        }

        setSetting(-1, Gravity.BOTTOM)
        // The window attributes are changed after setSetting, so this width and MATCH_PARENT
        // height are the last ones applied.
        val lp = window?.attributes
        lp?.width = ScreenUtils.getScreenWidth(context)
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

    }

    override fun getContentViewLayoutID() = R.layout.dialog_all_classify

    override fun dismiss() {
        // The binding is released before the dialog itself is dismissed.
        mBinding.unbind()
        super.dismiss()
    }

}
