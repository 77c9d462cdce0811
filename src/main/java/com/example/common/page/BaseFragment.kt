/*
 * Data-binding base Fragment that inflates its layout in onCreateView, then in onViewCreated
 * subscribes to MessageDispatcher with the view lifecycle and calls initView and initData. Loading
 * requests go to the host activity when it implements IBaseView, and result callbacks are kept in
 * a request-code map that onActivityResult reads. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.example.common.page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.renvabex.common.utils.live_event.MessageDispatcher

/**
 * @Description 带 DataBinding 的 Fragment 基类：加载布局，依次调用 initView、initData
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), IBaseView {

    /**
     * The getter is renamed for the JVM so it does not clash with the explicit getMBinding()
     * below; both read the same field, which is null outside the view's lifetime.
     */
    @get:JvmName("binding")
    var mBinding: B? = null

    /**
     * Maps a request code to its callback; a later addResult with the same code replaces the
     * earlier callback.
     */
    private val results = HashMap<Int, (requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

    fun getMBinding(): B? = mBinding

    abstract fun getContentViewLayoutID(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override val owner: LifecycleOwner
        get() = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getContentViewLayoutID(), container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner rather than the fragment ends the subscription in
        // onDestroyView, so a recreated view does not leave a second observer behind.
        MessageDispatcher.observe(viewLifecycleOwner) { handleLiveEventBus(it) }
        initView(savedInstanceState)
        initData()
    }

    /** 收到 LiveEventBus 消息，intent 的 what 区分消息 */
    open fun handleLiveEventBus(intent: Intent?) {
    }

    override fun getRootView(): View? = mBinding?.root

    /**
     * Does nothing when the host activity does not implement IBaseView.
     */
    override fun showLoading(cancel: Boolean) {
        (activity as? IBaseView)?.showLoading(cancel)
    }

    override fun hideLoading() {
        (activity as? IBaseView)?.hideLoading()
    }

    override fun addResult(requestCodes: IntArray, method: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        requestCodes.forEach { results[it] = method }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes that were never registered are ignored.
        results[requestCode]?.invoke(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.unbind()
        // 视图已销毁，置空后子页可由 mBinding 判断视图是否还在
        mBinding = null
    }
}
