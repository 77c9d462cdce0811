/*
 * A settings-style row that inflates its own layout and fills the icon and title from XML
 * attributes once, at construction. It exposes the right-side menu text view and lets callers show
 * or hide a "new" marker. The binding is dropped when the view is detached and rebuilt from the
 * existing child view when it is attached again.
 */
package com.renvabex.index.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.databinding.DataBindingUtil

import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.index.R

import com.renvabex.index.databinding.LayoutMineItemBinding

class MineItemView(private val mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs) {

    private var mBinding: LayoutMineItemBinding? = null

    private var ivIcon:Int = 0
    private var title:String = ""

    init {
        val tArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MineItemView, 0, 0
        )

        // If no icon attribute is given, the icon falls back to ic_index_my_medal.
        ivIcon = tArray.getResourceId(R.styleable.MineItemView_icon_drawable, R.drawable.ic_index_my_medal)
        // The !! throws during inflation if the title attribute is missing, so every use of this
        // view in XML must set it.
        title = tArray.getString(R.styleable.MineItemView_title)!!
        // The values are copied into fields before recycle, because a TypedArray must not be read
        // after it is recycled.
        tArray.recycle()

        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated layout becomes child 0 of this view.
        // onAttachedToWindow relies on that child.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.layout_mine_item, this, true
        ) as LayoutMineItemBinding?

        mBinding?.ivIcon?.setImageResource(ivIcon)
        mBinding?.tvTitle?.text = title
    }

    val menuRight get() = mBinding?.tvMenuRight

    fun isShowNew(showNew:Boolean) {
        if(showNew) {
            mBinding?.tvNew?.Visible()
        } else {
            mBinding?.tvNew?.Gone()
        }
    }

    /**
     * The binding is dropped here and bound again on attach. While detached, getMenuRight returns
     * null and isShowNew does nothing.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding?.unbind()
        mBinding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds the layout that is still attached as child 0 instead of inflating it again, so
        // the view hierarchy is not duplicated.
        if (mBinding == null) mBinding = DataBindingUtil.bind(getChildAt(0))
    }
}
