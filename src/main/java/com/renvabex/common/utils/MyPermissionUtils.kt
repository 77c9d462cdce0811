/*
 * Checks and requests runtime permissions through AndPermission and opens the system details page
 * for this app. isPermission and hasAlwayPermission scan the given permissions and stop at the
 * first match. startPermission uses hasAlwayPermission to choose between the settings page and a
 * runtime request, and the request's result runs a caller's callback.
 */
package com.renvabex.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.yanzhenjie.permission.AndPermission

class MyPermissionUtils {
    companion object {

        /**
         * 跳转到权限界面
         * @param context Context
         */
        fun gotoPermissionAction(context: Context) {
            val intent = Intent()
            // Needed because context may not be an Activity; starting an activity from a
            // non-Activity Context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI selects this app's own details page.
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }

        /**
         * 是否有权限不会显示申请说明
         * @param context Context
         * @param requestCodes Array<out String>
         * @return Boolean
         */
        fun hasAlwayPermission(context: Context, vararg requestCodes: String): Boolean {
            // Returns on the first permission that AndPermission reports as always denied; an
            // empty list gives false.
            requestCodes.forEach {
                if (AndPermission.hasAlwaysDeniedPermission(context, it)) {
                    return true
                }
            }
            return false
        }

        /**
         * 校验应用权限
         * @param context Context
         * @param permission Array<out String>
         * @return Boolean
         */
        fun isPermission(context: Context, vararg permission: String): Boolean {
            var check = true
            // Stops at the first permission not granted; an empty list gives true.
            for (perm in permission) {
                if (!AndPermission.hasPermissions(
                        context,
                        perm
                    )
                ) {
                    check = false
                    break
                }
            }
            return check
        }


        /**
         * 开启权限服务
         * @param context Context
         * @param permission Array<out String>
         * @param error Function0<Unit>，
         * @param method Function0<Unit>             权限成功
         */
        fun startPermission(
            context: Context,
            permission: Array<String>,
            error: (() -> Unit)? = null,
            method: () -> Unit
        ) {
            // 没有给权限
            if (!hasAlwayPermission(context, *permission)) {
                gotoPermissionAction(context)
            }
            //给权限
            else {
                AndPermission.with(context).runtime()
                    .permission(permission)
                    .onGranted { method() }
                    .onDenied { if (error != null) error() else ToastUtil.toast("请授予应用权限以获得更好的使用体验") }
                    .start()
            }
        }
    }
}
