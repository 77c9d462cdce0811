/*
 * Request body holding feedback text and a list of image addresses, built on BaseRequest.
 */
package com.renvabex.mine.bean

import com.renvabex.general.http.base.BaseRequest

data class FeedBackSubmitRequest(
    var content: String,//反馈内容
    var imgs: ArrayList<String>//图片地址
) : BaseRequest()
