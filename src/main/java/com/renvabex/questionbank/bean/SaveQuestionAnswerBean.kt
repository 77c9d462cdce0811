/*
 * Serializable holder that starts with an empty map from integer keys to nullable inner maps of
 * integer-to-Boolean flags.
 */
package com.renvabex.questionbank.bean

import java.io.Serializable
import java.util.HashMap

class SaveQuestionAnswerBean : Serializable {

    var saveAnswerMap = HashMap<Int, HashMap<Int, Boolean>?>()

}
