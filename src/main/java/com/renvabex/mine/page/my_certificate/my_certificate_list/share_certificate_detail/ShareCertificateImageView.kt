/*
 * A custom view that inflates a shareable certificate-image layout into itself and stretches its
 * content to the screen width. The close and show-off controls start out hidden until showBtn
 * reveals them. setBitmap supplies the image and the click callbacks. hideImage collapses and
 * fades the whole view before invoking its callback.
 */
package com.renvabex.mine.page.my_certificate.my_certificate_list.share_certificate_detail

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.AnimatorType
import com.renvabex.common.utils.ScreenUtils
import com.renvabex.common.utils.Invisible
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.onClick
import com.renvabex.mine.R
import com.renvabex.mine.databinding.LayoutShareCertificateImageBinding

class ShareCertificateImageView(private val mContext: Context) : ConstraintLayout(mContext) {
    private var mBinding: LayoutShareCertificateImageBinding? = null

    init {
        init()
    }

    private fun init() {
        // Passing this with attachToRoot true makes the inflated views children of this layout,
        // not a detached tree.
        mBinding = DataBindingUtil.inflate<LayoutShareCertificateImageBinding>(
            LayoutInflater.from(mContext),
            R.layout.layout_share_certificate_image,
            this,
            true
        )
        // If layoutContent has no layout params yet, the width override is silently skipped.
        mBinding?.layoutContent?.layoutParams?.let {
            it.width = ScreenUtils.getScreenWidth(mContext)
        }
        mBinding?.ivClose?.Invisible()
        mBinding?.btnShowOff?.Invisible()
    }

    fun hideImage(method: () -> Unit) {
        // Shrink horizontally and vertically while fading out, then run the callback
        with(AnimationHelper) {
            this@ShareCertificateImageView.startMyAnimator(AnimatorType.ScaleX, 1f, 0f, 250)
                .with {
                    it.startObjectAnimator(AnimatorType.ScaleY, 1f, 0f, 250)
                }
                .with {
                    it.startObjectAnimator(AnimatorType.ALPHA, 1f, 0f, 250)
                }
                .delayMillis(250) {
                    method()
                }
                .start()
        }
    }

    /**
     * Calling this again replaces the earlier click handlers.
     */
    fun setBitmap(userBitmap: Bitmap, closeMethod: () -> Unit, showOffMethod: () -> Unit) {
        mBinding?.ivCertificate?.setImageBitmap(userBitmap)
        mBinding?.ivClose?.onClick {
            closeMethod()
        }
        // A show-off click removes both controls, so showBtn must run again to bring them back.
        mBinding?.btnShowOff?.onClick {
            showOffMethod()
            mBinding?.ivClose?.Gone()
            mBinding?.btnShowOff?.Gone()
        }
    }

    fun showBtn() {
        mBinding?.ivClose?.Visible()
        mBinding?.btnShowOff?.Visible()
    }
}
