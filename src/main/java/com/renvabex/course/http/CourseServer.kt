/*
 * Declares the Retrofit service for the course module: a suspend POST method for each path in
 * CourseHttpUrls. Every method takes a ready-built RequestBody, so the caller chooses the
 * parameters and content type, and each returns the shared BaseResponse wrapper. Paged lists
 * (free, handpicked, will-learn, random, new and ranked courses, learning, homework and user
 * homework ranks) come back as BasePageResponse. Chapters and sections come back as DataListBean,
 * detail, upload, data counts and orders as a single bean, and video detail as a plain String.
 */
package com.renvabex.course.http

import com.renvabex.common.bean.BaseResponse
import com.renvabex.course.bean.ChaptersBean
import com.renvabex.course.bean.CourseDetailBean
import com.renvabex.course.bean.CourseUploadDataBean
import com.renvabex.course.bean.CreateOrderBean
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.bean.LearningRankBean
import com.renvabex.course.bean.QuestionRankBean
import com.renvabex.course.bean.SectionBean
import com.renvabex.course.bean.UserQuestionBean
import com.renvabex.general.bean.DataListBean
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * An implementation comes from Retrofit.create. Because every method is suspend, calls must run
 * inside a coroutine. Transport errors and non-2xx replies are thrown as exceptions instead of
 * being returned, so callers need their own error handling. A missing or malformed body surfaces
 * the same way.
 */
interface CourseServer {
    /**
     * 免费课列表
     */
    @POST(CourseHttpUrls.FREE_COURSE_LIST_URL)
    suspend fun freeCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>

    /**
     * 精选课列表
     */
    @POST(CourseHttpUrls.HANDPICK_LIST_URL)
    suspend fun getHandpickList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>

    /**
     * 将学课列表
     */
    @POST(CourseHttpUrls.WILL_COURSE_LIST_URL)
    suspend fun willCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>

    /**
     * 随机免费课列表
     */
    @POST(CourseHttpUrls.RAND_FREE_COURSE_LIST_URL)
    suspend fun randFreeCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>

    /**
     * 新课上线列表
     */
    @POST(CourseHttpUrls.GET_NEW_COURSE_LIST_URL)
    suspend fun getNewCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>

    /**
     * 获取课程详情
     */
    @POST(CourseHttpUrls.GET_COURSE_DETAIL)
    suspend fun getCourseDetail(@Body bean: RequestBody): BaseResponse<CourseDetailBean>

    /**
     * 获取课程章节数据
     */
    @POST(CourseHttpUrls.GET_COURSE_CHAPTER_LIST)
    suspend fun getCourseChapterList(@Body bean: RequestBody): BaseResponse<DataListBean<ChaptersBean>>

    /**
     * 获取课程大章节数据
     */
    @POST(CourseHttpUrls.GET_COURSE_SECTION_LIST)
    suspend fun getCourseSectionList(@Body bean: RequestBody): BaseResponse<DataListBean<SectionBean>>

    /**
     * 查看视频信息
     */
    @POST(CourseHttpUrls.GET_VIDEO_DETAIL)
    suspend fun getVideoDetail(@Body bean: RequestBody): BaseResponse<String>

    /***
     * 购买课程排行榜
     * */
    @POST(CourseHttpUrls.BUY_RANK_COURSE_LIST_URL)
    suspend fun buyRankCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>

    /***
     * 学习课程排行榜
     * */
    @POST(CourseHttpUrls.STUDY_NUM_RANK_COURSE_LIST_URL)
    suspend fun studyNumRankCourseList(@Body bean: RequestBody): BaseResponse<BasePageResponse<CourseBean>>


    /***
     * 学习排行榜列表
     * */
    @POST(CourseHttpUrls.LEARNING_RANK_URL)
    suspend fun learningRank(@Body bean: RequestBody): BaseResponse<BasePageResponse<LearningRankBean>>

    /***
     * 提交作业
     * */
    @POST(CourseHttpUrls.COURSE_UPLOAD_DATA)
    suspend fun courseUploadData(@Body bean: RequestBody): BaseResponse<CourseUploadDataBean>

    /***
     * 作业排行榜
     * */
    @POST(CourseHttpUrls.QUESTION_RANK_URL)
    suspend fun questionRank(@Body bean: RequestBody): BaseResponse<BasePageResponse<QuestionRankBean>>

    /***
     * 作业排行榜-用户作业记录
     * */
    @POST(CourseHttpUrls.USER_QUESTION_RANK_URL)
    suspend fun userQuestionRank(@Body bean: RequestBody): BaseResponse<BasePageResponse<UserQuestionBean>>

    /***
     * 获取课程学习数据
     * */
    @POST(CourseHttpUrls.GET_COURSE_DATA_COUNT_URL)
    suspend fun getCourseDataCount(@Body bean: RequestBody): BaseResponse<GetCourseDataCountBean>

    /***
     * 生成订单
     * */
    @POST(CourseHttpUrls.CREATE_ORDER_URL)
    suspend fun createOrder(@Body bean: RequestBody): BaseResponse<CreateOrderBean>
}
