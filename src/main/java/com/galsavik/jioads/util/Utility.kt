package com.galsavik.jioads.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.cdnlogging.CdnLogEvent
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Device, view and logging helpers of the ads SDK.
 */
object Utility {

    @JvmStatic
    fun printStacktrace(e: Throwable): String {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }

    /**
     * The UI mode type of the device, e.g. Configuration.UI_MODE_TYPE_TELEVISION (4) on a TV.
     */
    @JvmStatic
    fun getCurrentUIModeType(context: Context): Int {
        return context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
    }

    /**
     * True when a process of this app runs in the foreground.
     */
    @JvmStatic
    fun isAppForeground(): Boolean {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ||
            context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A Jio set-top box reports the brand "Jio" on a TV UI mode.
     */
    @JvmStatic
    fun isDeviceJioSTB(): Boolean {
        return Build.BRAND.equals("Jio", ignoreCase = true) || Build.MANUFACTURER.equals("Jio", ignoreCase = true)
    }

    /**
     * The OTT models of the set-top box carry "OTT" in their model name.
     */
    @JvmStatic
    fun isJioStbOttModel(): Boolean {
        return isDeviceJioSTB() && Build.MODEL.contains("OTT", ignoreCase = true)
    }

    /**
     * A screen of at least 600 dp on its shorter side counts as a tablet.
     */
    @JvmStatic
    fun isDeviceTypeTablet(context: Context): Boolean {
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    @JvmStatic
    fun convertPixelsToDp(px: Int): Int {
        return (px / Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * True when the view is shown and at least percent of its area lies on screen.
     */
    @JvmStatic
    fun checkVisibility(view: View, percent: Int): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0) {
            return false
        }
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) {
            return false
        }
        val visibleArea = rect.width().toLong() * rect.height()
        val totalArea = view.width.toLong() * view.height
        return visibleArea * 100 >= totalArea * percent
    }

    /**
     * True when some activity can open the url.
     */
    @JvmStatic
    fun isIntentActivityPresent(context: Context, url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Logs an ad error with where it happened. The context is null once the ad view is destroyed.
     */
    @JvmStatic
    fun logError(
        context: Context?,
        adSpotId: String?,
        severity: CdnLogEvent,
        errorTitle: String?,
        errorDescription: String?,
        methodName: String?,
        errorCode: String?
    ) {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.e(
                "merc",
                "$adSpotId: [$severity] $errorCode $errorTitle in $methodName: $errorDescription" +
                    if (context == null) " (ad view destroyed)" else ""
            )
        }
    }
}
