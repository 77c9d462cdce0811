package com.renvabex.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * @Description 带 DataBinding 的弹框基类，构造时加载 getContentViewLayoutID() 的布局
 */
abstract class ButtonDialog<B : ViewDataBinding>(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    // Inflated against a FrameLayout (the kind of the window's content parent) so that the root keeps its
    // layout_width/height and margins, which setContentView(view) alone would replace by match_parent.
    val mBinding: B = DataBindingUtil.inflate(LayoutInflater.from(context), getContentViewLayoutID(), FrameLayout(context), false)

    init {
        setContentView(mBinding.root, mBinding.root.layoutParams)
    }

    abstract fun getContentViewLayoutID(): Int

    /**
     * 弹框位置和动画
     * @param anim 窗口动画样式，-1 不设置
     * @param gravity 弹框在屏幕中的位置
     */
    fun setSetting(anim: Int, gravity: Int) {
        window?.apply {
            setGravity(gravity)
            if (anim != -1) {
                setWindowAnimations(anim)
            }
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
