/*
 * Gives a multi-item-type adapter a placeholder mode whose rows come from the subclass:
 * showBroccoli sets the flag, calls addBrocooliData to fill the data, then refreshes. While the
 * flag is set, each bound row's text, image, check and radio views are covered by a Broccoli kept
 * per item view; otherwise convertView binds the row. hideBroccoli removes all placeholders,
 * empties the data and the map, and refreshes.
 */
package com.renvabex.common.widget

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.renvabex.common.utils.startBroccoli
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import me.samlss.broccoli.Broccoli
import java.util.HashMap

abstract class BaseMultiItemBrocooliAdapter(data: MutableList<out MultiItemEntity?>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * 是否显示占位图状态
     */
    var isShowBroccoli = false


    private val mViewPlaceholderManager = HashMap<View, Broccoli>()


    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        // Null items or holders are never bound, so entries added by addBrocooliData must be
        // non-null to be drawn as placeholders.
        if (item == null) {
            return
        }

        if (holder == null) {
            return
        }

        if(isShowBroccoli) {
            val rootView = holder.itemView.rootView as ViewGroup
            var placeholder = mViewPlaceholderManager[holder.itemView]
            if (placeholder == null) {
                placeholder = Broccoli()
                mViewPlaceholderManager[holder.itemView] = placeholder
            }
            getAllChildViews(rootView, placeholder)
            placeholder.show()
        }else{
            convertView(holder, item)
        }

    }

    abstract fun convertView(holder: BaseViewHolder, item: MultiItemEntity)

    /**
     * Called before the refresh in showBroccoli; it must fill data with the placeholder entries,
     * since the row count comes from the data here.
     */
    abstract fun addBrocooliData()


    /**
     * 显示占位图
     */
    fun showBroccoli() {
        isShowBroccoli = true
        addBrocooliData()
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
        // Placeholder entries are dropped along with any other items, so real data must be set
        // again after hiding.
        data.clear()
        mViewPlaceholderManager.clear()
        notifyDataSetChanged()
    }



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
            if (childView is TextView || childView is ImageView || childView is CheckBox || childView is RadioButton || isBroccoliView(
                    childView
                )
            ) {
                placeholder.removePlaceholder(childView)
                childView.startBroccoli(placeholder)
            } else if (childView is ViewGroup) {
                getAllChildViews(childView, placeholder)
            }
        }
    }


}
