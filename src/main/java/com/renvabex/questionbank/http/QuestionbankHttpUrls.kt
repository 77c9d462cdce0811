/*
 * Relative endpoint paths for homework content, answer submission, score and wrong-question
 * requests, each referenced by QuestionbankServer's POST annotations.
 */
package com.renvabex.questionbank.http

object QuestionbankHttpUrls {
    /**
     * 获取作业内容
     */
    const val getHomeworkInfo = "/api/homework/info"

    /**
     * 提交答案
     */
    const val HOMEWORK_SUBMIT = "/api/homework/submit"

    /**
     * 获取作业分数
     */
    const val GetHomeworkScore = "/api/homework/getScore"

    /**
     * 获取错题列表
     */
    const val WRONGJOB = "/api/homework/wrongJob"
}
