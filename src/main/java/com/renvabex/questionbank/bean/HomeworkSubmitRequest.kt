/*
 * Bundles one course section's homework submission as a BaseRequest subclass.
 */
package com.renvabex.questionbank.bean

import com.renvabex.general.http.base.BaseRequest

data class HomeworkSubmitRequest(
    var courseId: String,
    var sectionId: String,
    var homeworkId: Int,
    var jobs: ArrayList<Int>,    //itemId的集合
    var answers: ArrayList<String>,     //答案集合
) : BaseRequest()
