package com.renvabex.reusemodule.bean

/**
 * These are plain vals, not const, and the var entries can be reassigned at runtime.
 */
object ReuseConstant {

    /*************** 课程学习进度 */
    val COURSE_STUDY_NO_LEARN = 0       //课程未学习
    /**
     * Finished is 1 and in-progress is 2, so the values do not follow learning order.
     */
    val COURSE_STUDY_FINISH_LEARNING = 1//完成学习
    val COURSE_STUDY_LEARNING = 2       //正在学习

    /*更新方式*/
    val UPDATE_FORCED_WEAK_HINT = 1    //弱提示
    val UPDATE_FORCED_BETTER_HINT = 2  //友好提示
    val UPDATE_FORCED_FORCED_UPDATE = 3//强制更新
    val UPDATE_FORCED_NO_HINT = 4      //无提示

    /*广告位*/
    val AD_POSITION_BANNER = 1//首页轮播广告

    /** 登录跳转 */
    var CODE_LOGIN = 0x01

    /** 注册跳转 */
    val CODE_REGISTER = 0x02

    /** 账号被顶后退出登录 */
    val CODE_LOGOUT = 0x03

    /** 绑定手机号 */
    val CODE_BIND_PHONE = 0x04

    /** 找回密码 */
    val CODE_FIND_PWD = 0x05

    /** 图片来源 */
    val SELECT_CAMERA = 0x01 //相机
    /**
     * These reuse 1 and 2, like the login codes, so compare them only within their own group.
     */
    val SELECT_ALBUM = 0x02 //相册

    /** 我的喜欢 */
    val LIKE_LEARNING_RANK = 1 //我的喜欢->课程喜欢
    val LIKE_QUESTION_RANK = 2 //我的喜欢->问答喜欢
    val LIKE_ALL_LEARNING_RANK = 3  //我的喜欢->学习旗帜


    /** 课程详情 bottomView type */
    val WILL_COURSE_TAG = "will_course" //直播
    val FREE_OF_CHARGE_TAG = "free_of_charge"//免费


    /** 课程禁看 跳转方式 */
    var COURSE_DETAIL_ERROR_GO_INDEX = 1//  ->首页
    var COURSE_DETAIL_ERROR_GO_WILL = 2 //  ->直播课表

}
