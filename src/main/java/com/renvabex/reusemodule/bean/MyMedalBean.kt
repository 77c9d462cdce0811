/*
 * Holds one medal record; every field is nullable and mutable, and Serializable allows Java
 * serialization.
 */
package com.renvabex.reusemodule.bean

import java.io.Serializable

data class MyMedalBean(
    var id: Int?,
    var isSee: Int?,
    var isShow: Int?,
    var name: String?,
    var userNum: Int?,
    var lxStudy: Int?,
    var needLxStudy: Int?,
    var studyTime: Int?,
    var needStudyTime: Int?,
    var no: Int?,
    var type: Int?
) : Serializable
