/*
 * Shows one bill's detail screen, reached through the router path /order/bill_detail with an Int
 * "id" extra. initData asks BillDetailViewModel for the bill. On success the bean is stored in
 * billDetailBean, and initBillDetail maps the four order types onto three fillers that relabel the
 * four generic hint/value rows; the shared coin and order-number rows are filled afterwards. On
 * failure a network-empty view with a retry replaces the content. Every filler reads
 * billDetailBean, so they must run only after it is set.
 */
package com.renvabex.order.page.bill.bill_detail

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.os.Bundle

import com.example.common.page.BaseActivity
import com.renvabex.common.utils.DateUtil
import com.renvabex.common.utils.Gone
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.toStrIsShowDot
import com.renvabex.order.R
import com.renvabex.order.bean.BillDetailBean
import com.renvabex.order.bean.OrderConstant
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showNetEmpty

import com.renvabex.order.databinding.ActivityBillDetailBinding

@Route(path = "/order/bill_detail")
class BillDetailActivity : BaseActivity<ActivityBillDetailBinding>() {

    /**
     * Set only in the success callback; every filler and getPayTypeStr reads it through safe
     * calls, so it stays null until the first successful load.
     */
    private var billDetailBean: BillDetailBean? = null

    private val viewModel by lazy { BillDetailViewModel(this) }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_bill_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Turns on the base class's broccoli state. Only the success path of initData calls
     * hideBroccoli; the error path does not.
     */
    override fun isShowBroccoli(): Boolean {
        return true
    }

    override fun initData() {
        // A missing extra yields id 0, which is still sent in the request rather than rejected
        // here.
        val id = intent.getIntExtra("id", 0)
        viewModel.getBillDetail(id, success = {
            it?.let {
                billDetailBean = it
                initBillDetail()
            }
            hideBroccoli()
        }, error = { _, _ ->
            mBinding.llRoot.showNetEmpty {
                mBinding.llRoot.hideEmpty()
                initData()
            }
        })
    }

    fun initBillDetail() {
        var type = ""
        // Account-adjustment bills reuse the top-up filler. An order type matching no constant
        // leaves type empty and the rows without code-set labels.
        when (billDetailBean?.orderType.isJudgeNull()) {
            OrderConstant.BILL_TYPE_TOP_UP -> {
                type = getString(R.string.order_top_up)
                initTopupData()
            }
            OrderConstant.BILL_TYPE_REFUND -> {
                type = com.renvabex.common.utils.getString(R.string.order_refund)!!
                initRefund()
            }
            OrderConstant.BILL_TYPE_SHOPP -> {
                type = getString(R.string.order_shopp_course)
                initShopp()
            }
            OrderConstant.BILL_TYPE_ACCOUNT -> {
                type = getString(R.string.order_background_account)
                initTopupData()
            }
        }
        mBinding.tvType.text = type

        //额度+,-接口返回
        val coin = if (billDetailBean?.coin.isJudgeNull() < 0) {
            "${billDetailBean?.coin.isJudgeNull()}"
        } else {
            "+${billDetailBean?.coin.isJudgeNull()}"
        }
        mBinding.tvCoin.text = coin.formatTextSize(36, 0, 1)


        //订单号
        if (billDetailBean?.orderNo.isVNotEmpty()) {
            mBinding.tvValue4.text = billDetailBean?.orderNo.isJudgeNull()
        } else {
            mBinding.tvHint4.Gone()
        }
    }

    @SuppressLint("SetTextI18n")
    fun initTopupData() {
        mBinding.tvHint1.text = getString(R.string.order_top_up_time)
        mBinding.tvHint2.text = getString(R.string.order_pay_style)

        mBinding.tvHint3.text = getString(R.string.order_pay_money) // 支付金额
        mBinding.tvHint4.text = getString(R.string.order_trasaction_id) // 交易号
        mBinding.tvValue1.text = getTimeStr(billDetailBean?.payTime.isJudgeNull())
        mBinding.tvValue2.text = getPayTypeStr()
        mBinding.tvValue3.text = "¥${billDetailBean?.amount?.toStrIsShowDot().isJudgeNull()}"
    }

    private fun initRefund() {
        mBinding.tvHint1.text = getString(R.string.order_refund_time)
        mBinding.tvHint2.text = getString(R.string.order_refund_type)
        mBinding.tvHint3.text = getString(R.string.order_refund_amount)
        mBinding.tvHint4.text = getString(R.string.order_refund_order)
        mBinding.tvValue1.text = getTimeStr(billDetailBean?.refundTime.isJudgeNull())
        // The row reads as the pay-channel name followed by the refund word, built from
        // getPayTypeStr plus the refund string.
        mBinding.tvValue2.text = "${getPayTypeStr()}${getString(R.string.order_refund)}"
        // 退款金额
        mBinding.tvValue3.text = "¥${billDetailBean?.amount.isJudgeNull()}"
    }

    private fun initShopp() {
        mBinding.tvHint1.text = getString(R.string.order_course_name)
        mBinding.tvHint2.text = getString(R.string.order_pay_time)
        mBinding.tvHint3.text = getString(R.string.order_pay_style)
        mBinding.tvHint4.text = getString(R.string.order_order_no)
        mBinding.tvValue1.text = billDetailBean?.courseTitle.isJudgeNull()
        mBinding.tvValue2.text = getTimeStr(billDetailBean?.payTime.isJudgeNull())
        // For course purchases the pay-method row shows the fixed balance-pay string and does not
        // consult payType.
        mBinding.tvValue3.text = getString(R.string.order_balance_pay)
    }

    private fun getPayTypeStr(): String {
        // Any payType other than the three known channels is labelled as a background account
        // entry.
        return when (billDetailBean?.payType.isJudgeNull()) {
            OrderConstant.WECHAT_PAY -> {
                getString(R.string.order_wechat)
            }
            OrderConstant.ALIPAY_PAY -> {
                getString(R.string.order_alipay)
            }
            OrderConstant.IOS_PAY -> {
                getString(R.string.order_ios_pay)
            }
            else -> {
                getString(R.string.order_background_account)
            }
        }
    }

    private fun getTimeStr(time: String): String {
        // Expects the yyyy-MM-dd HH:mm:ss form. The output drops the seconds and puts the
        // pattern's literal characters between the date fields.
        val createDate = DateUtil.strToDate(time, "yyyy-MM-dd HH:mm:ss")
        // If strToDate returns null, for example for an empty time, the row shows blank instead of
        // failing.
        return if (createDate != null) {
            DateUtil.format("yyyy\u5e74MM\u6708dd\u65e5 HH:mm", createDate)
        } else {
            ""
        }
    }


}
