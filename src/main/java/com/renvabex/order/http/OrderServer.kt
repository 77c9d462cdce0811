/*
 * Declares the order module's HTTP calls for Retrofit. Every method POSTs a caller-built
 * RequestBody to one of the OrderHttpUrls paths and suspends until the reply is parsed into the
 * shared BaseResponse wrapper. The recharge-plan, bill and order list calls nest a
 * BasePageResponse page of beans inside that wrapper, and the detail and recharge calls carry a
 * single bean. The pay and delete calls leave the payload untyped as Any. Callers must invoke
 * these from a coroutine.
 */
package com.renvabex.order.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.order.bean.BillBean
import com.renvabex.order.bean.BillDetailBean
import com.renvabex.order.bean.OrderBean
import com.renvabex.order.bean.RechargePayBean
import com.renvabex.order.bean.RechargePlanBean

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

interface OrderServer {

    /**
     * 获取充值套餐列表-获取充值套餐列表
     */
    @POST(OrderHttpUrls.GET_RECHARGE_PLAN_LIST_URL)
    suspend fun getRechargePlanList(@Body bean: RequestBody): BaseResponse<BasePageResponse<RechargePlanBean>>

    /**
     * 充值-充值
     */
    @POST(OrderHttpUrls.RECHARGE_PAY_URL)
    suspend fun rechargePay(@Body bean: RequestBody): BaseResponse<RechargePayBean>

    /**
     * 订单支付-订单支付
     */
    @POST(OrderHttpUrls.ORDER_PAY_URL)
    suspend fun orderPay(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 账单列表-账单列表
     */
    @POST(OrderHttpUrls.GET_BILL_LIST_URL)
    suspend fun getBillList(@Body bean: RequestBody): BaseResponse<BasePageResponse<BillBean>>

    /**
     * 账单详情-账单详情
     */
    @POST(OrderHttpUrls.GET_BILL_DETAIL_URL)
    suspend fun getBillDetail(@Body bean: RequestBody): BaseResponse<BillDetailBean>

    /**
     * 订单列表-订单列表
     */
    @POST(OrderHttpUrls.GET_ORDER_LIST_URL)
    suspend fun getOrderList(@Body bean: RequestBody): BaseResponse<BasePageResponse<OrderBean>>

    /**
     * 删除订单-删除订单
     */
    @POST(OrderHttpUrls.DELETE_ORDER_URL)
    suspend fun deleteOrder(@Body bean: RequestBody): BaseResponse<Any>

    /**
     * 删除账单-删除账单
     */
    @POST(OrderHttpUrls.DELETE_BILL_URL)
    suspend fun deleteBill(@Body bean: RequestBody): BaseResponse<Any>

}
