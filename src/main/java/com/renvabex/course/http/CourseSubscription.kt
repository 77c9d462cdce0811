/*
 * Builds request bodies for the course endpoints and sends each one through executeHttp, which is
 * inherited from BaseNetSubscription. Every suspend function puts its arguments into a Gson
 * JsonObject and wraps it with getParamBody. The exception is createOrder, which wraps a
 * CreateOrderRequest object with getBody. Each function then calls the CourseServer method of the
 * same name on whatever getHelper returns. The only state is the injected helper here and the
 * inherited retrofit. Either one must be set before any request is made.
 */
package com.renvabex.course.http

import com.google.gson.JsonObject
import com.renvabex.common.bean.BaseResponse
import com.renvabex.course.bean.ChaptersBean
import com.renvabex.course.bean.CourseDetailBean
import com.renvabex.course.bean.CourseUploadDataBean
import com.renvabex.course.bean.CreateOrderBean
import com.renvabex.course.bean.CreateOrderRequest
import com.renvabex.course.bean.GetCourseDataCountBean
import com.renvabex.course.bean.GoodsBean
import com.renvabex.course.bean.LearningRankBean
import com.renvabex.course.bean.QuestionRankBean
import com.renvabex.course.bean.SectionBean
import com.renvabex.course.bean.UserQuestionBean
import com.renvabex.general.bean.DataListBean
import com.renvabex.general.http.base.BaseNetSubscription
import com.renvabex.general.http.base.page.BasePageResponse
import com.renvabex.reusemodule.db.course.CourseBean

/**
 * Because this is a Kotlin object, the helper field and every request method are shared by all
 * callers in the process.
 */
object CourseSubscription : BaseNetSubscription() {

    /**
     * When set, this field takes priority over retrofit in getHelper. setHelper only accepts a
     * non-null value, so nothing in this object resets it to null once it has been assigned.
     */
    private var helper: CourseServer? = null

    /**
     * Returns null while neither a helper nor retrofit is set, so each request lambda below then
     * yields null instead of a service response.
     */
    fun getHelper(): CourseServer? {
        // The injected helper is checked first, so replacing it with setHelper changes the service
        // used by every later request.
        helper?.let { return it }
        if (retrofit != null) {
            // Without an injected helper, a new service instance is built from retrofit on every
            // call.
            return retrofit!!.create(CourseServer::class.java)
        }
        return null
    }

    fun setHelper(helper: CourseServer) {
        // The field is qualified with the object name because the parameter shadows it.
        CourseSubscription.helper = helper
    }

    /**
     * 获取视频详情
     */
    suspend fun getVideoDetail(assetId: String, sectionId: String): BaseResponse<String> {
        // Both ids are sent as string properties of one JSON body.
        val jsonObject = JsonObject()
        jsonObject.addProperty("assetId", assetId)
        jsonObject.addProperty("sectionId", sectionId)

        // getHelper is resolved inside the lambda, so the helper is looked up when executeHttp
        // runs the block, not when this function starts.
        return executeHttp {
            getHelper()?.getVideoDetail(getParamBody(jsonObject))
        }
    }

    /**
     * 上传课程数据
     */
    suspend fun courseUploadData(cipher: String):BaseResponse<CourseUploadDataBean>{
        val jsonObject = JsonObject()
        // The cipher string is sent exactly as the caller passes it.
        jsonObject.addProperty("cipher", cipher)
        return executeHttp {
            getHelper()?.courseUploadData(getParamBody(jsonObject))
        }
    }


