/*
 * Pairs a catalog entry title with whether it is finished.
 */
package com.renvabex.course.bean

data class CourseCatalogJobTypeBean(val title: String, val finish: Boolean) {
}
