/*
 * Settings screen, reached through the "/mine/setting" route. initData fills in the current
 * version and cache size, then runs a version check in the background that can reveal the upgrade
 * icon. initView connects each row to an action: navigation gated by a login check, clearing the
 * cache, sharing the app, and logging out. One lazily created update view model serves the
 * background check, the manual check on the upgrade row and the dialog cleanup in onDestroy.
 */
package com.renvabex.mine.page.setting

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.os.Bundle
import com.example.common.component.ComponentHolder
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.AppCacheUtils
import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.general.utils.UserDataManagerListener
import com.renvabex.general.utils.UserUtils
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivitySettingBinding
import com.renvabex.reusemodule.http.ReuseHttpUrls
import com.renvabex.reusemodule.page.update_dialog.UpdateVersionViewModel
import com.renvabex.reusemodule.utils.CompareVersion
import com.renvabex.share.widget.ShareBean
import com.renvabex.share.widget.ShareDialog
import com.renvabex.widget.view.showBtnDialog

@Route(path = "/mine/setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Built on first use with this activity, so the same instance is reused by initData, the
     * upgrade row click and onDestroy.
     */
    private val updateViewModel by lazy { UpdateVersionViewModel(this) }

    fun initCacheSize() {
        val cacheFile = AppCacheUtils.getCacheFile(ComponentHolder.getApplicationContext())
        // The cache row's remark is set only when the collection holds entries; when it is empty
        // the row keeps whatever text it already showed.
        if (cacheFile.size > 0) {
            try {
                val cacheSize = AppCacheUtils.getCacheSize(cacheFile)
                mBinding.llClearCache.setRemark(cacheSize)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun unLogin() {
        // The logout listener is notified only if both a user bean and a listener exist; the
        // screen closes after confirmation either way.
        showBtnDialog(getString(R.string.mine_confirm_login)) {
            it.dismiss()
            UserUtils.getUserInfoBean()?.let { it1 ->
                UserDataManagerListener.logoutListener?.onSuccess(it1)
            }
            this@SettingActivity.finish()
        }?.show()
    }

    fun clearCache() {
        // The file list is read before the dialog opens, so the confirm callback clears those
        // files and then re-reads the size for the row.
        val cacheFile = AppCacheUtils.getCacheFile(ComponentHolder.getApplicationContext())
        showBtnDialog(getString(R.string.mine_confirm_clear_cache)) {
            it.dismiss()
            AppCacheUtils.clearCacheSize(cacheFile)
            initCacheSize()
            showToast(getString(R.string.mine_clear_cache_finish))
        }?.show()
    }
    override fun getContentViewLayoutID()=R.layout.activity_setting
    @SuppressLint("StringFormatInvalid")
    override fun initData() {

        // Logged-out users see the go-login text; logged-in users keep the layout's text, which
        // acts as logout.
        if (!UserUtils.isLogin())mBinding.tvQuickLogin.setText(getString(R.string.login_go_login))
        mBinding.llVersionUpgrade.setRemark(resources.getString(R.string.mine_current_version, AppUtils.versionName))
        initCacheSize()
        // The icon is hidden first, so it shows only when the check below turns it on.
        mBinding.llVersionUpgrade.iconVisibile(false)
        //版本更新
        updateViewModel.getVersion(false) {
            // The icon appears when compareVersions returns false for the installed version
            // against the fetched one.
            if (!CompareVersion.compareVersions(AppUtils.versionName, it.version)) {
                mBinding.llVersionUpgrade.iconVisibile(true)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.llPersonalData.onClick {
            // judgeLogin decides whether the navigation happens.
            if (UserUtils.judgeLogin()) {
                goPage("/mine/personal_data")
            }
        }
        mBinding.llAccountBind.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/mine/account_bind")
            }
        }
        mBinding.llPushSetting.onClick {
            if (UserUtils.judgeLogin()) {
                goPage("/mine/push_setting")
            }
        }
        mBinding.llVersionUpgrade.onClick {
            updateViewModel.getVersion(true)
        }
        mBinding.llAboutUs.onClick {
            goPage("/mine/about_us")
        }
        mBinding.llClearCache.onClick {
            clearCache()
        }

        mBinding.llShareFriend.onClick {
            // Shares the app as type 1, using the app title, subtitle, share link and logo.
            ShareDialog(
                this@SettingActivity,
                ShareBean(
                    type = 1,
                    title = getString(R.string.mine_share_app_title),
                    content = getString(R.string.mine_share_app_subtitle),
                    url = ReuseHttpUrls.SHARE_APP_H5URL,
                    imageResource = R.drawable.ic_share_logo
                )
            ).show()
        }

        mBinding.tvQuickLogin.onClick {
            if (UserUtils.judgeLogin()) {
                unLogin()
            }
        }

    }

    override fun onDestroy() {
        // Any download dialog is cancelled before the activity is torn down.
        updateViewModel.cancelDownloadDialog()
        super.onDestroy()
    }
}
