/*
 * Builds one icon-and-title tile for the share panel from XML attributes. The constructor reads
 * icon_drawable and title from the ShareItemView styleable, then inflates layout_share_item and
 * copies both values into its binding.
 */
package com.renvabex.share.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.renvabex.share.R
import com.renvabex.share.databinding.LayoutShareItemBinding

class ShareItemView(private val mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs) {

    private var mBinding: LayoutShareItemBinding? = null
    /**
     * Stays -1 when the icon_drawable attribute is absent.
     */
    private var ivIcon: Int = -1
    private var title = ""

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ShareItemView, 0, 0).apply {
            ivIcon = getResourceId(R.styleable.ShareItemView_icon_drawable, -1)
            // The title attribute is required, because getString returns null when it is missing
            // and the !! then throws. recycle() comes after every read, since the TypedArray
            // cannot be used once it is recycled.
            title = getString(R.styleable.ShareItemView_title)!!
            recycle()
        }
        initView()
    }


    private fun initView() {
        mBinding = DataBindingUtil.inflate<LayoutShareItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.layout_share_item,
            this,
            true
        )
        mBinding?.icon?.setImageResource(ivIcon)
        mBinding?.titleText?.text = title
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding?.unbind()
        mBinding = null
    }

}
