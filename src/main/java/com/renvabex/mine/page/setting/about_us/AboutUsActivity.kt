/*
 * Shows the about page, with the app version and two links that open agreement pages. Clicking
 * either link goes to the shared "/reuse/webview" route and passes it a page title and an H5
 * address from ReuseHttpUrls.
 */
package com.renvabex.mine.page.setting.about_us

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivityAboutUsBinding
import com.renvabex.reusemodule.http.ReuseHttpUrls

/**
 * @Description 关于我们
 */
@Route(path = "/mine/about_us")
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {
    override fun getContentViewLayoutID(): Int = R.layout.activity_about_us

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        mBinding.tvUserAgreement.onClick {
            //用户协议
            goPage("/reuse/webview") {
                // Both links build the same extras and differ only in their values, so the web
                // view page depends on the "title" and "url" keys being named exactly like this.
                it.extras.apply {
                    putString("title", com.renvabex.common.utils.getString(R.string.user_agreement))
                    putString("url", ReuseHttpUrls.USER_AGREEMENT_H5URL)
                }
            }
        }
        mBinding.tvPrivacyPolicy.onClick {
            //隐私政策
            goPage("/reuse/webview") {
                it.extras.apply {
                    putString("title", getString(R.string.privacy_policy))
                    putString("url", ReuseHttpUrls.PRIVARY_POLICY_H5URL)
                }
            }
        }
        // The label is the fixed prefix "Version " followed by AppUtils.versionName.
        mBinding.tvVersion.text = "Version " + AppUtils.versionName
    }
}