    /**
     * 获取课时列表
     */
    suspend fun getCourseSectionList(courseId:String, chapterId:String): BaseResponse<DataListBean<SectionBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        jsonObject.addProperty("chapterId", chapterId)
        // Page is fixed at 1 with a limit of 999, so the whole section list is requested in a
        // single page. Any sections beyond 999 are not fetched by this call.
        jsonObject.addProperty("page", 1)
        jsonObject.addProperty("limit", 999)
        return executeHttp {
            getHelper()?.getCourseSectionList(getParamBody(jsonObject))
        }
    }

    /**
     * 获取章节列表
     */
    suspend fun getCourseChapterList(courseId:String): BaseResponse<DataListBean<ChaptersBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        // This uses the same single-page request as getCourseSectionList, but only the course id
        // is needed here.
        jsonObject.addProperty("page", 1)
        jsonObject.addProperty("limit", 999)
        return executeHttp {
            getHelper()?.getCourseChapterList(getParamBody(jsonObject))
        }
    }

    /**
     * 获取课程详情
     * @param id 课程id
     */
    suspend fun getCourseDetail(id:String): BaseResponse<CourseDetailBean> {
        val jsonObject = JsonObject()
        // The course id goes under the key "id" rather than "courseId".
        jsonObject.addProperty("id", id)
        return executeHttp {
            getHelper()?.getCourseDetail(getParamBody(jsonObject))
        }
    }

    /**
     * 答题排行榜
     */
    suspend fun questionRank(courseId: String, page:Int): BaseResponse<BasePageResponse<QuestionRankBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("courseId", courseId)
        // Only courseId and page are sent, with no limit. Compare userQuestionRank, which fixes
        // the page size.
        jsonObject.addProperty("page", page)
        return executeHttp {
            getHelper()?.questionRank(getParamBody(jsonObject))
        }
    }

    /**
     * 用户答题排行榜
     */
    suspend fun userQuestionRank(id: Int, page:Int): BaseResponse<BasePageResponse<UserQuestionBean>> {
        val jsonObject = JsonObject()
        // Unlike the other rankings, this one is keyed by an Int id instead of a String course id.
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("page", page)
        // The page size is fixed at 20. Callers advance through results only by page, for example
        // page 3 covers items 41 to 60.
        jsonObject.addProperty("limit", 20)
        return executeHttp {
            getHelper()?.userQuestionRank(getParamBody(jsonObject))
        }
    }

    /**
     * 学习排行榜
     */
    suspend fun learningRank(courseId:String, page:Int): BaseResponse<BasePageResponse<LearningRankBean>> {
        val jsonObject = JsonObject()
        // This sends the same fields as questionRank but targets the learning ranking endpoint.
        jsonObject.addProperty("courseId", courseId)
        jsonObject.addProperty("page", page)
        return executeHttp {
            getHelper()?.learningRank(getParamBody(jsonObject))
        }
    }

    /**
     * 课程数据统计
     */
    suspend fun getCourseDataCount(position:Int): BaseResponse<GetCourseDataCountBean> {
        val jsonObject = JsonObject()
        // position is the only field sent. Its meaning is decided by the CourseServer endpoint.
        jsonObject.addProperty("position", position)
        return executeHttp {
            getHelper()?.getCourseDataCount(getParamBody(jsonObject))
        }
    }

    /**
     * 免费课程列表
     */
    suspend fun freeCourseList(page:Int): BaseResponse<BasePageResponse<CourseBean>> {
        val jsonObject = JsonObject()
        // Only the page number is sent.
        jsonObject.addProperty("page", page)
        return executeHttp {
            getHelper()?.freeCourseList(getParamBody(jsonObject))
        }
    }

    /**
     * 即将发售列表
     */
    suspend fun willCourseList(page:Int): BaseResponse<BasePageResponse<CourseBean>> {
        val jsonObject = JsonObject()
        // This sends the same single-field body as freeCourseList.
        jsonObject.addProperty("page", page)
        return executeHttp {
            getHelper()?.willCourseList(getParamBody(jsonObject))
        }
    }

    /**
     * 精选课程
     */
    suspend fun getHandpickList(page:Int, limit:Int): BaseResponse<BasePageResponse<CourseBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        // The caller chooses both page and limit, so the page size can differ from one screen to
        // another.
        jsonObject.addProperty("limit", limit)
        return executeHttp {
            getHelper()?.getHandpickList(getParamBody(jsonObject))
        }
    }

    /**
     * 最新课程
     */
    suspend fun getNewCourseList(page:Int, limit:Int): BaseResponse<BasePageResponse<CourseBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("limit", limit)
        return executeHttp {
            getHelper()?.getNewCourseList(getParamBody(jsonObject))
        }
    }

    /**
     * 购买量排行榜
     */
    suspend fun buyRankCourseList(page:Int, limit:Int): BaseResponse<BasePageResponse<CourseBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("limit", limit)
        return executeHttp {
            getHelper()?.buyRankCourseList(getParamBody(jsonObject))
        }
    }

    /**
     * 学习人数排行榜
     */
    suspend fun studyNumRankCourseList(page:Int, limit:Int): BaseResponse<BasePageResponse<CourseBean>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("limit", limit)
        return executeHttp {
            getHelper()?.studyNumRankCourseList(getParamBody(jsonObject))
        }
    }

    /** 随机的免费课程 */
    suspend fun randFreeCourseList(): BaseResponse<BasePageResponse<CourseBean>> {
        val jsonObject = JsonObject()
        // The request is always page 1 with a limit of 3, so at most three courses are requested
        // each time.
        jsonObject.addProperty("page", 1)
        jsonObject.addProperty("limit", 3)
        return executeHttp {
            getHelper()?.randFreeCourseList(getParamBody(jsonObject))
        }
    }

    /**
     * 创建订单
     */
    suspend fun createOrder(goodsId: String): BaseResponse<CreateOrderBean> {
        // The order always holds exactly one GoodsBean, built from the given goodsId.
        var list = ArrayList<GoodsBean>()
        list.add(GoodsBean(goodsId))
        var createOrderRequest = CreateOrderRequest(list)
        return executeHttp {
            // getBody is used here instead of getParamBody because the payload is a request
            // object, not a JsonObject.
            getHelper()?.createOrder(getBody(createOrderRequest))
        }
    }
}
