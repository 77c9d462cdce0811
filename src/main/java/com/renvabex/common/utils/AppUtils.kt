/*
 * Reads package-level facts about the running app: manifest meta-data, package name, version name
 * and code, and the store activities that can open this app's store page. readMetaData and
 * packageName use the application context from ComponentHolder. The version and market lookups use
 * the activity from CurrentActivityCallback and fall back to an empty or zero result when no
 * activity is current. Every member lives in the companion object, so callers need no instance.
 */
package com.renvabex.common.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.example.common.component.ComponentHolder
import com.example.common.page.CurrentActivityCallback
import com.renvabex.common.bean.AppMarketBean

class AppUtils {
    companion object {
        fun readMetaData(meta: String): String {
            try {
                // Meta-data is looked up for the package reported by packageName, which throws
                // instead of returning a default; that throw is caught below.
                val applicationInfo = ComponentHolder.applicationContext.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val bundle = applicationInfo.metaData
                if (bundle != null) {
                    // A missing key gives null and a non-String value fails the cast. Both throw,
                    // are caught below, and end in the empty-string result.
                    return bundle[meta] as String
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return ""
        }

        val packageName: String
            get() {
                try {
                    val packageInfo = ComponentHolder.applicationContext.getPackageManager()
                        .getPackageInfo(ComponentHolder.applicationContext.packageName, 0)
                    return packageInfo.packageName
                } catch (e: Exception) {
                    // Unlike the other lookups, a failure here is rethrown wrapped in
                    // RuntimeException. installAppMarkets, which reads packageName outside any
                    // try, passes it on.
                    throw RuntimeException(e)
                }
            }


        val versionName: String
            get() {
                var versionName = ""
                // With no current activity, the version name stays empty.
                val curActivity = CurrentActivityCallback.getInstance().getCurActivity()
                if (curActivity != null) {
                    try {
                        // ---get the package info---
                        val pi = curActivity.getPackageManager()
                            .getPackageInfo(curActivity.getPackageName(), 0)
                        versionName = pi.versionName
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                return versionName
            }

        val versionCode: Int
            get() {
                val versionCode: Int
                // 0 is returned when no activity is current or the package lookup fails.
                versionCode = 0
                val curActivity = CurrentActivityCallback.getInstance().getCurActivity()
                if (curActivity != null) {
                    try {
                        // ---get the package info---
                        val pi = curActivity.getPackageManager()
                            .getPackageInfo(curActivity.getPackageName(), 0)
                        return pi.versionCode
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                return versionCode
            }


        val installAppMarkets: List<AppMarketBean>
            get() {
                val curActivity = CurrentActivityCallback.getInstance().getCurActivity()
                if (curActivity == null) return ArrayList()
                val appList: MutableList<AppMarketBean> =
                    ArrayList<AppMarketBean>()
                // The market URI carries this app's own package id, so the query finds store apps
                // that can show its listing.
                val uri = Uri.parse("market://details?id=$packageName") //id为包名
                val it = Intent(Intent.ACTION_VIEW, uri)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val pm = curActivity.getPackageManager()
                val infos = pm.queryIntentActivities(it, 0)
                // 如果数量为0 ， 则没找到任何适合的app
                if (infos.size == 0) {
                    return appList
                }
                for (info in infos) {
                    // An entry whose label or icon fails to load is skipped without a trace, and
                    // the remaining entries are still added.
                    try {
                        val actInfo = info.activityInfo
                        val appInfo = AppMarketBean()
                        val name = actInfo.loadLabel(pm).toString()
                        val icon = actInfo.loadIcon(pm)
                        appInfo.name = name
                        appInfo.icon = icon
                        appList.add(appInfo)
                    } catch (e: java.lang.Exception) {
                    }
                }
                return appList
            }
    }
}
