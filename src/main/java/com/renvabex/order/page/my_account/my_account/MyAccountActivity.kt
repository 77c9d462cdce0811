/*
 * Shows the user's coin balance, a grid of recharge plans and a choice between WeChat and Alipay,
 * then starts a payment for the chosen plan. initView sets up the listeners and the list observer,
 * and initData then shows the placeholder and requests the plans and the balance. The selected
 * plan lives in the adapter's selectIndex and the pay method lives in selectPayType; the top-up
 * button reads both. The payment result comes back later as a live event in handleLiveEventBus,
 * which shows a dialog or a toast and reloads the balance on success.
 */
package com.renvabex.order.page.my_account.my_account

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.example.common.page.BaseActivity
import com.renvabex.common.utils.SystemUtils
import com.renvabex.common.utils.formatTextSize
import com.renvabex.common.utils.goPage
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.onClick
import com.renvabex.common.utils.showToast
import com.renvabex.common.widget.titleview.TitleView
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.order.R
import com.renvabex.order.bean.OrderConstant
import com.renvabex.order.databinding.ActivityMyAccountBinding
import com.renvabex.pay.helper.PayBean
import com.renvabex.pay.helper.PayConstant
import com.renvabex.pay.helper.PayHelper
import com.renvabex.reusemodule.viewModel.get_user_info.GetUserInfoViewModel
import com.renvabex.widget.view.hideEmpty
import com.renvabex.widget.view.showBtnDialog
import com.renvabex.widget.view.showNetEmpty

@Route(path = "/order/my_account")
class MyAccountActivity : BaseActivity<ActivityMyAccountBinding>() {

    /**
     * Created in initView and null before that, so each use goes through a safe call; its
     * selectIndex is the single record of which plan is chosen.
     */
    internal var adapter: MyAccountAdapter? = null

    internal val viewModel: MyAccountViewModel by lazy { MyAccountViewModel(this) }

    private val userViewModel: GetUserInfoViewModel by lazy { GetUserInfoViewModel(this) }

