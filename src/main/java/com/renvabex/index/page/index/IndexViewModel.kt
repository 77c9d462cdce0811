/*
 * Wraps the category class list request for the index page: flowRequest runs IndexSubscription's
 * call and hands a DataListBean of CategoryClassBean to success, or an error code and message to
 * error.
 */
package com.renvabex.index.page.index

import com.example.common.page.IBaseView
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.general.bean.DataListBean
import com.renvabex.index.http.IndexSubscription
import com.renvabex.reusemodule.db.categoryClass.CategoryClassBean

class IndexViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {

    /*
    * 获取课程分类列表
    * */
    fun getCategoryClassList(
        success: ((DataListBean<CategoryClassBean>) -> Unit),
        error: ((Int, String) -> Unit)
    ) {
        flowRequest(
            {
                IndexSubscription.getCategoryClassList()
            },
            success, error, false)
    }

}
