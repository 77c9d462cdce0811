/*
 * Decides whether the app's version is at least the server's version by comparing dot-separated
 * numbers segment by segment.
 */
package com.renvabex.reusemodule.utils

/**
 * 版本号比较
 */
object CompareVersion {

    /**
     * 按“.”分段逐段比较数字，缺少的段按 0 算
     * @return true 当前版本不低于服务器版本，不用更新；false 服务器版本较新
     */
    fun compareVersions(currentVersion: String, version: String): Boolean {
        val current = currentVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val server = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, server.size)) {
            val c = current.getOrElse(i) { 0 }
            val s = server.getOrElse(i) { 0 }
            // The first differing segment decides. For example, 1.10 against 1.9 compares 10 with
            // 9 and returns true. 1.2 against 1.2.0 has no difference and also returns true.
            if (c != s) return c > s
        }
        return true
    }
}
