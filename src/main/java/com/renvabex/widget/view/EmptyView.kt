/*
 * Builds empty-state pages by inflating the layout_net_empty layout and adding it as a new child
 * of the receiver when it is a ViewGroup. Each show function fills the image, text and optional
 * button, then places the page with setTop or setCenter before adding it. hideEmpty is the
 * matching removal and takes away every direct child whose id is rl_empty. Nothing happens when
 * the receiver is not a ViewGroup.
 */
package com.renvabex.widget.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.common.widget.titleview.TitleView
import com.renvabex.widget.R

/**
 * 空数据、空页面数据相关的view
 *
 * 没有数据页面数据相关
 * 网络异常-提示：网络异常。显示重新加载按钮，带按钮事件回传
 * [showNetEmpty]
 * 其他情况则走  [showEmptyByBtn] 或则 [showEmptyByText]
 */

fun View.hideEmpty() {
    // On a plain View there are no children, so this returns without doing anything.
    if (this is ViewGroup) {
        // 倒序遍历，移除子视图后下标不会错位
        for (index in childCount - 1 downTo 0) {
            val childView = getChildAt(index)
            if (childView.id == R.id.rl_empty) {
                removeView(childView)
            }
        }
    }
}

/**
 * Replaces the rl_empty layout params with full-size params whose top and bottom are constrained
 * to this group's id, so the group needs an id for the constraints to point at.
 */
private fun ViewGroup.setCenter(view: View) {
    val centerRootView = view.findViewById<ConstraintLayout>(R.id.rl_empty)
    val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    layoutParams.topToTop = id
    layoutParams.bottomToBottom = id
    centerRootView.layoutParams = layoutParams
}

private fun ViewGroup.setTop(view: View) {
    val backView = view.findViewById<TitleView>(R.id.tv_empty_back)
    val centerRootView = view.findViewById<ConstraintLayout>(R.id.rl_empty)
    val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    var topConstraint = 0
    // Only the first child is checked for a title bar; a TitleView placed anywhere else does not
    // count.
    if (childCount > 0) {
        val parentTitleView = getChildAt(0)
        if (parentTitleView is TitleView) {
            val top = parentTitleView.top
            // For example, a title with top 0 and height 120 gives a top margin of 120, so the
            // empty page starts just below the title.
            topConstraint = top + parentTitleView.height
        }
    }
    // A zero margin also results when the parent title has not been laid out yet, because its top
    // and height read as 0; in that case the page shows its own back title.
    if (topConstraint != 0) {
        layoutParams.topMargin = topConstraint
    } else {
        // 父布局没有标题栏时显示空页面自带的返回标题
        backView.Visible()
    }
    centerRootView.layoutParams = layoutParams
}

/**
 * 带按钮的空页面显示
 */
fun View.showEmptyByBtn(
    imageResource: Int,
    emptyStr: String,
    btnText: String,
    isShowBack: Boolean = true,
    method: () -> Unit
) {
    //展示无数据页面
    if (this is ViewGroup) {
        // Each call inflates and adds a new page, so calling twice stacks two pages until
        // hideEmpty removes them.
        val emptyView =
            View.inflate(context, R.layout.layout_net_empty, null)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        val tvBtn = emptyView.findViewById<Button>(R.id.btn_load)
        ImageLoader.load(ivEmpty, imageResource)
        tvEmpty.text = emptyStr

        // The layout params are set here, before addView at the end of the function.
        if (isShowBack) {
            setTop(emptyView)
        } else {
            setCenter(emptyView)
        }
        tvBtn.Visible()
        tvBtn.text = btnText
        // The callback runs on every click; the empty page stays in place until hideEmpty is
        // called.
        tvBtn.onClick {
            method.invoke()
        }
        addView(emptyView)
    }
}

/**
 * 显示一个文本的加载空页面
 */
fun View.showEmptyByText(
    imageResource: Int,
    text: String,
    isShowBack: Boolean = true,
    backgroundColor: Int? = -1000
) {
    //展示无数据页面
    if (this is ViewGroup) {
        val emptyView =
            View.inflate(context, R.layout.layout_net_empty, null)
        val rlEmpty = emptyView.findViewById<ConstraintLayout>(R.id.rl_empty)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        // -1000 为默认值，不设置背景色
        if (backgroundColor == null || backgroundColor != -1000) {
            rlEmpty.setBackgroundColor(backgroundColor.isJudgeNull())
        }
        ImageLoader.load(ivEmpty, imageResource)
        tvEmpty.Visible()
        tvEmpty.text = text
        if (isShowBack) {
            setTop(emptyView)
        } else {
            setCenter(emptyView)
        }
        addView(emptyView)
    }
}

/**
 * 网络异常的空页面，带重新加载按钮
 */
fun View.showNetEmpty(
    isShowBack: Boolean = true,
    backgroundColor: Int? = -1000,
    method: () -> Unit
) {
    if (this is ViewGroup) {
        val emptyView =
            View.inflate(context, R.layout.layout_net_empty, null)
        val emptyRootView = emptyView.findViewById<ConstraintLayout>(R.id.rl_empty)
        val tvBtn = emptyView.findViewById<Button>(R.id.btn_load)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        // The text is fixed here, and unlike the other show functions no image is loaded.
        tvEmpty.text = "网络异常"

        if (isShowBack) {
            setTop(emptyView)
        } else {
            setCenter(emptyView)
        }
        tvBtn.Visible()
        tvBtn.onClick {
            //重新请求网络
            method.invoke()
        }
        // -1000 为默认值，不设置背景色
        if (backgroundColor == null || backgroundColor != -1000) {
            emptyRootView.setBackgroundColor(backgroundColor.isJudgeNull())
        }
        addView(emptyView)
    }
}
