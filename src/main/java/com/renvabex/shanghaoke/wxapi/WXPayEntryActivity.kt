package com.renvabex.shanghaoke.wxapi

import com.renvabex.pay.activity.BaseWxPayEntryActivity

/**
 * @ClassName WXPayEntryActivity
 * @FileName WXPayEntryActivity
 * @Description 微信支付回调
 */
class WXPayEntryActivity : BaseWxPayEntryActivity()
