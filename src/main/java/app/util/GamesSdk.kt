/*
 * Serves as the host app's entry point for starting, signing in to and opening the games screens,
 * delegating the work to the service returned by GamesSdkManager.getSdkService and keeping session
 * values in MiniAppManager.utils. initiate stores the session string, queues initSdk through
 * GameApi.ApiConstants.runWhenReady and caches the app's version name and code. login and setToken
 * reach the service only when the device is online and their own counter in utils is at most 3,
 * and they raise the counter first. The instance loadHome stores the callback hook in utils, and
 * the static loadHome rebuilds an instance from that stored hook.
 */
package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * Entry point of the games SDK, working on the given [context] and reporting to [callback].
 */
class GamesSdk(
    private val context: Context,
    private val callback: ExtraDataHook,
) {
    /**
     * Environment for the Games SDK.
     */
    enum class Environment {
        prod,
        replica,
        sit
    }

    /**
     * Tag for printing Logcat logs with context.
     */
    private val tag = "PlayHubSdk"

    /**
     * Loads the Games experience.
     */
    fun loadHome(context: Context) {
        // The hook is stored before home opens, so the static loadHome can later rebuild a
        // GamesSdk from the same callback.
        with(MiniAppManager.utils) {
            logMessage(3, tag, "loadPlayHubHome()")
            setGamesLoaded(true)
            setMiniAppConfig(callback)
            Navigator.helper.openHome(context)
        }
    }

    /**
     * Authenticate the user
     */
    fun login(ty: String) {
        with(MiniAppManager.utils) {
            logMessage(3, tag, "loginWOT(ty: $ty)")

            // The counter is read and then written back one higher; starting from 0, the calls at
            // 0, 1, 2 and 3 pass, and at 4 the call is skipped silently with no callback.
            if (context.isOnline() && getTooltipPosition() <= 3) {
                setTooltipPosition(getTooltipPosition() + 1)
                setSessionCache(ty)
                GamesSdkManager.getSdkService(context).loginWithWot(ty, callback)
            }
        }
    }

    companion object {

        const val LOG_LIMIT = 8

        /**
         * Static form of [loadHome] for the home screens: loads home with the hook the host set.
         */
        fun loadHome(context: Context) {
            // Does nothing while getMiniAppConfig returns null, as it does before any hook has
            // been stored.
            MiniAppManager.utils.getMiniAppConfig()?.let { GamesSdk(context, it).loadHome(context) }
        }

        fun clearSession(context: Context) {
            GamesSdkManager.getSdkService(context).destroyJioGames()
        }
    }

    /**
     * Make the initial call to the SDK.
     */
    fun initiate(tysrc: String, source: String) {
        // call the service to initialize the SDK
        with(MiniAppManager.utils) {
            // The session value is stored before initSdk is queued, so it is already in place
            // however soon runWhenReady fires.
            setSessionCache(tysrc)

            GameApi.ApiConstants.runWhenReady(context) {
                GamesSdkManager.getSdkService(context).initSdk(tysrc, source)
            }
            try {
                val packageManager = context.packageManager
                // The PackageInfoFlags overload exists only from API 33; older releases use the
                // int-flag overload.
                val packageInfo: PackageInfo =
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0L))
                    } else {
                        packageManager.getPackageInfo(context.packageName, 0)
                    }
                // A null versionName throws here and lands in the catch, so neither version value
                // is cached.
                val versionName: String = packageInfo.versionName!!
                // getLongVersionCode combines versionCodeMajor and versionCode; toInt keeps only
                // the low 32 bits.
                val versionCode: Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
                setCachedProfile(versionName)
                // The code is stored as text, so version code 42 is saved as "42".
                setPendingToken(versionCode.toString())
                logMessage(3, tag, "--- PH version name: 2.6.11 ---")
                logMessage(3, tag, "--- Client version code: $versionCode ---")
                logMessage(3, tag, "--- Client version name: $versionName ---")
            } catch (ex: Exception) {
                logMessage(0, tag, "exception sdkInitiate: ${ex.message}")
            }
        }
    }

    /**
     * Sets the SDK [Environment].
     */
    fun setEnvironment(environment: Environment, isDebug: Boolean) {
        GamesSdkManager.getSdkService(context).setEnvironment(environment, isDebug)
    }

    fun setDebugMode(status: Boolean) {
        GamesSdkManager.getSdkService(context).setTheme(status)
    }

    /**
     * Set the login token
     */
    fun setToken(
        token: String,
        tysrc: String,
    ) {
        with(MiniAppManager.utils) {
            // The token is printed as *** so it does not appear in Logcat; only tysrc is logged.
            logMessage(3, tag, "setToken(token: ***,\ntysrc: $tysrc)")

            // This is the same gate as in login but uses the tab-index counter, so the two methods
            // are limited independently.
            if (context.isOnline() && getTabIndex() <= 3) {
                setTabIndex(getTabIndex() + 1)
                setSessionCache(tysrc)
                GamesSdkManager.getSdkService(context).setToken(token, tysrc, callback)
            }
        }
    }
}
