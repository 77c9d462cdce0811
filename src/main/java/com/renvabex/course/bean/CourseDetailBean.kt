package com.renvabex.course.bean

import com.renvabex.general.bean.UserInfoBean

import java.util.ArrayList

/*
* 课程详情数据
* */
data class CourseDetailBean(
    var item: CourseDetailDataBean, //数据
    var userList: ArrayList<UserInfoBean>?, //购买过课程的数据
    var coursePlayAttr:CoursePlayAttrBean? //最后一次播放的数

)
