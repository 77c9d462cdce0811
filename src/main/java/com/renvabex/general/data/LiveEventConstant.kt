package com.renvabex.general.data

/**
 * @Description LiveEventBus 消息的 what
 */
object LiveEventConstant {
    /** 用户信息更新(登录、退出、资料修改) */
    const val USER_UPDATE_EVENT = 1
    /** 支付结果 */
    const val LIVE_PAY_RESULT_EVENT = 2
    /** 设置密码完成 */
    const val SET_PWD_RESUMT = 3
    /** 网络连接变化 */
    const val NETWORK_CONNECT_CHANGE = 4
    /** 首页回到顶部 */
    const val INDEX_GO_TOP = 5
    /** 推荐页滚动超过一屏 */
    const val INDEX_SURPASS = 6
    /** 首页切换分类 */
    const val INDEX_SWITCHOVER = 7
    /** 推荐页重新加载 */
    const val RECOMMEND_RELOAD = 8
    /** 课程：切换播放的小节 */
    const val COURSE_UPDATE_VIDEO_URL = 9
    /** 课程：播放完成 */
    const val COURSE_VIDEO_PLAYING_FINISH = 10
    /** 课程：去购买 */
    const val COURSE_GO_BUY = 11
    /** 课程：没有权限 */
    const val COURSE_NO_PERMISSION = 12
    /** 课程：购买成功 */
    const val COURSE_ORDER_PAY_SUCCESS = 13
    /** 课程：重新播放 */
    const val COURSE_REPLAY_VIDEO = 14
    /** 课程：继续播放下一节 */
    const val COURSE_CONTINUE_PLAY = 15
    /** 课程：暂停 */
    const val COURSE_VIDEO_PAUSE = 16
    /** 课程：播放 */
    const val COURSE_VIDEO_PLAY = 17
    /** 课程：刷新小节列表 */
    const val GET_COURSE_SECTION_LIST = 18
    /** 课程：播放进度 */
    const val VIDEO_PLAY_PROGRESS = 20
    /** 屏幕方向 */
    const val ORI_SCREEN = 21
    /** 测验成绩 */
    const val QUESTION_TEXT_GRADE = 22
}
