/*
 * Builds JSON request bodies for the recharge, order and bill endpoints and sends each one through
 * the inherited executeHttp wrapper. Each suspend method fills a Gson JsonObject, wraps it with
 * getParamBody, and calls the matching OrderServer method obtained from getHelper. When getHelper
 * returns null, the lambda yields null, and how that is reported is left to executeHttp. A service
 * passed to setHelper replaces the retrofit-built one for all later calls.
 */
package com.renvabex.order.http

import com.google.gson.JsonObject
import com.renvabex.common.bean.BaseResponse
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.general.http.base.BaseNetSubscription
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.order.bean.BillBean
import com.renvabex.order.bean.BillDetailBean
import com.renvabex.order.bean.OrderBean
import com.renvabex.order.bean.RechargePayBean
import com.renvabex.order.bean.RechargePlanBean

object OrderSubscription : BaseNetSubscription() {

    /**
     * Stays null until setHelper runs, and it can't be set back to null because setHelper takes a
     * non-null service.
     */
    private var helper: OrderServer? = null

    /**
     * Returns the service installed through setHelper if there is one; otherwise builds a fresh
     * service proxy from retrofit, and returns null while retrofit is null.
     */
    fun getHelper(): OrderServer? {
        // The created proxy is not stored, so without an installed helper each request builds a
        // new one.
        return helper ?: retrofit?.create(OrderServer::class.java)
    }

    fun setHelper(helper: OrderServer) {
        // The qualified this picks the object's field rather than the parameter of the same name.
        this@OrderSubscription.helper = helper
    }

    /*发起充值支付订单*/
    suspend fun rechargePay(id: Int, type: Int): BaseResponse<RechargePayBean> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("type", type)
        return executeHttp { getHelper()?.rechargePay(getParamBody(jsonObject)) }
    }

    /*订单支付*/
    suspend fun orderPay(orderNo: String): BaseResponse<Any?> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderNo", orderNo)
        return executeHttp { getHelper()?.orderPay(getParamBody(jsonObject)) }
    }

    /*删除订单*/
    suspend fun deleteOrder(orderNo: String): BaseResponse<Any?> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderNo", orderNo)
        return executeHttp { getHelper()?.deleteOrder(getParamBody(jsonObject)) }
    }

    /*获取充值套餐列表*/
    suspend fun getRechargePlanList(): BaseResponse<BasePageResponse<RechargePlanBean>> {
        val jsonObject = JsonObject()
        // Only the first page is requested, with up to 50 plans, and no page parameter is exposed
        // to callers.
        jsonObject.addProperty("page", 1)
        jsonObject.addProperty("limit", 50)
        return executeHttp { getHelper()?.getRechargePlanList(getParamBody(jsonObject)) }
    }

    /*获取订单列表*/
    suspend fun getOrderList(
        courseTitle: String,
        page: Int
    ): BaseResponse<BasePageResponse<OrderBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        // The title filter is added only when isVNotEmpty accepts it, so otherwise the key is left
        // out of the body.
        if (isVNotEmpty(courseTitle))
            jsonObject.addProperty("courseTitle", courseTitle)
        return executeHttp { getHelper()?.getOrderList(getParamBody(jsonObject)) }
    }

    /*获取账单列表*/
    suspend fun getBillList(
        type: Int, time: String, page: Int
    ): BaseResponse<BasePageResponse<BillBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", type)
        // The time filter is left out of the body unless isVNotEmpty accepts it.
        if (isVNotEmpty(time))
            jsonObject.addProperty("time", time)
        jsonObject.addProperty("page", page)
        // Pages are fixed at 20 bills, while getOrderList sends no limit at all.
        jsonObject.addProperty("limit", 20)
        return executeHttp { getHelper()?.getBillList(getParamBody(jsonObject)) }
    }

    /*删除账单*/
    suspend fun deleteBill(id: Int): BaseResponse<Any?> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        return executeHttp { getHelper()?.deleteBill(getParamBody(jsonObject)) }
    }

    /*获取账单详情*/
    suspend fun getBillDetail(id: Int): BaseResponse<BillDetailBean> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        return executeHttp { getHelper()?.getBillDetail(getParamBody(jsonObject)) }
    }

}
