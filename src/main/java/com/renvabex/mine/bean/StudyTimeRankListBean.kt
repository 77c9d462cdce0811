/*
 * A paged leaderboard response that also carries the current user's own study-time entry.
 */
package com.renvabex.mine.bean

import com.renvabex.general.http.base.page.BasePageResponse

class StudyTimeRankListBean<T>(var userStudyTime: StudyTimeRankBean) :
    BasePageResponse<T>()
