/*
 * Handles coins in two steps. recharge only records an unpaid trade and returns payment parameters
 * built from fixed identifiers and an MD5 of the trade number; coins are credited only when
 * markTradePaid is called. pay deducts a created order's price from the balance, writes a negative
 * purchase bill and marks the enrollment bought. Deletes only set a flag. Serial numbers are a
 * prefix, the clock time to the second and a counter padded to four digits.
 */
package com.renvabex.server

import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Coins: recharge plans and trades (credited only when the payment service reports them paid), orders, pay with coins, bills. */

private const val PAY_WECHAT = 1
private const val PAY_ALIPAY = 2
private const val BILL_TOP_UP = 1
private const val BILL_PURCHASE = 3
private val NO_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")

private fun Store.serialNo(prefix: String, kind: String) =
    prefix + LocalDateTime.now(clock).format(NO_TIME) + nextId(kind).toString().padStart(4, '0')

/** The payment service reports the trade paid: its coins go to the account with a top-up bill. */
internal fun Store.markTradePaid(tradeNo: String): Boolean {
    val t = trades.firstOrNull { it.tradeNo == tradeNo && it.status == 0 } ?: return false
    t.status = 1
    accountById(t.userId).coins += t.coin
    bills += Bill(nextId("bill"), t.userId, BILL_TOP_UP, t.payType, t.coin, t.tradeNo, "金币充值", stamp(), "", t.amount)
    log("trade $tradeNo paid: +${t.coin} coins")
    return true
}

private fun Store.billBean(b: Bill) = mapOf(
    "id" to b.id, "type" to b.type, "payType" to b.payType, "coin" to b.coin, "orderNo" to b.orderNo, "remarks" to b.remarks,
    "status" to 1, "createTime" to b.createTime, "courseTitle" to b.courseTitle,
)

private fun Store.orderBean(o: Order): Map<String, Any> {
    val c = course(o.courseId)!!
    return mapOf(
        "id" to o.id, "orderNo" to o.orderNo, "goodsAmount" to o.goodsAmount, "payAmount" to o.payAmount, "status" to o.status,
        "payTime" to o.payTime, "createTime" to o.createTime, "courseTitle" to c.title, "courseId" to c.id, "courseImg" to url(c.img),
        "walletId" to o.walletId,
    )
}

private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

internal fun Routes.tradeApi() {
    post("/api/trade/getRechargePlanList") { page(st.plans) { mapOf("id" to it.id, "amount" to it.amount, "coin" to it.coin) } }

    post("/api/trade/recharge") {
        val u = me
        val plan = st.plans.firstOrNull { it.id == int("id") } ?: fail(400, "充值套餐不存在")
        val type = int("type")
        if (type != PAY_WECHAT && type != PAY_ALIPAY) fail(400, "不支持的支付方式")
        val t = Trade(st.serialNo("T", "trade"), u.id, plan.id, plan.coin, plan.amount, type, st.stamp())
        st.trades += t
        val amount = "%.2f".format(plan.amount)
        if (type == PAY_ALIPAY) {
            mapOf("payParam" to "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=${t.tradeNo}&total_amount=$amount" +
                "&subject=${plan.coin}金币&sign=${md5(t.tradeNo + amount)}")
        } else {
            val nonce = st.digits(16)
            val time = (st.clock.millis() / 1000).toString()
            mapOf("payParam" to "", "appid" to "wx0000000000000000", "partnerid" to "1900000000", "prepayid" to t.tradeNo,
                "noncestr" to nonce, "timestamp" to time, "sign" to md5(t.tradeNo + nonce + time).uppercase())
        }
    }

    post("/api/user/account/getAccount") { mapOf("androidCoin" to me.coins) }

    post("/api/order/createOrder") {
        val u = me
        val goods = body.getAsJsonArray("goodsList")?.firstOrNull()?.asJsonObject?.get("goodsId")?.asString ?: fail(400, "请选择课程")
        val c = st.openCourse(goods)
        if (c.price == 0) fail(400, "免费课程无需购买")
        if (st.enrollmentOf(u, c)?.bought == true) fail(400, "您已购买该课程")
        val o = Order(st.nextId("order"), st.serialNo("D", "orderNo"), u.id, c.id, c.price, st.stamp())
        st.orders += o
        mapOf("orderNo" to o.orderNo, "goodsAmount" to o.goodsAmount)
    }

    post("/api/order/pay") {
        val u = me
        val o = st.orders.firstOrNull { it.orderNo == str("orderNo") && it.userId == u.id && !it.deleted } ?: fail(400, "订单不存在")
        if (o.status == 1) fail(400, "订单已支付")
        val c = st.course(o.courseId)!!
        val e = st.enrollment(u, c)
        if (e.bought) fail(400, "您已购买该课程")
        if (u.coins < o.goodsAmount) fail(400, "金币余额不足，请先充值")
        u.coins -= o.goodsAmount
        val bill = Bill(st.nextId("bill"), u.id, BILL_PURCHASE, 0, -o.goodsAmount, o.orderNo, "购买课程", st.stamp(), c.title, 0f)
        st.bills += bill
        o.status = 1
        o.payAmount = o.goodsAmount
        o.payTime = bill.createTime
        o.walletId = bill.id
        e.bought = true
        e.lastActive = st.clock.millis()
        c.buyNum++
        null
    }

    post("/api/order/orderList") {
        val u = me
        val title = str("courseTitle")
        page(st.orders.filter { it.userId == u.id && !it.deleted && it.status == 1 && st.course(it.courseId)!!.title.contains(title) }
            .sortedByDescending { it.id }) { st.orderBean(it) }
    }

    post("/api/order/deleOrder") {
        val u = me
        (st.orders.firstOrNull { it.orderNo == str("orderNo") && it.userId == u.id && !it.deleted } ?: fail(400, "订单不存在")).deleted = true
        null
    }

    post("/api/user/account/getAccountList") {
        val u = me
        val type = int("type")
        val month = str("time")
        page(st.bills.filter {
            it.userId == u.id && !it.deleted && it.createTime.startsWith(month) &&
                (type == 0 || (type == 1 && it.type == BILL_TOP_UP) || (type == 2 && it.type == BILL_PURCHASE))
        }.sortedByDescending { it.id }) { st.billBean(it) }
    }

    post("/api/user/account/getAccountDetail") {
        val u = me
        val b = st.bills.firstOrNull { it.id == int("id") && it.userId == u.id && !it.deleted } ?: fail(400, "账单不存在")
        mapOf("orderNo" to b.orderNo, "orderType" to b.type, "payType" to b.payType, "coin" to b.coin, "amount" to b.amount,
            "payTime" to b.createTime, "refundTime" to "", "courseTitle" to b.courseTitle)
    }

    post("/api/user/account/deleAccount") {
        val u = me
        (st.bills.firstOrNull { it.id == int("id") && it.userId == u.id && !it.deleted } ?: fail(400, "账单不存在")).deleted = true
        null
    }
}
