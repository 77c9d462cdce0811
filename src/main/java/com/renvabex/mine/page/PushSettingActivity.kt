/*
 * Screen for the /mine/push_setting route with one switch for push notifications, read and saved
 * through PushSettingViewModel. initData fetches the stored status and offers a retry through an
 * empty-state view on failure. onResume disables the switch while system notifications are off,
 * and touching it prompts the user to open settings. User toggles save 1 or 2 and revert the
 * switch if saving fails.
 */
package com.renvabex.mine.page

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.MotionEvent
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.NotificationHelper
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.onTouch
import com.renvabex.mine.R
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showNetEmpty
import com.renvabex.mine.databinding.ActivityPushSettingBinding

@Route(path = "/mine/push_setting")
class PushSettingActivity : BaseActivity<ActivityPushSettingBinding>() {

    private val viewModel: PushSettingViewModel by lazy { PushSettingViewModel(this) }
    override fun getContentViewLayoutID(): Int = R.layout.activity_push_setting

    fun getPushStatus() {
        viewModel.getPushStatus({
            // Only a status of 1 turns the switch on; every other value leaves it off.
            if (it?.switchStatus.isJudgeNull() == 1) {
                mBinding.swLike.isChecked = true
            } else {
                mBinding.swLike.isChecked = false
            }
        }, { _, _ ->
            mBinding.root.showNetEmpty {
                // Tapping the empty view clears it and requests the status again, with no limit on
                // retries.
                mBinding.root.hideEmpty()
                getPushStatus()
            }
        })
    }

    override fun initData() {
        getPushStatus()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setBackButtonRes(R.drawable.ic_back)
        mBinding.llLikeSetting.onClick {
            judgeNotification()
        }
        // Only ACTION_DOWN runs the check, so one touch gesture shows the prompt at most once.
        mBinding.swLike.onTouch { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                judgeNotification()
            }
        }
        mBinding.swLike.setOnCheckedChangeListener { view, isChecked ->
            // Only react to changes made by the user, not programmatic ones
            if (!view?.isPressed.isJudgeNull()) return@setOnCheckedChangeListener

            if (isChecked) {
                savePushStatus(1)
            } else {
                savePushStatus(2)
            }
        }
    }

    private fun judgeNotification() {
        // Does nothing when notifications are enabled; otherwise shows a dialog whose button
        // dismisses it and opens the system notification settings.
        if (!NotificationHelper.isNotificationEnable(this)) {
            showBtnDialog(
                getString(R.string.mine_no_open_notificate),
                getString(R.string.login_go_settting)
            ) {
                it.dismiss()
                NotificationHelper.goOpenNitification()
            }?.show()
        }
    }

    override fun onResume() {
        // Checked again on every resume so the switch follows a permission change made in system
        // settings.
        val enable = NotificationHelper.isNotificationEnable(this)
        mBinding.swLike.isEnabled = enable
        mBinding.swLike.isClickable = enable

        super.onResume()
    }

    fun savePushStatus(status: Int) {
        viewModel.savePushStatus(status, {}, { _, _ ->
            // Saving failed: put the switch back to its previous state
            if (status == 1) {
                mBinding.swLike.isChecked = false
            } else {
                mBinding.swLike.isChecked = true
            }
        })
    }
}
