/*
 * Lets a quick-adapter list show loading placeholders in place of its rows. showBroccoli sets the
 * flag and refreshes. While the flag is set, getItemCount fills the data with null entries, and
 * convert covers each row's text, image, check and radio views with a Broccoli kept per item view
 * instead of calling convertView. hideBroccoli removes every placeholder, empties both the data
 * and the map, and refreshes, so real items are expected to be set after it.
 */
package com.renvabex.common.widget

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.renvabex.common.utils.startBroccoli
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import me.samlss.broccoli.Broccoli
import java.util.HashMap

abstract class BaseBroccoliAdapter<T, K : BaseViewHolder> :
    BaseQuickAdapter<T, K> {
    constructor(@LayoutRes layoutResId: Int) : super(layoutResId) {}

    /**
     * 是否显示占位图状态
     */
    var isShowBroccoli = false

    /**
     * 显示占位图的Item数量
     */
    open fun getBroccoliItemCount() = 10

    /**
     * One Broccoli per item view, reused when a recycled holder binds again; only hideBroccoli
     * clears the map.
     */
    private val mViewPlaceholderManager = HashMap<View, Broccoli>()

    override fun convert(helper: K, item: T?) {
        if (isShowBroccoli) {
            val rootView = helper.itemView.rootView as ViewGroup
            var placeholder = mViewPlaceholderManager[helper.itemView]
            if (placeholder == null) {
                placeholder = Broccoli()
                mViewPlaceholderManager[helper.itemView] = placeholder
            }
            getAllChildViews(rootView, placeholder)
            placeholder.show()
        } else {
            // Null items are skipped here, so convertView only ever receives non-null data.
            item?.let { convertView(helper, it) }
        }
    }

    override fun getItemCount(): Int {
        return if (isShowBroccoli) {
            // Each count query replaces the data with placeholder entries: with the default of 10,
            // data becomes ten nulls and the count is 10, whatever it held before.
            data.clear()
            for (i in 0..(getBroccoliItemCount() - 1)) {
                data.add(null as T)
            }
            getBroccoliItemCount()
        } else {
            super.getItemCount()
        }
    }

    /**
     * 显示占位图
     */
    fun showBroccoli() {
        isShowBroccoli = true
        notifyDataSetChanged()
    }


    /**
     * 隐藏占位图
     */
    fun hideBroccoli() {
        isShowBroccoli = false
        for (value in mViewPlaceholderManager.values) {
            value.removeAllPlaceholders()
        }
        data.clear()
        mViewPlaceholderManager.clear()
        notifyDataSetChanged()
    }


    abstract fun convertView(helper: K, item: T)

    /**
     * Item 默认的占位图方案，如果layout中存在TextView，ImageView，CheckBox，RadioButton会自动加入占位图
     * 当需要自定义时，重写此方法，返回布尔值，标识view是否要加入占位图队列
     */
    open fun isBroccoliView(view: View): Boolean {
        return false
    }

    /**
     * 遍历所有子View建立占位图
     */
    private fun getAllChildViews(viewGroup: ViewGroup, placeholder: Broccoli) {
        for (i in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(i)
            // Matching views get a placeholder and are not searched further; any other ViewGroup
            // is searched recursively.
            if (childView is TextView || childView is ImageView || childView is CheckBox || childView is RadioButton || isBroccoliView(
                    childView
                )
            ) {
                // Clears this view's earlier placeholder in the same Broccoli before startBroccoli
                // is applied, so repeated binds leave one entry per view.
                placeholder.removePlaceholder(childView)
                childView.startBroccoli(placeholder)
            } else if (childView is ViewGroup) {
                getAllChildViews(childView, placeholder)
            }
        }
    }


}
