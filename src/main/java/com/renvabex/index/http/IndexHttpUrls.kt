/*
 * Relative paths of the three index POST endpoints used by IndexServer.
 */
package com.renvabex.index.http

object IndexHttpUrls {
    const val CATEGORY_LIST = "/api/category/list"
    const val GET_DATA_NUMBER = "/api/user/dataNum"
    const val SEARCH_COURSE_URL = "/api/course/courseSearch"
}
