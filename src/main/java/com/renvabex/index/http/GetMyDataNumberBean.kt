package com.renvabex.index.http

/**
 * 首页我的信息接口
 */
data class GetMyDataNumberBean(
    var certificateNum: Int?,
    var courseNum: Int?,
    var endNum: Int?,
    var medalNum: Int?,
    var newCertificateNum: Int?,
    var newMedalNum: Int?,
    var newMessageNum: Int?,
    var studyingNum: Int?
) {
}
