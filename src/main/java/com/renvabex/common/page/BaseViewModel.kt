package com.renvabex.common.page

import androidx.lifecycle.ViewModel
import com.example.common.page.IBaseView

/**
 * @Description ViewModel 基类，持有页面以便显示加载框和观察请求结果
 */
open class BaseViewModel(val iBaseView: IBaseView? = null) : ViewModel()
