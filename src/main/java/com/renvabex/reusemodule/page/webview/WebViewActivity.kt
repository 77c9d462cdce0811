/*
 * Opens a web page inside an in-app WebView under a title bar, taking both the title and the
 * address from the intent extras.
 */
package com.renvabex.reusemodule.page.webview

import android.os.Bundle
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.common.page.BaseActivity
import com.renvabex.reusemodule.R
import com.renvabex.reusemodule.databinding.ActivityWebviewBinding

/**
 * H5 页面：协议、隐私政策、广告链接；extras title 标题，url 地址
 */
@Route(path = "/reuse/webview")
class WebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun getContentViewLayoutID() = R.layout.activity_webview

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        // JavaScript is enabled for every page loaded in this screen.
        mBinding.webView.settings.javaScriptEnabled = true
        // 页面内的跳转都留在本页打开
        mBinding.webView.webViewClient = WebViewClient()
    }

    override fun initData() {
        mBinding.titleBar.setTitle(intent.getStringExtra("title"))
        // Without a url extra nothing is loaded. A missing title is passed to the title bar as
        // null.
        intent.getStringExtra("url")?.let { mBinding.webView.loadUrl(it) }
    }
}
