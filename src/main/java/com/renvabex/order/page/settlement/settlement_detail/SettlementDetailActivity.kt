/*
 * Settlement screen for one course order: initData reads cover, title, price and orderId from the
 * intent and fills both price fields. On each resume the coin balance is reloaded, and the confirm
 * button is enabled only when that balance covers the price. Confirming pays the order, sends a
 * pay-success live event, opens the pay-success page with the price and closes this screen. A
 * failed balance request shows a network-empty view whose retry hides it and requests again.
 */
package com.renvabex.order.page.settlement.settlement_detail

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.example.common.page.BaseActivity
import com.example.common.util.image.ImageLoader
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.Visible
import com.renvabex.common.utils.formatTextColor
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.common.utils.onClick
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.order.R
import com.renvabex.order.databinding.ActivitySettlementDetailBinding
import com.renvabex.reusemodule.viewModel.get_user_info.GetUserInfoViewModel
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showNetEmpty

@Route(path = "/order/settlement_detail")
class SettlementDetailActivity : BaseActivity<ActivitySettlementDetailBinding>() {
    private val viewModel by lazy { SettlementDetailViewModel(this) }
    private val getUserInfoViewModel by lazy { GetUserInfoViewModel(this) }

    /**
     * 课程钱数
     */
    var price = 0

    /**
     * 课程订单ID
     */
    private var orderId: String? = ""

    override fun isShowBroccoli(): Boolean = true

    override fun getContentViewLayoutID(): Int = R.layout.activity_settlement_detail

    override fun initData() {
        //获取数据
        val url = intent.getStringExtra("img")
        val title = intent.getStringExtra("title")
        price = intent.getIntExtra("price", 0)
        orderId = intent.getStringExtra("orderId")
        // The cover is loaded only when the intent carries an image url.
        url?.let { ImageLoader.loadRound(mBinding.ivCover, url, 4F, com.renvabex.reusemodule.R.drawable.ic_empty_course_img) }
        mBinding.tvTitle.text = title
        mBinding.tvTotalPrice.text = initMontySpan(price, 18)
        mBinding.tvPayPrice.text = initMontySpan(price, 18)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Recolors the span from index 5 to 12 of the label's existing text, so that text must be
        // at least that long.
        mBinding.tvBalanceLabel.text =
            mBinding.tvBalanceLabel.text.toString().formatTextColor(Color.parseColor("#333333"), 5, 12)
        mBinding.btnTopUp.onClick {//充值
            goPage("/order/my_account")
        }
        mBinding.btnConfirmPay.onClick {//结算
            viewModel.orderPay(isJudgeNull(orderId)) {
                sendLiveEvent(LiveEventConstant.COURSE_ORDER_PAY_SUCCESS)
                // Forwards the price under the same "price" key that PaySuccessActivity reads.
                goPage("/order/pay_success") {
                    it.extras.putInt("price", price)
                }
                // Finishing here keeps the settlement page off the back stack once payment
                // succeeds.
                finish()
            }
        }

    }

    override fun onResume() {
        // Reloading on every resume refreshes the balance after returning from the my_account
        // top-up page.
        getMyAccountCoin()
        super.onResume()
    }

    /**
     * 获取账户金币
     */
    private fun getMyAccountCoin() {
        getUserInfoViewModel.getMyAccountCoin({
            hideBroccoli()
            mBinding.tvCoinBalance.text = initMontySpan(isJudgeNull(it?.androidCoin), 16)
            // With price 50 and a balance of 30, the warning shows and paying is disabled. An
            // equal balance counts as enough, and a null balance goes through isJudgeNull before
            // the comparison.
            if (price > isJudgeNull(it?.androidCoin)) {
                mBinding.tvInsufficient.Visible()
                mBinding.btnConfirmPay.isEnabled = false
            } else {
                mBinding.tvInsufficient.Gone()
                mBinding.btnConfirmPay.isEnabled = true
            }
        }, { _, _ ->
            mBinding.root.showNetEmpty {
                // The retry hides the empty view and calls this method again, so each further
                // failure shows the view once more.
                mBinding.root.hideEmpty()
                getMyAccountCoin()
            }
        })
    }

    /**
     * 设置对应字体大小
     */
    private fun initMontySpan(money: Int, textSize: Int): SpannableStringBuilder {
        val orderMoney = getString(R.string.order_learning_money_number, money)
        // Same size rule as the pay-success page: only the leading digit count of the formatted
        // string gets the larger size.
        return orderMoney.formatTextSize(textSize, 0, money.toString().length)
    }
}
