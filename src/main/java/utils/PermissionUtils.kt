package utils

import android.content.Context

/** The no-internet dialog's retry check (PermissionCheckAction): whether the device is online. */
object PermissionUtils {
    fun hasPermission(context: Context): Boolean = app.utils.AppUtils.isOnline(context)
}
