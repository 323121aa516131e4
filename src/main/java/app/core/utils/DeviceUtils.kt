package app.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** Facts about the device and the app the SDK runs in. */
object DeviceUtils {
    fun getAppContext(context: Context): Context = context.applicationContext ?: context

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAppId(context: Context): String = context.packageName

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
