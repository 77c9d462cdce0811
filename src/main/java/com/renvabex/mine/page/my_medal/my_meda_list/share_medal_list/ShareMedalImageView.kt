/*
 * Wraps a data-bound share image layout in a ConstraintLayout. The container is stretched to the
 * screen width when the view is built, and a caller then supplies the bitmap to show through
 * setBitmap.
 */
package com.renvabex.mine.page.my_medal.my_meda_list.share_medal_list

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.LayoutShareMedalImageBinding

class ShareMedalImageView(private val mContext: Context) : ConstraintLayout(mContext) {

    private var mBinding: LayoutShareMedalImageBinding? = null

    init {
        init()
    }

    private fun init() {
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the binding can reach them straight away.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
            R.layout.layout_share_medal_image, this, true)
        mBinding?.apply {
            // The container width is set from the screen width at construction, overriding
            // whatever width the layout file declares.
            container?.layoutParams?.width = ScreenUtils.getScreenWidth(mContext)
        }
    }

    fun setBitmap(userBitmap: Bitmap) {
        mBinding?.apply {
            shareImage?.setImageBitmap(userBitmap)
        }
    }

}
