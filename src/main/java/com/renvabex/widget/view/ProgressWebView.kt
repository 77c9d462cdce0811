/*
 * WebView that overlays a 2 dp horizontal ProgressBar driven by page load progress. initView adds
 * the bar as a child and installs WebClient, which shows and fills the bar during loading and
 * hides it at 100. onScrollChanged moves the bar to the current scroll offset so it stays at the
 * top of the visible area.
 */
package com.renvabex.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.renvabex.common.utils.DensityUtils
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible

/**
 *简介 自定义WebView
 * 其余和原WebView类一样
 */
class ProgressWebView : WebView {
    private var mProgressBar: ProgressBar? = null

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView()
    }

    private fun initView() {
        mProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // -1 is MATCH_PARENT, so the bar spans the full width.
        val params = LinearLayout.LayoutParams(-1, DensityUtils.dp2px(2))
        mProgressBar?.layoutParams = params
        addView(mProgressBar)
        webChromeClient = WebClient()
    }


    /**
     *    真正实现此功能修改mProgressBar的位置
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Moving the bar to the scroll offset pins it on screen: after scrolling 300 px down, it
        // is placed at y=300.
        val params = mProgressBar?.layoutParams as AbsoluteLayout.LayoutParams
        params.x = l
        params.y = t
        mProgressBar?.layoutParams = params
        super.onScrollChanged(l, t, oldl, oldt)
    }

    inner class WebClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress == 100) {
                mProgressBar?.Gone()
            } else {
                if (!mProgressBar?.let { it.visibility == View.VISIBLE }!!) {
                    mProgressBar?.Visible()
                }
                mProgressBar?.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
