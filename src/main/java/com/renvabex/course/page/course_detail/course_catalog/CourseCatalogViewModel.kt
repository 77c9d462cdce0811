/*
 * Backs the course catalog screen: it loads chapter lists into chapterListData, fetches sections
 * through a caller callback, and reports video playback to the server. A playback report is built
 * as JSON, encrypted with AESCoder and sent through flowRequest. A code-70000 error is broadcast
 * as a live event, and medal or certificate ids returned on success are queued with
 * AginShowMedalHelper.
 */
package com.renvabex.course.page.course_detail.course_catalog

import androidx.lifecycle.viewModelScope
import com.example.common.page.IBaseView
import com.google.gson.JsonObject
import com.renvabex.common.https.flowRequest
import com.renvabex.common.page.BaseViewModel
import com.renvabex.common.utils.LogHelper
import com.renvabex.common.utils.isJudgeNull
import com.renvabex.common.utils.isVNotEmpty
import com.renvabex.common.utils.live_event.sendLiveEvent
import com.renvabex.course.bean.ChaptersBean
import com.renvabex.course.bean.SectionBean
import com.renvabex.course.http.CourseSubscription
import com.renvabex.general.bean.DataListBean
import com.renvabex.general.data.LiveEventConstant
import com.renvabex.general.http.base.StateLiveData
import com.renvabex.general.utils.AESCoder
import com.renvabex.reusemodule.page.medal.agin_show_dialog.AginShowMedalHelper
import kotlinx.coroutines.launch

/**
 * 课程详细 目录 viewModel
 * @property chapterListData StateLiveData<DataListBean<ChaptersBean>>
 * @property sectionListData StateLiveData<DataListBean<SectionBean>>
 */
class CourseCatalogViewModel(iBaseView: IBaseView) : BaseViewModel(iBaseView) {
    /**
     * Observers get the whole chapter response, since getCourseChapterList assigns it directly.
     */
    val chapterListData = StateLiveData<DataListBean<ChaptersBean>>()
    val sectionListData = StateLiveData<DataListBean<SectionBean>>()

    /**
     * 课程播放数据 上传
     * @param courseid String?
     * @param sectionId String?
     * @param playAttr Int?
     * @param playTime Int?
     * @param videoStatus Int
     * @param isShowLoading Boolean
     * @param success Function1<Any?, Unit>
     */
    fun courseUploadData(
        courseid: String?,
        sectionId: String?,
        playAttr: Int?,
        playTime: Int?,
        videoStatus: Int,
        isShowLoading: Boolean = false,
        success: (Any?) -> Unit = {}
    ) {
        val judgeNullInt = playTime.isJudgeNull()
        // Reports with playTime above 20 are dropped before any request, so 21 sends nothing while
        // 20 is still sent.
        if (judgeNullInt > 20) {
            // playTime 超过 20 时不上传
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseid.isJudgeNull())
        jsonObject.addProperty("sectionId", sectionId.isJudgeNull())
        jsonObject.addProperty("playAttr", playAttr.isJudgeNull())
        jsonObject.addProperty("playTime", playTime.isJudgeNull())
        // A playTime of 0 overwrites the value added just above, so the server gets 1 instead of
        // 0.
        if (playTime == 0) {
            jsonObject.addProperty("playTime", 1)
        }
        jsonObject.addProperty("videoStatus", videoStatus)
        LogHelper.d("requestNet:${jsonObject}")
        val jsonStr = jsonObject.toString()
        // Only the encrypted JSON string goes to CourseSubscription; the plain text appears only
        // in the debug log.
        flowRequest({ CourseSubscription.courseUploadData(AESCoder.encrypt(jsonStr)) }, error = { code: Int, msg: String ->
            // 无权限
            if (code == 70000) {
                // Other error codes trigger nothing here beyond what flowRequest does itself.
                sendLiveEvent(LiveEventConstant.COURSE_NO_PERMISSION)
            }
        }, success = {
            success(it)
            it?.let { bean ->
                if (bean.medalIds.isVNotEmpty()) {
                    // The caller's success callback has already run at this point, so medals and
                    // certificates are queued after it.
                    AginShowMedalHelper.addShowMedalList(bean.medalIds)
                }
                if (bean.certificateIds.isVNotEmpty()) {
                    AginShowMedalHelper.addShowCertificate(bean.certificateIds)
                }
            }
        }, showLoading = isShowLoading)
    }

    /**
     * 获取课程 目录章节 数据
     */
    fun getCourseChapterList(courseId: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread by default, so the direct value assignment
            // posts to observers there.
            chapterListData.value = CourseSubscription.getCourseChapterList(courseId)
        }
    }

    /**
     * 获取课程小节
     * */
    fun getSectionList(courseId: String, sectionId: String, success: (DataListBean<SectionBean>?) -> Unit) {
        // The result goes only to the callback and is not stored in any field of this ViewModel.
        flowRequest({ CourseSubscription.getCourseSectionList(courseId, sectionId) }, success = {
            success(it)
        })
    }
}
