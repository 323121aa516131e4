/*
 * Holds the app's session state in one process-wide object and saves chosen values to an encrypted
 * preferences file. Callers set plain fields and the update* setters, and other screens read the
 * same state through alias properties that only forward to those fields. putValue and getValue
 * each build the master key and the "ge_shared_prefs" store on first use if initSharedPreferences
 * has not run, so no call order is needed, and both are synchronized on the object.
 * checkUserLoggedIn reads the saved expiry through getValue, and all output from log depends on
 * loggingEnabled.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import analytics2.AppTracker
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.account.ActivePolicyResponseItem
import app.account.AppConfigResponse
import org.json.JSONObject

object SessionStore {


    /**
     * These key names can only be changed inside this object, so every writer and reader of a
     * stored value uses the same string.
     */
    var userSessionKey = "userSession"
        private set
    var loginSessionKey = "loginSession"
        private set
    var xidHeaderKey = "ge_jg_xid_header"
        private set
    var subscriberIdKey = "subscriber_id"
        private set
    var sessionIdKey = "ge_jg_session_id"
        private set
    var expiryDateKey = "expiryDate"
        private set
    var appNameKey = "appname"
        private set


    /**
     * isCashEnabled and enabled read and write this field, so setting any one of the three changes
     * all of them.
     */
    var loggedIn = false

    var environment = "p"
        private set

    private val logTag = "==++ AECore ++=="
    var loggingEnabled = true
    var sessionFlag: String = ""
        private set
    var typeSource: String = ""
        private set
    private var reservedValue: String = ""

    var appName = ""
        private set
    private var authToken: String = ""
    var sessionToken: String = ""
    var deviceInfo: String = ""
    var region: String = ""
    var language: String = ""
    var countryCode: String = ""
    var subscriberId = ""
    private var brandName: String = "Crowns"
    var apiKey = ""
    var endpoint: String = ""
    var accessToken:String=""
    var refreshToken:String= ""
    private var pendingToken:String= ""

    /**
     * Callers can change the contents through balanceMap, but only this object can replace the map
     * itself.
     */
    var cacheMap: MutableMap<String, Int> = mutableMapOf()
        private set

    var listeners: List<ActivePolicyResponseItem>? =null
     var version: Int = 1
        private set
    val versionName = "3.0.1"

    var state = 0

    /**
     * masterKey, preferences and editor are built together; putValue rebuilds all three if any one
     * is null.
     */
    private var masterKey: MasterKey? = null

    private var preferences: SharedPreferences? = null

    private var editor: SharedPreferences.Editor? = null

    var tracker: AppConfigResponse? = null


    var observer: DeepLinkHandler? = null

    // The names the economy screens read this state under (core.UtilsCore): the balances by currency,
    // the KYC status and message (kept in apiKey and endpoint), the cached app config (tracker).
    val balanceMap: MutableMap<String, Int>
        get() = cacheMap
    val kycStatus: String
        get() = apiKey
    val kycMessage: String
        get() = endpoint
    var config: AppConfigResponse?
        get() = tracker
        set(value) { tracker = value }
    val country: String
        get() = countryCode
    val sessionKey: String
        get() = userSessionKey
    val sessionId: String
        get() = sessionToken
    // cash_section of the user details (ApiUtils) is kept in loggedIn.
    var isCashEnabled: Boolean
        get() = loggedIn
        set(value) { loggedIn = value }
    // The web page screen saves it under "isCashEnabled" too.
    var enabled: Boolean
        get() = loggedIn
        set(value) { loggedIn = value }
    // The names the analytics events (analytics2.AppTracker) read this state under: the preference
    // keys of the session and the subscriber, the type source (tysrc), the version (vr) and the
    // user's bp_id and bpfr (ApiUtils keeps them in accessToken and refreshToken).
    val UserSession: String
        get() = userSessionKey
    /**
     * Without the renamed getter, this property and subscriberIdKey would both compile to
     * getSubscriberIdKey and clash on the JVM. Kotlin callers still use the name SubscriberIdKey.
     */
    @get:JvmName("subscriberIdKeyName")
    val SubscriberIdKey: String
        get() = subscriberIdKey
    val ref: String
        get() = typeSource
    /**
     * Nothing in this object assigns version, so this always reads 1.
     */
    val videoId: Int
        get() = version
    val bp_id: String
        get() = accessToken
    val bpfr: String
        get() = refreshToken
    var imageDialogUrl = ""
    // The primary currency's type under the names the quiz, history and streaks screens read it by
    // (ApiUtils keeps the app config's primary_currency_type in deviceInfo).
    val rewardCurrency: String
        get() = deviceInfo
    val primaryCurrency: String
        get() = deviceInfo
    val primaryRewardType: String
        get() = deviceInfo

    /**
     * Returns whatever getValue returns, which includes null for an unknown type code or a failed
     * read.
     */
    fun getPreference(context: Context, key: String, type: String): Any? = getValue(context, key, type)

    /** An economy screen going away ends the app-session tracking it started. */
    fun onActivityDestroyed(context: Context) {
        // Ends tracking by marking the app as closed on the AppTracker instance for this context.
        stopTracking(context)
    }


    fun updateEnvironment(environment: String) {
        this.environment = environment
    }

    fun updateSessionFlag(sf: String) {
        sessionFlag = sf
    }

    fun updateTypeSource(tysrc: String) {
        typeSource = tysrc
    }

    fun updateAppName(appName: String) {
        this.appName = appName
    }

    fun updateSubscriberId(subscriberId: String) {
        this.subscriberId = subscriberId
    }

    fun initGETracker(context: Context, appName: String) {
        log(2, logTag, "initGETracker for app: $appName")
        AppTracker.getInstance(context).init(appName)
    }

    fun initSharedPreferences(context: Context) {
        log(1, logTag, "initSP")
        log(1, logTag, "before init: $masterKey")
        try {
            // A repeat call does nothing once all three exist. If the build throws partway, the
            // exception is only printed and the null fields are rebuilt on the next call.
            if (masterKey == null || preferences == null || editor == null) {
                masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                preferences = EncryptedSharedPreferences.create(context,
                    "ge_shared_prefs",
                    masterKey!!,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

                editor = preferences!!.edit()

                log(2, logTag, "after init: $masterKey")


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkUserLoggedIn(context: Context, loginCallBack: (Boolean) -> Unit) {
        // A missing expiry reads as 0, so the user counts as logged out. For example, an expiry of
        // 1000 with a current time of 999 reports true, and 1000 with 1000 reports false.
        val expiryTime = (getValue(context, expiryDateKey, "l") ?: 0L) as Long
        log(2, logTag, "isUserLoggedIn expiryTime: $expiryTime ")
        loginCallBack.invoke(System.currentTimeMillis() < expiryTime)
    }

    fun log(level: Int, callingClass: String, message: String) {
        if (loggingEnabled) {
            // Level 0 logs as error, 1 as debug, 2 as info, 3 as warning and any other value as
            // verbose. All entries share logTag, with the caller's name put in front of the
            // message.
            when (level) {
                0 -> Log.e(logTag, "$callingClass -> $message")
               1 -> Log.d(logTag, "$callingClass -> $message")
                3 -> Log.w(logTag, "$callingClass -> $message")
                2 -> Log.i(logTag, "$callingClass -> $message")
                else -> Log.v(logTag, "$callingClass -> $message")
            }

        }

    }

    @Synchronized
    fun putValue(context: Context, key: String, value: Any, type: String) {
        try {


            if (masterKey == null || preferences == null || editor == null) {
                masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                preferences = EncryptedSharedPreferences.create(context,
                    "ge_shared_prefs", masterKey!!,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

                editor = preferences!!.edit()
            }

                // "s" stores the string form of any value. "b", "i" and "l" cast the value, so a
                // value of the wrong type throws and is caught below. The code is matched as
                // given, so an unknown or upper-case code writes nothing.
                when (type) {
                    "s" -> editor?.putString(key, "${value}")
                    "b" -> editor?.putBoolean(key, value as Boolean)
                    "i" -> editor?.putInt(key, value as Int)
                    "l" -> editor?.putLong(key, value as Long)
                }


            editor?.apply()
            editor?.commit()

        } catch (s: Exception) {
            // Failures are logged at debug level and swallowed, so the caller cannot tell that a
            // write failed.
            log(1, "PrefException", s.message.toString())
            s.printStackTrace()
        }
    }

   fun stopTracking(context: Context) {
       AppTracker.getInstance(context).markAppClose()
   }

    /**
     * Builds an object with two keys. For example, buildErrorJson(401, "expired") gives
     * {"status":401,"error":"expired"}.
     */
    fun buildErrorJson(status:Int,message:String):JSONObject{
        return  JSONObject().put("status",status).also { resultValue ->
            resultValue.put("error",message)
            resultValue.put("status",status)
        }
    }

  @Synchronized
    fun getValue(context: Context, key: String, type: String): Any? {
        try {
            // Reading needs no editor, so this check leaves editor alone. If editor is still null,
            // the next putValue builds a new key and store.
            if (masterKey == null || preferences == null) {
                masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                preferences = EncryptedSharedPreferences.create(context,
                    "ge_shared_prefs",
                    masterKey!!,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            }
            // The code is lowercased, so "L" reads a long. Missing keys give "", false or 0.
            when (type.lowercase()) {

                "s" -> return preferences?.getString(key, "") ?: ""
                "b" -> return preferences?.getBoolean(key, false) ?: false
                "i" -> return preferences?.getInt(key, 0) ?: 0
                "l" -> return preferences?.getLong(key, 0) ?: 0
            }

        } catch (s: Exception) {
            log(1, "PrefException", s.message.toString())
            s.printStackTrace()
        }
        // Reached for an unknown type code or after a caught exception, so callers that cast the
        // result must handle null.
        return null
    }
}
