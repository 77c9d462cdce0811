/*
 * Collects the relative endpoint paths for the personal-centre features: certificates, medals,
 * feedback, the push switch, profile and password changes, WeChat binding, messages, the
 * study-time ranking, course statistics and account deletion.
 */
package com.renvabex.mine.http

/**
 * The values are compile-time constants so they can be used inside Retrofit annotations, as
 * MineServer does. Each begins with a slash, so Retrofit resolves it from the root of the base
 * URL's host.
 */
object MineHttpUrls {
    /**
     * 我的证书列表url
     */
    const val MY_CERTIFICATE_LIST_URL = "/api/certificate/list"

    /**
     * 获取我的证书详情
     */
    const val GET_CERTIFICATE_DETAIL_URL = "/api/certificate/detail"

    /**
     * 获取我的勋章列表url
     */
    const val MY_MEDAL_LIST_URL = "/api/medal/list"

    /**
     * 反馈提交
     */
    const val FEEDBACK_SUBMIT_URL = "/api/feedback/submit"

    /**
     * 获取推送状态
     */
    const val GET_PUSH_STATUS_URL = "/api/base/push/switch/get"

    /**
     * 保存推送开关
     */
    const val SAVE_PUSH_URL = "/api/base/push/switch/save"

    /**
     * 修改用户资料
     */
    const val UPDATE_USER_DATA = "/api/user/update"

    /**
     * 设置密码
     */
    const val SET_PASSWORD = "/api/user/setPwd"

    /**
     * 设置忘记密码
     */
    const val SET_FORGET_PWD = "/api/user/setForgetPwd"

    /**
     * 绑定微信
     */
    const val bindWecaht = "/api/base/wxBind"

    /**
     * 解绑
     */
    const val unBind = "/api/base/unBind"

    /**
     * 消息列表
     */
    const val MESSAGE_LIST_URL = "/api/message/list"

    /**
     * 获取学习时长排行榜
     */
    const val STUDY_TIME_RANK_URL = "/api/rank/studyTimeRank"


    /**
     * 获取个人课程统计
     */
    const val getMyCourseStatisticalInfo = "/api/course/courseInfo"

    /**
     * 注销账号
     */
    const val userApplyDelete = "/api/user/applyDelete"

}
