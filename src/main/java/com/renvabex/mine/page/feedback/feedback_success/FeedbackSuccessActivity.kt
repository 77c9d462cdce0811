/*
 * A screen with no data loading whose back button closes it; initView wires the button and
 * initData is left empty.
 */
package com.renvabex.mine.page.feedback.feedback_success

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.onClick
import com.renvabex.mine.R
import com.renvabex.mine.databinding.ActivityFeedbackSuccessBinding

@Route(path = "/mine/feedback_success")
class FeedbackSuccessActivity : BaseActivity<ActivityFeedbackSuccessBinding>() {

    override fun getContentViewLayoutID() = R.layout.activity_feedback_success

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnBack.onClick { finish() }
    }

    override fun initData() {

    }
}
