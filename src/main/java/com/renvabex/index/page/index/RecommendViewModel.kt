/*
 * Wraps the course data count request: flowRequest runs CourseSubscription's call for the banner
 * ad position and hands the bean to method, or an error code and message to error. It passes the
 * same trailing false that IndexViewModel passes.
 */
package com.renvabex.index.page.index

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.http.CourseSubscription
import com.renvabex.reusemodule.bean.ReuseConstant

public class RecommendViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    /*
    * 获取课程数据数量
    * */
    fun getCourseDataCount(
        method: ((GetCourseDataCountBean) -> Unit),
        error: (((Int, String) -> Unit))
    ) {
        flowRequest(
            {
                CourseSubscription.getCourseDataCount(ReuseConstant.AD_POSITION_BANNER)
            },
            method, error, false
        )
    }

}
