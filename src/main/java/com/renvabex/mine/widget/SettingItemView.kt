/*
 * Displays one setting row whose icon, title and remark come from XML attributes. The constructor
 * reads all three before initView, which inflates the row layout into this view and applies them.
 * A non-empty remark replaces the trailing arrow with the remark text. The binding is released on
 * detach, after which the public setters do nothing.
 */
package com.renvabex.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.setVisible
import com.renvabex.mine.R

import com.renvabex.mine.databinding.LayoutSettingItemBinding

class SettingItemView : ConstraintLayout {
    private var mBinding: LayoutSettingItemBinding? = null
    private val mContext: Context
    private var ivIcon: Int
    private var title: String
    private var remark: String

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        this.mContext = mContext
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SettingItemView, 0, 0
        )
        // -1 means no icon, and initView then leaves the icon view untouched.
        ivIcon = typedArray.getResourceId(R.styleable.SettingItemView_icon_drawable, -1)
        // The title attribute is required, and a missing one throws here.
        title = typedArray.getString(R.styleable.SettingItemView_title)!!
        remark = typedArray.getString(R.styleable.SettingItemView_remark) ?: ""
        typedArray.recycle()
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate<LayoutSettingItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.layout_setting_item,
            this,
            true
        )
        if (ivIcon != -1) {
            mBinding?.ivIcon?.Visible()
            mBinding?.ivIcon?.setImageResource(ivIcon)
        }
        mBinding?.tvTitle?.text = title
        setRemark(remark)
    }

    fun iconVisibile(isVisibile: Boolean) {
        mBinding?.ivIcon?.setVisible(isVisibile)
    }

    fun setRemark(remark: String) {
        // An empty remark changes no visibility, so a remark already shown stays visible with its
        // old text.
        this.remark = remark
        if (remark.isVNotEmpty()) {
            mBinding?.tvRemark?.Visible()
            mBinding?.ivArrow?.Gone()
            mBinding?.tvRemark?.text = remark
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding?.unbind()
        mBinding = null
    }
}
