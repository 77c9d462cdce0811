package com.renvabex.order

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.AlipayStub
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renvabex.device.Phone
import com.renvabex.general.bean.UserInfoBean
import com.renvabex.general.utils.UserUtils
import com.renvabex.pay.helper.WechatHelper
import com.tencent.mm.opensdk.openapi.WXPayStub
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** 学币与订单测试的共用步骤：登录、直接请求服务端、支付替身设为已付 */
internal object OrderKit {
    const val PHONE = "13800000000"
    /**
     * Holds the last issued token, which api sends, so signIn must run before any api call.
     */
    private var token = ""

    fun signIn(phone: String = PHONE) {
        token = Phone.server.issueToken(phone)
        // The user id comes from the server's account record for that number; if no record exists,
        // the !! throws NullPointerException.
        UserUtils.saveUserInfo(UserInfoBean(id = Phone.server.account(phone)!!.id, phone = phone, accessToken = token))
    }

    /** 以登录用户身份请求服务端，返回 data */
    fun api(path: String, body: String): JsonObject {
        val request = Request.Builder().url(Phone.server.baseUrl + path).header("token", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val answer = JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
        // Any code other than 200 fails the step with the whole answer as its message, so a setup
        // error surfaces in the test that caused it.
        check(answer["code"].asInt == 200) { answer.toString() }
        // Returns an empty object when data is missing or is not an object, so callers that only
        // need success can ignore the result.
        return answer["data"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** 充值套餐 planId 并由支付服务报告已付 */
    fun topUp(planId: Int) {
        // The recharge answer's prepayid is reported paid at once, with no payment screen
        // involved.
        Phone.server.markTradePaid(api("api/trade/recharge", """{"id":$planId,"type":1}""")["prepayid"].asString)
    }

    fun createOrder(courseId: String): String =
        api("api/order/createOrder", """{"goodsList":[{"goodsId":"$courseId"}]}""")["orderNo"].asString

    fun buy(courseId: String) {
        // Creates a fresh order for the course and pays it straight away; each call makes its own
        // order.
        api("api/order/pay", """{"orderNo":"${createOrder(courseId)}"}""")
    }

    /** 在我的账户页点充值；支付结果在支付答复 300 ms 后才发出 */
    fun recharge(phone: Phone) {
        phone.tap("btn_top_up")
        // Waiting 500 ms covers that 300 ms delay with room to spare.
        phone.idle(500)
    }

    /** 向左滑开显示 [text] 的那一行，点它的删除 */
    fun swipeDelete(phone: Phone, text: String) {
        var row: View = phone.view(text)
        // Climbs from the text's view to the nearest SwipeRevealLayout above it; if the root is
        // reached first, casting its non-View parent fails.
        while (row !is SwipeRevealLayout) row = row.parent as View
        row.open(false)
        // check fails unless performClick found a click listener on the delete button.
        check(row.findViewById<View>(R.id.ll_delete).performClick())
        phone.idle()
    }

    /** 课程详情的购买按钮打开结算页的方式 */
    fun openSettlement(phone: Phone, orderNo: String, title: String, price: Int) {
        ARouter.getInstance().build("/order/settlement_detail").withString("img", Phone.server.baseUrl + "img/course-c102.png")
            .withString("title", title).withInt("price", price).withString("orderId", orderNo).navigation()
        phone.idle()
    }

    /** 支付替身答已付：微信用 prepayId，支付宝从订单串取 out_trade_no，交给服务端记为已付 */
    fun payStandInsPay() {
        WXPayStub.onPaid = java.util.function.Consumer { Phone.server.markTradePaid(it) }
        // For an order string such as "a=1&out_trade_no=T9&b=2" the trade number is T9; when no &
        // follows, the rest of the string is taken.
        AlipayStub.onPaid = java.util.function.Consumer { Phone.server.markTradePaid(it.substringAfter("out_trade_no=").substringBefore('&')) }
        WXPayStub.answerPaid = true
        AlipayStub.answerPaid = true
    }

    /** 支付替身回到未付；微信支付助手是单例，丢掉它记下的上一个测试的 Application 所建的微信句柄 */
    fun reset() {
        WXPayStub.answerPaid = false
        AlipayStub.answerPaid = false
        // The field is found by name through reflection, so if it is renamed in WechatHelper this
        // throws NoSuchFieldException.
        WechatHelper::class.java.getDeclaredField("iwxapi").apply { isAccessible = true }.set(WechatHelper.getInstance(), null)
    }
}
