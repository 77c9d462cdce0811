/*
 * Holds the relative endpoint paths for every course-related server call as compile-time
 * constants, so that they can be used as arguments to the Retrofit annotations in CourseServer.
 * Each path is resolved against the base URL of the Retrofit instance that runs the call. Most
 * paths sit under /api/course; the purchase and study-count rankings, video detail and order
 * creation live under other prefixes.
 */
package com.renvabex.course.http

/**
 * Values must stay const because annotation arguments need compile-time constants. The leading
 * slash makes Retrofit replace any path segment of the base URL rather than append to it.
 */
object CourseHttpUrls {
    /**
     * 免费课列表
     */
    const val FREE_COURSE_LIST_URL = "/api/course/getFreeCourseList"

    /**
     * 精选课列表
     */
    const val HANDPICK_LIST_URL = "/api/course/getJingxuanList"

    /**
     * 将学课列表
     */
    const val WILL_COURSE_LIST_URL = "/api/course/getBixueCourseList"

    /**
     * 随机免费课列表
     */
    const val RAND_FREE_COURSE_LIST_URL = "/api/course/getRandFreeCourseList"

    /**
     * 新课上线列表
     */
    const val GET_NEW_COURSE_LIST_URL = "/api/course/getNewCourseList"

    /**
     * 获取课程详情
     */
    const val GET_COURSE_DETAIL = "/api/course/detail"

    /**
     * 获取课程章节数据
     */
    const val GET_COURSE_CHAPTER_LIST = "/api/course/chapterList"

    /**
     * 获取课程大章节数据
     */
    const val GET_COURSE_SECTION_LIST = "/api/course/sectionList"


    /**
     * 查看视频详情
     */
    const val GET_VIDEO_DETAIL = "/api/base/video/detail"


    /***
     * 购买课程排行榜
     * */
    const val BUY_RANK_COURSE_LIST_URL = "/api/rank/courseBuyNumRank"


    /***
     * 学习人数排行榜
     * */
    const val STUDY_NUM_RANK_COURSE_LIST_URL = "/api/rank/courseStudyNumRank"

    /***
     * 学习排行榜
     * */
    const val LEARNING_RANK_URL = "/api/course/courseRank"


    /***
     * 提交作业
     * */
    const val COURSE_UPLOAD_DATA = "/api/course/uploadData"

    /***
     * 作业排行榜
     * */
    const val QUESTION_RANK_URL = "/api/course/courseHomeworkRank"

    /***
     * 作业排行榜-用户作业记录列表
     * */
    const val USER_QUESTION_RANK_URL = "/api/course/userHomeworkLog"

    /***
     * 获取课程学习数据
     * */
    const val GET_COURSE_DATA_COUNT_URL = "/api/course/getDataCounts"

    /**
     * 生成订单
     */
    const val CREATE_ORDER_URL= "/api/order/createOrder"

}
