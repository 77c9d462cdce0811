/*
 * Generic paged response over T that adds two nullable MyMedalBean fields to whatever
 * BasePageResponse<T> supplies, and is Serializable.
 */
package com.renvabex.mine.bean

import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.bean.MyMedalBean
import java.io.Serializable

data class MyMedalListBean<T>(
    var nextLxStudyMedal: MyMedalBean?,
    var nextStudyTimeMedal: MyMedalBean?
) : BasePageResponse<T>(), Serializable
