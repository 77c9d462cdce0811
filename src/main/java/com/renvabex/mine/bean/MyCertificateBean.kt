/*
 * Certificate record with all-nullable fields that implements Serializable, so whole instances can
 * go through Java serialization.
 */
package com.renvabex.mine.bean

import java.io.Serializable

data class MyCertificateBean(
    var courseId: String?,
    var courseTitle: String?,
    var createTime: String?,
    var grade: Int?,
    var id: Int?,
    var isSee: Int?,
    var isShow: Int?,
    var updateTime: String?,
    var userName: String?
):Serializable
