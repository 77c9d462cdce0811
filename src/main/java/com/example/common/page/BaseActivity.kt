/*
 * Data-binding base page: onCreate sets the content view through DataBindingUtil, then calls
 * initView, may show the skeleton placeholder, then calls initData; onDestroy unbinds.
 */
package com.example.common.page

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.renvabex.common.widget.layout.showBroccoli

/**
 * @Description 带 DataBinding 的页面基类：加载布局，依次调用 initView、initData
 */
abstract class BaseActivity<B : ViewDataBinding> : CommonActivity() {

    lateinit var mBinding: B

    abstract fun getContentViewLayoutID(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getContentViewLayoutID())
        initView(savedInstanceState)
        // Sits between initView and initData and uses the same isShowBroccoli flag that made
        // CommonActivity install the placeholder inflater factory.
        if (isShowBroccoli()) {
            showBroccoli()
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }
}
