package com.renvabex.general.data

/**
 * @Description 本地存储(MMKV)的键
 */
object MVVMConstant {
    /** 是否第一次显示隐私协议 */
    const val FIRST_AGREEMENT = "first_agreement"
    /** 是否第一次打开(后接版本号) */
    const val FIRST_OPEN = "first_open_"
    /** 是否显示过打开通知的提示 */
    const val IS_SHOW_PUSH_HINT = "is_show_push_hint"
    /** 崩溃次数 */
    const val MAIN_CRASH_NUMBER = "main_crash_number"
    /** 是否已因崩溃清除过缓存 */
    const val MAIN_CRASH_CLEAR = "main_crash_clear"
    /** 登录用户信息 */
    const val USER_INFO_DATA = "user_info_data"
    /** 搜索历史 */
    const val SEARCH_HISTORY = "search_history"
    /** 答题中保存的答案 */
    const val SAVE_QUESTION_BANK = "save_question_bank"
    /** 上次显示更新弹框的时间(后接版本号) */
    const val SHOW_UPDATE_VERSION_DIALOG = "show_update_version_dialog_"
}
