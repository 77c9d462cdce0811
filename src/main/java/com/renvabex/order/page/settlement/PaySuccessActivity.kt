/*
 * Shows the amount just paid, read from the "price" int extra that the settlement screen forwards,
 * and closes itself when the learning-course button is tapped.
 */
package com.renvabex.order.page.settlement

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.onClick
import com.renvabex.order.R
import com.renvabex.order.databinding.ActivityPaySuccessBinding

@Route(path = "/order/pay_success")
class PaySuccessActivity : BaseActivity<ActivityPaySuccessBinding>() {
    override fun getContentViewLayoutID(): Int = R.layout.activity_pay_success

    override fun initData() {
        // A missing extra gives 0, so the screen then shows a zero amount.
        val price = intent.getIntExtra("price", 0)
        // Only the leading digits are resized: the range runs from index 0 to the digit count, so
        // price 128 resizes the first three characters, which requires the formatted string to
        // start with the number.
        val textMoney = getString(R.string.order_money_pay_success_number, price).formatTextSize(18, 0, price.toString().length)
        mBinding.tvPaySuccessNumber.text = textMoney
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setBackButtonRes(R.drawable.ic_close)
        mBinding.btnLearningCourse.onClick {
            finish()
        }
    }
}
