/*
 * Holds the endpoint paths and web page addresses for this module. API paths are const so Retrofit
 * annotations can use them, while page addresses are built from BASE_H5_URL when the object first
 * initialises.
 */
package com.renvabex.reusemodule.http

object ReuseHttpUrls {

    /**
     * BASE_H5_URL is a plain val, so the templates below read it at initialisation; they run in
     * declaration order, so it must stay above them.
     */
    val BASE_H5_URL = "http://h5.course-app.example"

    // 获取用户信息
    const val GET_USER_INFO = "/api/user/info"
    // 设置密码
    const val SET_PWD = "/api/user/setPwd"
    // 获取上传数据
    const  val getUploadData = "/api/base/obs/create/browser/signature"
    // 发送短信
    const val SEND_SMS = "/api/base/sms/send"
    // 更新点赞
    const val UPDATE_LIKES_URL = "/api/base/likes"
    // 获取本人账户余额
    const val GET_MY_ACCOUNT_COIN = "/api/user/account/getAccount"
    //获取勋章详细信息
    const val GET_MEDAL_DETAIL_URL = "/api/medal/detail"
    //获取版本信息
    const  val  GET_VERSION = "/api/version/getVersion"
    //获取广告列表
    const  val  GET_AD_LIST = "/api/ad/list"
    //获取全部课程列表
    const  val  GET_COURSE_LIST = "/api/course/list"
    //获取我的课程、预约课程列表
    const  val  GET_MY_COURSE = "/api/user/courses"

    //开发者用户服务协议
    val USER_AGREEMENT_H5URL = "$BASE_H5_URL/h5/1"
    //隐私政策
    val PRIVARY_POLICY_H5URL = "$BASE_H5_URL/h5/2"
    //注销账户须知
    val ACCOUNT_LOGOUT_H5URL = "$BASE_H5_URL/cancellationAccount"
    //分享课程详情
    val SHARE_COURSE_DETAIL_H5URL = "$BASE_H5_URL/ShareDetail"
    //分享app
    val SHARE_APP_H5URL = "$BASE_H5_URL/shareApp"
    //分享课程学习进度
    val SHARE_COURSE_LEARNING_H5URL = "$BASE_H5_URL/shareStudyProgress"
    //分享学习统计
    val SHARE_STUDY_H5URL = "$BASE_H5_URL/shareCharts"

}
