/*
 * Reports whether a package is installed by scanning every entry from getInstalledPackages(0) for
 * an exact name match, through ComponentHolder.applicationContext, which must already be set.
 */
package com.renvabex.common.utils

import android.content.pm.PackageInfo

import com.example.common.component.ComponentHolder

object ThirdAppIsInstallUtil {


    /**
     * 判断第三方应用是否安装
     * @return true:已安装 false:未安装
     */
    fun thirdAppIsInstall(appPackageName: String): Boolean {
        val packageManager = ComponentHolder.applicationContext!!.packageManager
        val packageInfoList: List<PackageInfo> = packageManager.getInstalledPackages(0)
        for (i in packageInfoList.indices) {
            val packageName = packageInfoList[i].packageName
            if (packageName.equals(appPackageName)) {
                return true
            }
        }
        return false
    }
}
