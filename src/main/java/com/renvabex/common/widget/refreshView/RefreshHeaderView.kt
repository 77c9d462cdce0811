/*
 * Provides a SmartRefreshLayout pull-to-refresh header with the same status text and Lottie
 * animation layout as the footer. onStateChanged starts the animation on the first
 * PullDownToRefresh of a cycle and sets the text for the pull, release and refreshing states.
 * onFinish stops the animation, shows the success text and clears isLoading so the next pull
 * restarts it. Unlike the footer, it has no no-more-data state and never changes the animation
 * view's visibility.
 */
package com.renvabex.common.widget.refreshView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.renvabex.common.R
import com.renvabex.common.databinding.LayoutRefreshHeaderBinding
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.getString

class RefreshHeaderView(private val mContext: Context, private val animDrawable: String) : ConstraintLayout(mContext), RefreshHeader {
    private var mBinding: LayoutRefreshHeaderBinding? = null

    /**
     * True while the animation started by PullDownToRefresh is playing; repeated PullDownToRefresh
     * states between onFinish calls do not restart it.
     */
    private var isLoading = false
    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(mContext), R.layout.layout_refresh_header, this, true) as LayoutRefreshHeaderBinding?
    }


    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedBehind
    }



    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mBinding?.lottieView?.let {
            AnimationHelper.stopPlayLottieAnimation(it)
        }
        mBinding?.tvStatus?.text = getString(R.string.common_loading_success)
        isLoading = false
        return 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The animation is stopped before the binding is released, because once mBinding is null
        // the stop call can no longer reach the view.
        if(isLoading){
            mBinding?.lottieView?.let {
                AnimationHelper.stopPlayLottieAnimation(it)
            }
        }
        mBinding?.unbind()
        mBinding = null

    }
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * 不支持自动展开，返回 false
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    /**
     * Requires a SmartRefreshLayout, since the cast throws ClassCastException for any other
     * RefreshLayout, and sets its rebound duration to 300 on every state change.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        (refreshLayout as SmartRefreshLayout).setReboundDuration(300)
        when(newState){
            RefreshState.PullDownToRefresh -> {
                if(!isLoading){
                    mBinding?.lottieView?.let { AnimationHelper.playLottieAnimation(it, animDrawable) }
                    isLoading = true
                }
                mBinding?.tvStatus?.text = getString(R.string.common_pull_down_refresh)
            }
            // Dragging past the trigger point only changes the text; the animation is already
            // running from PullDownToRefresh.
            RefreshState.ReleaseToRefresh ->{
                mBinding?.tvStatus?.text = getString(R.string.common_release_refresh)
            }
            // Both the released and refreshing states show the loading text until onFinish
            // replaces it with the success text.
            RefreshState.Refreshing, RefreshState.RefreshReleased ->{
                mBinding?.tvStatus?.text = getString(R.string.common_loading)
            }
            else ->{

            }
        }

    }


}
