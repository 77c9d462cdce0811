package com.renvabex.mine.page.feedback.feedback_success

import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.onClick
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivityFeedbackSuccessBinding

/**
 * Tapping this view only closes the screen; initData loads nothing.
 */
class FeedbackSuccessActivity : BaseActivity<ActivityFeedbackSuccessBinding>() {

    override fun getContentViewLayoutID() = R.layout.activity_feedback_success

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.o.onClick { finish() }
    }

    override fun initData() {

    }
}
