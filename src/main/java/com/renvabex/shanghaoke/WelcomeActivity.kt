/*
 * Launch screen that holds startup until the user consents to the privacy policy, then routes
 * onward. While the stored consent flag is unset, it shows AgreementDialog, whose callback runs
 * judgeToPage; otherwise it calls judgeToPage directly. judgeToPage waits for Initialization's
 * latch and may first offer to clear the cache after repeated crashes. gotoPage then initializes
 * Umeng and push, opens the guide or the index page, and finishes.
 */
package com.renvabex.shanghaoke

import android.os.Bundle
import com.renvabex.shanghaoke.databinding.ActivityWelcomeBinding
import com.example.common.component.ComponentHolder
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.AppCacheUtils
import com.renvabex.common.utils.AppUtils
import com.renvabex.common.utils.LaunchTimer
import com.renvabex.common.utils.MvSaveUtil
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.general.app.Initialization
import com.renvabex.general.data.Constant
import com.renvabex.general.data.MVVMConstant
import com.renvabex.general.utils.UserUtils
import com.renvabex.push.PushHelper
import com.renvabex.widget.view.showBtnDialog
import com.umeng.commonsdk.UMConfigure
import java.io.File

/**
 * @ClassName WelcomeActivity
 * @FileName WelcomeActivity
 * @Description 启动页
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_welcome
    }

    override fun initView(savedInstanceState: Bundle?) {
        LaunchTimer.endAppRecord()
    }

    override fun initData() {
        showAgreement()
    }

    private fun judgeToPage() {
        try {
            // Blocks the current thread until the latch reaches zero; any exception, such as an
            // interrupt, is only printed and startup continues.
            Initialization.countDownLatch.await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val crashNumber = MvSaveUtil.getData<Int>(MVVMConstant.MAIN_CRASH_NUMBER, 0)
        val clearCache = MvSaveUtil.getData<Boolean>(MVVMConstant.MAIN_CRASH_CLEAR, false)

        // 崩溃次数达到3次且尚未清除过缓存时，提示清除缓存
        if (isJudgeNull(crashNumber) >= 3 && !isJudgeNull(clearCache)) {
            val tips = getString(R.string.app_crash_clear)
            // The left button skips clearing and continues. The right button logs the user out,
            // collects the cache files, saves the clear flag and deletes the files, then
            // continues.
            showBtnDialog(
                tips,
                getString(R.string.dialog_res_clear_cache_text),
                getString(R.string.dialog_res_clear_cache_progress),
                leftClickMethod = {
                    it.dismiss()
                    gotoPage()
                },
                method = {
                    it.dismiss()
                    UserUtils.exitUserInfo()
                    val cacheFile: ArrayList<File> = AppCacheUtils.getCacheFile(ComponentHolder.applicationContext)
                    MvSaveUtil.saveData(MVVMConstant.MAIN_CRASH_CLEAR, true)
                    AppCacheUtils.clearCacheSize(cacheFile)
                    gotoPage()
                }
            )?.show()
        } else {
            gotoPage()
        }
    }

    private fun gotoPage() {
        // 初始化友盟
        val channelData = AppUtils.readMetaData("UMENG_CHANNEL")
        // Umeng is set up only here, after consent, using the channel read from the manifest
        // meta-data.
        UMConfigure.init(
            this,
            Constant.UMAPPKEY,
            channelData,
            UMConfigure.DEVICE_TYPE_PHONE,
            Constant.UM_MESSAGE_SECRET
        )
        PushHelper.init(ComponentHolder.applicationContext)

        // The key includes the version name, so each new version shows the guide once; the default
        // of true treats a missing key as a first open.
        val isFirsk: Boolean = MvSaveUtil.getData(MVVMConstant.FIRST_OPEN + AppUtils.versionName, true)!!
        if (isFirsk) {
            goPage("/app/guide")
        } else {
            goPage("/index/index")
        }
        // Removes the launch screen from the back stack.
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFirstWindowFocus()) {
            LaunchTimer.endAppRecord()
        }
    }

    /**
     * 显示隐私政策
     */
    fun showAgreement() {
        if (MvSaveUtil.getData(MVVMConstant.FIRST_AGREEMENT, true)!!) {
            AgreementDialog(this) {
                judgeToPage()
            }.show()

        } else {
            judgeToPage()
        }
    }
}
