/*
 * Resolves the advertising ID and the subscriber UID for the ads code and keeps both in the
 * instance fields and in the "common_prefs" shared preferences. resolveIdentifiers first restores
 * saved values, then picks a source for the advertising ID based on the UI mode, manufacturer,
 * brand and board. The source is the push-service content provider, the Settings.Secure keys or
 * Google Play services. Last, it may start a network UID request whose outcome reaches this
 * instance through a chain of callback objects built around it. storeAdvId and
 * readPushServiceCursor are the only writers of the identifiers, and finishAdvIdFetch releases the
 * shared executor when no request remains pending.
 */
package com.galsavik.jioads.user

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.network.NetworkRequestHelper
import com.galsavik.jioads.util.PreferenceHelper
import com.galsavik.jioads.util.Utility
import java.util.concurrent.ScheduledExecutorService

/**
 * AdvIdFetcher handles Advertising ID and subscriber UID lookup across
 * multiple platform paths (GMS, Jio push service, Fire TV, JioBook).
 *
 * Responsibilities:
 *  - [resolveIdentifiers] — entry point.
 *  - Platform-specific fetch helpers ([fetchAdvIdFromGms],
 *    [readPushServiceCursor], Fire TV path).
 *  - Advertising ID / limit-ad-tracking persistence helpers.
 *  - [finishAdvIdFetch] — release the executor.
 */
class AdvIdFetcher(val context: Context) {

    /**
     * In-memory advertising ID, set from preferences or by storeAdvId; null and empty are both
     * treated as missing.
     */
    var advId: String? = null
    /**
     * In-memory subscriber UID, set from preferences or by readPushServiceCursor; an empty value
     * counts as missing, the same as null.
     */
    var subscriberUid: String? = null
    /**
     * Shut down and cleared only by finishAdvIdFetch; nothing in this class assigns it.
     */
    var advIdFetchExecutor: ScheduledExecutorService? = null

    companion object {
        /**
         * JvmStatic lets Java callers invoke AdvIdFetcher.isJioBookDevice() without going through
         * Companion.
         */
        @JvmStatic
        fun isJioBookDevice(): Boolean {
            val message = "is Device JioBook Brand: ${Build.BRAND}, Board: ${Build.BOARD}"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
            // Both values must match, ignoring case. For example, brand "JIO" with board "jiobook"
            // gives true, but a matching brand with any other board gives false.
            return Build.BRAND.equals("Jio", true) && Build.BOARD.equals("JioBook", true)
        }
    }

