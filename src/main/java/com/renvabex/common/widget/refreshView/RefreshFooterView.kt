/*
 * Provides a SmartRefreshLayout load-more footer: an inflated status text plus a Lottie animation,
 * driven by the layout's state callbacks. onStateChanged starts the animation once per load cycle
 * on PullUpToLoad and sets the status text, and onFinish stops it and clears isLoading.
 * setNoMoreData switches to a final all-loaded message with the animation hidden. While
 * mNoMoreData is true, onStateChanged changes nothing.
 */
package com.renvabex.common.widget.refreshView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.renvabex.common.R
import com.renvabex.common.databinding.LayoutRefreshHeaderBinding
import com.renvabex.common.utils.AnimationHelper
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.getString

class RefreshFooterView(private val mContext: Context, private val animDrawable: String) : ConstraintLayout(mContext), RefreshFooter {
    private var mBinding: LayoutRefreshHeaderBinding? = null
    /**
     * Assigning this directly skips the text and visibility changes that setNoMoreData makes.
     */
    var mNoMoreData = false
    /**
     * True from the first PullUpToLoad until onFinish, so repeated PullUpToLoad states do not
     * restart the animation.
     */
    private var isLoading = false
    init {
        initView()
    }

    private fun initView() {
        // Attaches the inflated layout to this view; RefreshHeaderView inflates the same layout.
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
        // After this, every mBinding?. call in later callbacks does nothing.
        mBinding?.unbind()
        mBinding = null
        if(isLoading){
            mBinding?.lottieView?.let {
                AnimationHelper.stopPlayLottieAnimation(it)
            }
        }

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

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Skipped entirely once no more data is expected; otherwise the cast below requires a
        // SmartRefreshLayout and throws ClassCastException for any other RefreshLayout.
        if(!mNoMoreData){
            (refreshLayout as SmartRefreshLayout).setReboundDuration(300)
            when(newState){
                RefreshState.PullUpToLoad -> {
                    if(!isLoading){
                        mBinding?.lottieView?.let {
                            it.Visible()
                        }
                        mBinding?.lottieView?.let {
                            AnimationHelper.playLottieAnimation(it, animDrawable)
                        }
                        isLoading = true
                    }
                    mBinding?.tvStatus?.text = getString(R.string.common_pull_up_load_more)
                }
                // LoadReleased and Loading share the loading text; the animation keeps running
                // from PullUpToLoad.
                RefreshState.Loading,RefreshState.LoadReleased ->{
                    mBinding?.tvStatus?.text = getString(R.string.common_loading)
                }
                else ->{

                }
            }
        }

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Only a real change updates the view, so repeating the same value is a no-op; true is
        // returned either way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if(noMoreData){
                mBinding?.tvStatus?.text = getString(R.string.common_all_load_success)
                mBinding?.lottieView?.let {
                    it.Gone()
                }
            }else{
                // The animation view stays hidden here and is shown again by the next PullUpToLoad
                // that starts a load cycle.
                mBinding?.tvStatus?.text =  getString(R.string.common_pull_up_load_more)
            }

        }
        return true
    }
}
