/*
 * Adds a clickable error row to a BaseQuickAdapter as a footer or header. Both extension functions
 * launch a coroutine on the main dispatcher, suspend for 200 ms on the IO dispatcher, then return
 * to main to inflate the row through getErrorView and attach it. getErrorView picks the message
 * from the type code and binds the click to the caller's retry callback.
 */
package com.renvabex.widget.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.renvabex.common.utils.getString
import com.renvabex.common.utils.onClick
import com.renvabex.widget.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 网络错误时添加Heder或footer，方便用户操作,
 * 当网络错误的时候 可以直接点击从新加载
 * @param type 错误类型 网络错误or网络超时
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.adaNetErrorFooter(context: Context, type: Int, method: () -> Unit) {
    // Each call adds another row, and nothing here removes an earlier one.
    GlobalScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            delay(200)
        }
        addFooterView(getErrorView(context, type, method))
    }

}


/**
 * 网络错误时添加Heder或footer，方便用户操作,
 * 当网络错误的时候 可以直接点击从新加载
 * @param type 错误类型 网络错误or网络超时
 */
fun <T> BaseQuickAdapter<T, BaseViewHolder>.addNetErrorHeader(context: Context, type: Int, method: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            delay(200)
        }
        addHeaderView(getErrorView(context, type, method))
    }

}

/**
 * Codes for the type argument; any other value gets no message text.
 */
val NetError = 1
val NetTimeOut = 2
private fun getErrorView(context: Context, type: Int, method: () -> Unit): View {
    val view = View.inflate(context, R.layout.layout_net_error_header, null)
    view.findViewById<TextView>(R.id.tv_net_error).text =
        when (type) {
            NetError -> getString(R.string.net_loading_error).toString()
            NetTimeOut -> getString(R.string.net_loading_timeout).toString()
            else -> ""
        }
    view.onClick {
        method()
    }
    return view
}