    /**
     * Runs on the caller's thread. The GMS path ends in a blocking Play services call, so callers
     * should keep this off the main thread.
     */
    fun resolveIdentifiers() {
        // Step 1: restore from SharedPreferences if not loaded into memory yet
        advId = if (advId.isNullOrEmpty()) {
            try {
                // Any exception, including a failed cast of the returned value to String, yields
                // null, so the platform fetch below still runs.
                PreferenceHelper.readPreference(context, "common_prefs", 0, "", "advid") as String
            } catch (e: Exception) {
                null
            }
        } else advId
        subscriberUid = if (subscriberUid.isNullOrEmpty()) {
            try {
                PreferenceHelper.readPreference(context, "common_prefs", 0, "", "subscriberId_key") as String
            } catch (e: Exception) {
                null
            }
        } else subscriberUid

        // Step 2: fetch from platform source if not in memory/prefs
        if (advId.isNullOrEmpty()) {
            // Takes the content-provider path on a television whose manufacturer is not the one
            // excluded here, or on the brand/board device detected by isJioBookDevice.
            if ((Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION && !Build.MANUFACTURER.contentEquals("Amazon")) || isJioBookDevice()
            ) {
                try {
                    val logMessage = "Device is ${if (isJioBookDevice()) "JioBook" else "STB"}, trying to fetch advid from push service 2.0"
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d("merc", logMessage)

                    // Queries with no projection, selection or sort order, so every column the
                    // provider exposes is returned.
                    val cursor = context.contentResolver.query(
                        Uri.parse("content://com.galsavik.stbpushservice.SubscriberIdProvider2/cte"), null, null, null, null
                    )
                    // A null or empty cursor falls back to GMS. The cursor is closed here because
                    // readPushServiceCursor, which otherwise closes it, is never reached.
                    if (cursor == null || cursor.count <= 0) {
                        cursor?.close()
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
                            "merc",
                            "JioAdPushService CP is null for STB, considering it as Android TV and fetching advid"
                        )
                        fetchAdvIdFromGms()
                    } else {
                        // readPushServiceCursor takes ownership of the cursor and closes it when
                        // it finishes.
                        readPushServiceCursor(cursor)
                    }
                } catch (e: Exception) {
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.e(
                        "merc",
                        "Exception in fetching adv uid from content provider 2"
                    )
                }
            } else if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.contentEquals(
                    "Amazon"
                )
            ) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
                    "merc",
                    "Device is fire tv"
                )
                val cr: ContentResolver = context.contentResolver
                // Returns 2 when the key is absent, which the branches below treat as "not
                // supported."
                val isLimitedTracking =
                    Settings.Secure.getInt(cr, "limit_ad_tracking", 2)
                // 0: tracking allowed, 2: setting missing, anything else: tracking limited
                when (isLimitedTracking) {
                    0 -> {
                        // The string read from Settings.Secure can be null, and storeAdvId stores
                        // it unchanged.
                        storeAdvId(
                            Settings.Secure.getString(
                                cr,
                                "advertising_id"
                            ), false
                        )
                    }

                    // Nothing is stored, so existing preferences and the fields stay as they were.
                    2 -> {
                        val logMessage = ("Adv ID not supported on this fire tv " + Build.MODEL
                                + " " + Build.BRAND + " ")
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.d("merc", logMessage)
                        }
                    }

                    else -> storeAdvId(null, true)
                }
            } else {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) Log.d(
                    "merc",
                    "Device is Mobile Phone, trying to fetch advid from gms"
                )
                // Handles every device that is not a television, meaning phones and any other UI
                // mode.
                fetchAdvIdFromGms()
            }

            // Re-read since the fetch above may have stored the value
            advId = if (advId.isNullOrEmpty()) {
                try {
                    PreferenceHelper.readPreference(context, "common_prefs", 0, "", "advid") as String
                } catch (e: Exception) {
                    null
                }
            } else advId
            subscriberUid = if (subscriberUid.isNullOrEmpty()) {
                try {
                    PreferenceHelper.readPreference(context, "common_prefs", 0, "", "subscriberId_key") as String
                } catch (e: Exception) {
                    null
                }
            } else subscriberUid
        }

        // Step 3: fetch subscriber UID if not present
        if (!JioAds.getInstance().isUidServiceDisabled && subscriberUid.isNullOrEmpty()
        ) {
            // All three tests must pass: television UI mode, the STB device check, and not the OTT
            // model.
            if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION && Utility.isDeviceJioSTB() && !Utility.isJioStbOttModel()) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", "Device is Jio STB")
                }
                // The callbacks nest inside each other: wsCB wraps resultCB, which wraps apiCB,
                // and each one holds this instance. Only wsCB is passed to the network helper.
                val apiCB = RestUidCallback(this)

                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", "uid is null so trying to get it by rest api")
                }
                val resultCB = RestUidResultHandler(this, apiCB)
                val wsCB = StbUidResponseListener(this, resultCB)

                // The no-cache header asks intermediaries not to answer from a cached response.
                val headerMap = HashMap<String, String>()
                headerMap["Cache-Control"] = "no-cache"
                headerMap["app-name"] = "YOUR_PUSH_APP_NAME"

                NetworkRequestHelper(context).makeRequest(
                    0,
                    "http://api.provider.example/ftth/v1/network/check",
                    null,
                    headerMap,
                    0,
                    wsCB, false
                )
            } else {
                // A television that fails the STB test above gets no UID request and no call to
                // finishAdvIdFetch.
                if (Utility.getCurrentUIModeType(context) != Configuration.UI_MODE_TYPE_TELEVISION) {
                    val apiCB = ConnectivityUidHelper(this)

                    val wsCB = JioNetUidResponseListener(this, apiCB)
                    var isp: String? = null
                    try {
                        val connMgr =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        val networkInfo = connMgr?.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {
                            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                                    Log.d("merc", "Connected with wifi")
                                }
                            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                                    Log.d("merc", "Connected with mobile data")
                                }
                                // For a mobile connection, NetworkInfo.extraInfo holds the APN
                                // name, which is compared below.
                                val extraInfo = networkInfo.extraInfo
                                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                                    Log.d("merc", "networkInfo : $extraInfo")
                                }
                                isp = extraInfo
                            }
                        }
                    } catch (e: Exception) {
                    }
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", "isp-->$isp")
                    }

                    // The request is sent only when the APN equals "jionet", ignoring case. On
                    // Wi-Fi, isp stays null; if the lookup above threw, it also stays null. Either
                    // way this path goes to the error branch.
                    if (isp != null && isp.equals(
                            "jionet", ignoreCase = true
                        )
                    ) {
                        NetworkRequestHelper(context).makeRequest(
                            0,
                            "http://api.provider.example/v2/users/me?app-name=YOUR_ADS_APP_NAME".trim(),
                            null,
                            null,
                            0,
                            wsCB, false
                        )
                        // Returning here skips finishAdvIdFetch, so the executor is left for the
                        // callback chain.
                        return
                    }
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", "internet is other than Jio so ignoring uid call")
                    }
                    JioAdError.getJioAdError(JioAdError.JioAdErrorType.ERROR_FETCHING_UID)
                        .setErrorDescription("Not connected with Jio network so can't fetch uid")
                    // No UID request is pending on this path, so the executor is released now.
                    finishAdvIdFetch()
                }
            }
        }
    }


    /**
     * Stores the advertising ID and the limit-ad-tracking flag in the
     * common preferences.
     */
    fun storeAdvId(
        adv1: String?, isLimitAdTrackingEnabled: Boolean
    ) {
        // Any exception is swallowed. Because advId is set before the preference write, memory can
        // hold a value that was never saved.
        try {
            val logMessage = ("Storing advid: " + adv1 + " & isLimitAdTrackingEnabled flag: "
                    + (if (isLimitAdTrackingEnabled) "true" else "false"))
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", logMessage)
            }
            advId = adv1
            val settings = PreferenceHelper.getSharedPreferences(context, "common_prefs")
            val editor = settings.edit()
            // In SharedPreferences, putString with a null value removes the key, so the Fire TV
            // "limited" branch erases any saved ID.
            editor?.putString("advid", advId)
            editor?.putBoolean("limit-tracking", isLimitAdTrackingEnabled)

            // Apply changes
            editor?.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Calling this twice is harmless because the second call finds the field null. If shutdown
     * throws, the field is still cleared so the call is not retried.
     */
    fun finishAdvIdFetch() {
        try {
            if (advIdFetchExecutor != null) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", "Finishing AdvId UID fetch handler")
                }
                advIdFetchExecutor!!.shutdown()
                advIdFetchExecutor = null
            }
        } catch (e: Exception) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Exception in finishAdvIdUidFetchOperation")
            }
            e.printStackTrace()
            advIdFetchExecutor = null
        }
    }

    /**
     * Uses two independent try blocks, so a failure while reading advid does not prevent the subid
     * read. The cursor is closed after both blocks.
     */
    fun readPushServiceCursor(cursor: Cursor) {
        try {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", "Jioads push service cursor is not null")
            }
            // getColumnIndex returns -1 when the column is missing, which skips the block without
            // an error.
            if (cursor.getColumnIndex("advid") >= 0) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.i(
                        "merc", "Attempting to fetch advId from JioAdsPushService content provider for STB"
                    )
                }
                // The return value of moveToFirst is ignored; the caller has already confirmed the
                // cursor has at least one row.
                cursor.moveToFirst()
                val adv = cursor.getString(cursor.getColumnIndex("advid"))
                val logMessage = "JioAdsPushService advid= $adv"
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", logMessage)
                }
                storeAdvId(adv, false)
            }
        } catch (e: Exception) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Exception while getting advid JioAdsPushService for STB")
            }
            val stackTrace = Utility.printStacktrace(e)
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", stackTrace)
            }
        }
        try {
            if (cursor.getColumnIndex("subid") >= 0) {
                // Skipped when a UID is already known or the UID service is disabled, so an
                // existing UID is never overwritten from the provider.
                if (!JioAds.getInstance().isUidServiceDisabled && TextUtils.isEmpty(subscriberUid)) {
                    cursor.moveToFirst()
                    val uid1 = cursor.getString(cursor.getColumnIndex("subid"))
                    // Rejects null and empty strings, so only a real value replaces the missing
                    // UID.
                    if (uid1 != null && !TextUtils.isEmpty(uid1)) {
                        val logMessage = "JioAdsPushService UID = $uid1"
                        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                            Log.i("merc", logMessage)
                        }
                        subscriberUid = uid1
                        // Saves the UID so the re-read in step 2 and later runs of
                        // resolveIdentifiers find it without querying the provider again.
                        PreferenceHelper.writePreference(context, "common_prefs", 0, uid1, "subscriberId_key")
                    }
                }
            }
        } catch (e: Exception) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "Exception while getting uid from JioAdsPushService for STB")
            }
            val stackTrace2 = Utility.printStacktrace(e)
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", stackTrace2)
            }
        }
        cursor.close()
    }

    /**
     * Looks up the Play services methods by reflection. Errors thrown inside getAdvertisingIdInfo
     * arrive wrapped in InvocationTargetException, are caught, and are logged the same way as a
     * missing dependency.
     */
    fun fetchAdvIdFromGms() {
        if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
            Log.d("merc", "Checking if GMS is present")
        }
        var infoObject: Any? = null
        try {
            val advClass = AdvertisingIdClient::class.java
            val getAdInfoMethod = advClass.getMethod("getAdvertisingIdInfo", Context::class.java)
            // The receiver is null because getAdvertisingIdInfo is static.
            infoObject = getAdInfoMethod.invoke(null, context)
        } catch (e: Exception) {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.e("merc", "AdvertisingIdClient dependency not found")
            }
        }
        if (infoObject != null) {
            // This second block has no try, so reflection failures here propagate to
            // resolveIdentifiers.
            val advClass: Class<*> = infoObject.javaClass
            val isLATEnabledMethod = advClass.getMethod("isLimitAdTrackingEnabled")
            val limitAdTrackingEnabled = isLATEnabledMethod.invoke(infoObject) as Boolean
            val logMessage1 = "Is LAT enabled $limitAdTrackingEnabled"
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", logMessage1)
            }
            // An ID is stored only when limit-ad-tracking is off. When it is on, nothing is
            // written, unlike the Fire TV path, which stores null with the flag set to true.
            if (!limitAdTrackingEnabled) {
                val getIDMethod = advClass.getMethod("getId")
                val advertisementId = getIDMethod.invoke(infoObject) as String?
                if (advertisementId != null) {
                    storeAdvId(advertisementId, limitAdTrackingEnabled)
                    val logMessage = "Google Advertisement Id: $advertisementId"
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.i("merc", logMessage)
                    }
                } else {
                    if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                        Log.d("merc", "google: ADVID is null")
                    }
                }
            } else {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.d("merc", "google: Can't get ADVID")
                }
            }
        } else {
            if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                Log.d("merc", "gmsObject unavailable")
            }
        }
    }

    /**
     * Reads in MODE_MULTI_PROCESS with "" as the default. A missing key returns that String, which
     * the as? cast turns into false; a stored true returns true.
     */
    fun readLimitAdTracking(): Boolean {
        return try {
            PreferenceHelper.readPreference(context, "common_prefs", Context.MODE_MULTI_PROCESS, "",
                "limit-tracking") as? Boolean
                ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the stored limit-ad-tracking flag, defaulting to false.
     */
    fun readLimitAdTrackingOrFalse(): Boolean {
        // Same as readLimitAdTracking except the default is false, so a missing key yields false
        // directly rather than through the failed cast.
        return try {
            PreferenceHelper.readPreference(context, "common_prefs", Context.MODE_MULTI_PROCESS, false,
                "limit-tracking") as? Boolean
                ?: false
        } catch (e: Exception) {
            false
        }
    }
}