    /**
     * Starts as WeChat, which matches the layout's default tick; only the two pay-row click
     * handlers change it.
     */
    internal var selectPayType = OrderConstant.WECHAT_PAY


    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_my_account
    }

    override fun handleLiveEventBus(intent: Intent?) {
        super.handleLiveEventBus(intent)
        // A missing extra reads as -1, so intents without a "what" fall through and are ignored
        // here.
        val what = intent?.getIntExtra("what", -1)
        if (what == LiveEventConstant.LIVE_PAY_RESULT_EVENT) {
            // If the result extra is missing it reads as PAY_ERROR, which shows the error-message
            // toast.
            when (intent?.getIntExtra(PayConstant.LIVE_PAY_RESULT_TAG, PayConstant.PAY_ERROR)) {
                PayConstant.PAY_SUCCESS -> {
                    // 2.展示充值成功动画
                    PaySuccessDialog(this).show()
                    // 3.刷新android币
                    initCoin()

                }
                PayConstant.PAY_CANCEL -> showToast(getString(R.string.order_pay_cancel))
                PayConstant.PAY_NET_ERROR -> showToast(getString(R.string.order_pay_net_error))
                PayConstant.PAY_ERROR -> showToast(isJudgeNull(intent?.getStringExtra(PayConstant.LIVE_PAY_ERROR_MSG_TAG)))
            }
        }
    }




    /**
     *  初始化默认值
     */
    override fun initData() {
        // Shows the placeholder before the request; both the success and error branches of the
        // listData observer hide it again.
        adapter?.showBroccoli()
        viewModel.getRechargePlanList()

        initCoin()

        // The text is built twice with the same arguments; formatTextSize gets 14, a start of 5
        // and the full string length as its end.
        mBinding.tvHotline.text = getString(R.string.order_hotline, "020-55501234").formatTextSize(14, 5, getString(R.string.order_hotline, "020-55501234").length)

        // 分机号
        mBinding.tvFenjiPhone.text = "${getString(R.string.order_fenji_phone, "1001")}"
    }



    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.setMenuRightText(getString(R.string.order_bill))
        mBinding.titleView.setMenuRightTextColor(getColor(R.color.white))
        mBinding.titleView.setOnTittleMenuClickListener(object : TitleView.OnTittleMenuClickListener {
            override fun onMenuRightClick(view: View) {
                goPage("/order/bill_list")
            }
        })

        // 热线
        mBinding.tvHotline.onClick {
            val hotline = getString(R.string.order_hotline_call, "020-55501234")
            val showBtnDialog = showBtnDialog(
                hotline,
                getString(R.string.order_go_call)
            ) {
                it.dismiss()
                SystemUtils.callPhone("020-55501234")
            }
            showBtnDialog?.show()
        }

        // 反馈
        mBinding.tvFeedback.onClick { goPage("/mine/feedback") }

        adapter = MyAccountAdapter()
        // Three plans per row.
        mBinding.rvRechargePlan.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvRechargePlan.adapter = adapter
        // Sets the new index and redraws the whole list so the old item loses its highlight; it
        // also enables the button, which may still be off if an earlier load returned no items.
        adapter?.setOnItemChildClickListener { quickAdapter, _, position ->
            mBinding.btnTopUp.isEnabled = true
            adapter?.selectIndex = position
            quickAdapter?.notifyDataSetChanged()
        }


        viewModel.listData.observeState(this) {
            onSuccess {
                adapter?.hideBroccoli()
                adapter?.setNewData(it.data?.getItems())
                // Example: with 6 items the size 6 is above 4, so index 3 (the fourth) is
                // preselected; with 4 items index 0 is used.
                if (isJudgeNull(it.data?.getItems()?.size) > 4) {
                    // 多于4项时默认选中第4项
                    adapter?.selectIndex = 3
                } else {
                    adapter?.selectIndex = 0
                }
                // With no items the button stays disabled, so the top-up click never indexes an
                // empty list.
                mBinding.btnTopUp.isEnabled = isJudgeNull(it.data?.getItems()?.size) > 0
                adapter?.notifyDataSetChanged()
            }
            onError { code, msg ->
                adapter?.hideBroccoli()
                // Retry hides the empty view, brings the placeholder back and asks for the plans
                // again, the same steps as initData.
                mBinding.root.showNetEmpty {
                    mBinding.root.hideEmpty()
                    adapter?.showBroccoli()
                    viewModel.getRechargePlanList()
                }
            }
        }





        // 依舊是默認在微信支付上面
        mBinding.llWechatPay.onClick {
            selectPayType = OrderConstant.WECHAT_PAY
            mBinding.ivWechatSelect.setImageResource(R.drawable.ic_question_success)
            mBinding.ivAlipaySelect.setImageResource(R.drawable.ic_rb_no_select)
        }

        mBinding.llAlipayPay.onClick {
            selectPayType = OrderConstant.ALIPAY_PAY
            mBinding.ivWechatSelect.setImageResource(R.drawable.ic_rb_no_select)
            mBinding.ivAlipaySelect.setImageResource(R.drawable.ic_question_success)
        }

        mBinding.btnTopUp.onClick {
            // The plan id comes from the adapter item at selectIndex; the callback receives the
            // server's pay parameters.
            viewModel.rechargePay(isJudgeNull(adapter?.data?.get(isJudgeNull(adapter?.selectIndex))?.id), selectPayType) { payBean ->
                if (selectPayType == OrderConstant.ALIPAY_PAY) {
                    // Alipay needs only the single payParam string, while WeChat needs the six
                    // separate fields below.
                    val payBeanInfo = PayBean(isJudgeNull(payBean?.payParam))
                    PayHelper.getInstance().pay(this@MyAccountActivity, PayConstant.ALIPAY, payBeanInfo)
                } else {
                    // Argument order is appid, partnerid, prepayid, noncestr, timestamp, sign, and
                    // it must match PayBean's constructor.
                    val payBeanInfo = PayBean(
                        isJudgeNull(payBean?.appid),
                        isJudgeNull(payBean?.partnerid),
                        isJudgeNull(payBean?.prepayid),
                        isJudgeNull(payBean?.noncestr),
                        isJudgeNull(payBean?.timestamp),
                        isJudgeNull(payBean?.sign)
                    )
                    PayHelper.getInstance().pay(this@MyAccountActivity, PayConstant.WECHAT_PAY, payBeanInfo)
                }
            }
        }
    }



    /**
     * 获取我的安卓币
     */
    private fun initCoin() {
        // A null result leaves the old balance on screen; only an error shows a toast.
        userViewModel.getMyAccountCoin({ myCoin ->
            if (null != myCoin) {
                mBinding.tvCoin.text = isJudgeNull(myCoin.androidCoin).toString()
            }
        }, { _, errorMsg ->
            showToast(errorMsg.isJudgeNull())
        })
    }


    /**
     * Always returns false for this page.
     */
    override fun isDark(): Boolean {
        return false
    }


}
