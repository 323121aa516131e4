/*
 * Holds the mini-app's process-wide state and helpers in the companion object utils: preference
 * key names, the session and host-app choice, flags, ad view lists and timers, all shared by every
 * caller. Persistent values go through putDataToSP and getDataFromSP, which build one encrypted
 * preferences file the first time they need it and cache it, so the first read or write needs a
 * Context. The session cache key picks the host app, and together with the stored environment code
 * it selects base URLs, share links and numeric ids. The recent and recommended game lists are
 * stored there as Gson JSON. The instance itself only manages a tooltip popup.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.ads.ColorRes
import app.ads.StringIds
import app.model.RecentGame
import app.ui.ActionItem
import app.ui.CategoryItem
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.adinterfaces.JioAdView
import app.utils.SdkFacade as SdkConfig
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type
import java.net.URL
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Instances carry only the tooltip popup and its show and dismiss methods. Everything else lives
 * in the companion, so creating several instances duplicates no state.
 */
class MiniAppManager {

  /**
   * The popup this instance is showing. Each showTooltip call dismisses it and then replaces it.
   */
  private var tooltip: HintPopup? = null

  /** The companion's members that Java callers reach by this type (MiniAppManager.MiniAppUtils). */
  interface MiniAppUtils {
    fun logMessage(priority: Int, callingClass: String, message: String)
    fun setLastPlayedGame(game: String)
    fun getCurrencyValueKey(): String
  }

  /**
   * The same singleton is reached as the companion and as the MiniAppUtils implementation. Its
   * fields are plain static state shared by the whole process.
   */
  companion object utils : MiniAppUtils {

    /**
     * Log tag for every message logMessage writes; each message is prefixed with the caller's
     * name.
     */
    private var logTag = "==__== OrbitPlayMiniApp"
    @JvmField var arenaTokenKey = "arenaToken"
    private var arenaLogInKey = "arenaLogIn"
    @JvmField var cookieKey = "jgCookie"
    @JvmField var jwtKey = "JWT"
    @JvmField var jtwbKey = "JTWB"
    @JvmField var userNameKey = "userName"
    @JvmField var userAliasKey = "userAlias"
    @JvmField var gamerNameKey = "gamerName"
    @JvmField var cdnTokenKey = "cdnToken"
    @JvmField var profileImageKey = "profileImage"
    @JvmField var subscriberIdKey = "subscriberId"
    @JvmField var localJwtTokenKey = "localJwtToken"
    @JvmField var loginKey = "jg_Login"
    @JvmField var currencyTypeKey = "currencyType"
    @JvmField var currencyValueKey = "currencyValue"
    @JvmField var fullNameKey = "fullName"
    @JvmField var envKey = "env"
    private var recommKey = "recomm"
    private var cloudRecommKey = "cloudRecomm"
    private var recentGamesKey = "recentGames"
    @JvmField var accessGiftKey = "accessGift"
    private var firstLaunchKey = "firstLaunch"
    private var tutorialClickedKey = "tutorialClicked"
    @JvmField var tutorialClickedArenaKey = "tutorialClickedArena"
    @JvmField var carrierInfoKey = "carrierInfo"
    @JvmField var addressInfoKey = "addressInfo"
    @JvmField var emailVerifiedKey = "emailVerified"
    private var mobileVerifiedKey = "mobileVerified"
    @JvmField var freeTrialMessageKey = "freetrialMEssage"

    private var cachedProfile = ""
    private var pendingToken = ""

    /**
     * Advanced by one on each tick of SecondsTimer, so after startSecondsTimer it counts elapsed
     * ticks on top of whatever value it already held.
     */
    @JvmField var lastSyncTime = 0L
    @JvmField var defaultVersion = "10"

    @JvmField var lastPlayedGame = ""
    /**
     * Host-app key such as miniapp_mj_sp. getGameName, getShareBaseUrl, getPlatformName and the
     * version and id tables all branch on it, and an unknown value falls to their defaults.
     */
    @JvmField var sessionCache = ""

    /**
     * Selects the palette read by getThemedColor, getColorResource, getRowBackgroundColor,
     * isDarkTheme and isDarkThemeEnabled. True, the default, selects the dark values and false the
     * light ones.
     */
    private var firstRun = true
    @JvmField var lastSessionKey = ""
    private var lastDeepLink = ""
    private var pendingDeepLink = ""
    @JvmField var lastGameId = ""
    private var selectedGameId = ""
    @JvmField var currentGameName = ""
    private var currentGameIcon = ""

    private var gamesLoaded = false
    private var gameWindowOpen = false
    @JvmField var rewardMessage = "You have earned a reward! Come back daily for gaming to earn exclusive rewards"

    @JvmField var miniAppConfig: ExtraDataHook? = null
    private var profileData: ProfileData? = null
    private var gameTagList: List<String> = listOf()

    /**
     * Poll interval in milliseconds, 15 seconds until setPollIntervalMs changes it.
     */
    private var pollIntervalMs = 15000L
    private var loadMode = "instant"

    private var termsAccepted = false
    private var loggingEnabled = false
    private var hasSeenTutorial = false
    private var guest = false
    @JvmField var lastRecentGame = ""
    private var feedIndex = 0
    @JvmField var defaultAvatarUrl = "https://cdn.orbitplay.example/Profile_Avatar/Avattar1.png"

    private var currentGameUrl: String? = ""
    @JvmField var cachedGameUrl = ""
    @JvmField var pendingGameUrl = ""
    private var cachedRegion = ""
    @JvmField var currencyLabel = "Crowns"
    @JvmField var statusCode = 0

    private var visible = false
    @JvmField var cachedTheme = ""
    /**
     * Gates logMessage: until this is set true, only messages that mention setEnvironment or
     * initSP are written.
     */
    private var networkReady = false
    private var userJson: JSONObject? = null

    @JvmField var countdownTimer: CountDownTimer? = null
    private var cachedTitle = ""
    @JvmField var ready = false

    /**
     * startTicker appends every ticker it starts, and this class never removes one. Callers that
     * want tickers stopped must cancel them through getActiveTimers.
     */
    private var activeTimers: ArrayList<CountDownTimer> = arrayListOf()
    /**
     * These collections are handed out by reference through their getters, so one caller's changes
     * are seen by every other caller.
     */
    @JvmField var seenGameIds: HashSet<String> = HashSet()
    @JvmField var adViews: ArrayList<JioAdView> = arrayListOf()
    @JvmField var bannerAdViews: ArrayList<JioAdView> = arrayListOf()
    @JvmField var interstitialAdViews: ArrayList<JioAdView> = arrayListOf()

    private var loggedIn = false
    @JvmField var gameCount = 0
    private var darkMode = true

    /**
     * Built lazily by the first putDataToSP or getDataFromSP call and reused afterwards;
     * setMasterKey, setPreferences and setEditor replace them directly.
     */
    private var masterKey: MasterKey? = null
    private var preferences: SharedPreferences? = null
    /**
     * Only putDataToSP creates the editor. getDataFromSP builds preferences without one, so a
     * later put finds the editor null and rebuilds the key and preferences as well.
     */
    private var editor: SharedPreferences.Editor? = null

    @JvmField var lastGamerNameChanged = ""
    @JvmField var lastUserName = ""
    private var tooltipPosition = 0
    @JvmField var tabIndex = 0

    @JvmField var gameList: ArrayList<ActionItem>? = null
    @JvmField var recommendedList: List<CategoryItem>? = null
    private var sessionId: String? = null
    private var loadingCount = 0
    /**
     * The single JSON object that saveHeroObject fills. It is never replaced, only overwritten
     * field by field.
     */
    private var heroPayload: JSONObject = JSONObject()
    private var dismissCallback: DismissCallback? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Only a getter exists, so this stays at 5.
     */
    private var maxRetries: Int = 5

    /**
     * Callers reach this companion and some of its values under other names: the companion as
     * Companion, instance or getUtils(), values as properties or as get/is calls. Each of these
     * reads or writes the same state as the member it names.
     */
    @JvmField val Companion = this
    @JvmField val instance = this
    fun getUtils(): utils = this

    var isNetworkReady: Boolean
      @JvmName("isNetworkReadyValue") get() = isNetworkReady()
      @JvmName("setNetworkReadyValue") set(value) = setNetworkReady(value)
    var isDarkMode: Boolean
      @JvmName("isDarkModeValue") get() = isDarkMode()
      @JvmName("setDarkModeValue") set(value) = setDarkMode(value)
    var isFirstRun: Boolean
      @JvmName("isFirstRunValue") get() = isFirstRun()
      @JvmName("setFirstRunValue") set(value) = setFirstRun(value)
    var isVisible: Boolean
      @JvmName("isVisibleValue") get() = isVisible()
      @JvmName("setVisibleValue") set(value) = setVisible(value)
    val isGamesLoaded: Boolean
      @JvmName("isGamesLoadedValue") get() = isGamesLoaded()
    val isGameWindowOpen: Boolean
      @JvmName("isGameWindowOpenValue") get() = isGameWindowOpen()
    val isLoggedIn: Boolean
      @JvmName("isLoggedInValue") get() = isLoggedIn()
    val currentSessionCache: String
      @JvmName("currentSessionCacheValue") get() = getCurrentSessionCache()
    val gameName: String
      @JvmName("gameNameValue") get() = getGameName()
    val storeIntegrationUrl: String
      @JvmName("storeIntegrationUrlValue") get() = getStoreIntegrationUrl()
    val shareUrl: String
      @JvmName("shareUrlValue") get() = getShareBaseUrl()
    val environmentType: SdkConfig.Environment
      get() = getSdkEnvironment()
    val isIndianSuperLeague: Boolean
      get() = isLeagueHostApp()

    /**
     * These one-line members forward to the methods that do the work, so they share those methods'
     * state, defaults and failure handling.
     */
    fun setSessionCache(sessionCache: String) = setCurrentSessionCache(sessionCache)
    fun getGameDomainUrl(context: Context): String = getApiBaseUrl(context)
    fun getShareUrl(): String = getShareBaseUrl()
    fun isTv9(): Boolean = isNewsHostApp()
    fun isJioChat(): Boolean = isChatHostApp()
    /**
     * isDarkTheme and isDarkThemeEnabled both return firstRun, the palette flag, not darkMode.
     */
    fun isDarkTheme(): Boolean = isFirstRun()
    /**
     * Returns the host-app session key, the same value as getCurrentSessionCache.
     */
    fun getGameId(): String = getCurrentSessionCache()
    fun getCookieKey(): String = cookieKey
    fun getArenaTokenKey(): String = arenaTokenKey
    fun getCdnTokenKey(): String = cdnTokenKey
    fun getProfileImageKey(): String = profileImageKey
    fun getGamerNameKey(): String = gamerNameKey
    fun getCurrencyTypeKey(): String = currencyTypeKey
    override fun getCurrencyValueKey(): String = currencyValueKey
    fun getCurrencyLabel(): String = currencyLabel
    fun getCarrierInfoKey(): String = carrierInfoKey
    fun getAddressInfoKey(): String = addressInfoKey
    fun getEmailVerifiedKey(): String = emailVerifiedKey
    fun getFreeTrialMessageKey(): String = freeTrialMessageKey
    fun getLastRecentGame(): String = lastRecentGame
    fun isDarkThemeEnabled(): Boolean = isFirstRun()
    val ARENA_TOKEN: String
      get() = arenaTokenKey
    val ArenaTokenKey: String
      @JvmName("arenaTokenKeyValue") get() = arenaTokenKey
    val COOKIE: String
      get() = cookieKey
    val CookieKey: String
      @JvmName("cookieKeyValue") get() = cookieKey
    val LAST_SYNC_TIME: Long
      get() = lastSyncTime
    fun log(priority: Int, callingClass: String, message: String) = logMessage(priority, callingClass, message)
    fun mapDarkColor(color: String): String = getThemedColor(color)
    fun getLocalizedName(context: Context, bid: String, type: String): String = getBidLabel(context, bid, type)
    fun startCountdown(seconds: Long) = startSecondsTimer(seconds)
    fun setLottieAnimation(lottiePlaceHolder: LottieAnimationView, lottieName: String) =
      loadLottieAnimation(lottiePlaceHolder, lottieName)
    fun saveDataToSP(context: Context, key: String, data: Any, prefType: PrefType) =
      putDataToSP(context, key, data, prefType)
    fun getDataFromSharedPref(context: Context, key: String, prefType: PrefType): Any? =
      getDataFromSP(context, key, prefType)

    /**
     * Reads the stored environment code and picks the test host for s or r. Anything else,
     * including an empty code when none was saved, gets the production host, and the choice is
     * then passed through settings.ServerSetting.url.
     */
    fun getBaseUrl(context: Context): String {
      val env = getEnvironment(context)
      return settings.ServerSetting.url(if (env == "s" || env == "r")
        "https://stg-play.orbitplay.example/"
      else "https://cloudplay.orbitplay.example/")
    }

    fun QUERY_KEY_PROFILE_IMAGE(): String = profileImageKey

    /**
     * Builds the animation URL by appending lottieName to a fixed folder and lets Lottie fetch it.
     * Any exception while building the URL or starting the load is logged at error level and does
     * not propagate.
     */
    fun loadLottieAnimation(lottiePlaceHolder: LottieAnimationView, lottieName: String) {
      try {
        val url = settings.ServerSetting.url("https://cdn.orbitplay.example/mc/sp/miniapp/$lottieName")
        logMessage(1, logTag, "loadLottieAnimationFromUrl url: $url")
        lottiePlaceHolder.setAnimationFromUrl(url)
      } catch (e: Exception) {
        logMessage(0, logTag, "exception loadLottieAnimationFromUrl: ${e.message}")
      }
    }

    fun setTooltipPosition(tooltipPosition: Int) {
      this.tooltipPosition = tooltipPosition
    }

    fun getActiveTimers(): ArrayList<CountDownTimer> {
      return activeTimers
    }

    fun getRECENT_GAMES(): String {
      return recentGamesKey
    }

    // Levels: 0 error, 1 debug, 2 info, 3 warn, anything else verbose
    override fun logMessage(priority: Int, callingClass: String, message: String) {
      try {
        // A message is written only once networkReady is true or when its text mentions
        // setEnvironment or initSP, so early setup messages still appear; loggingEnabled plays no
        // part here. Example: logMessage(3, tag, "x") before setNetworkReady(true) writes nothing.
        if (isNetworkReady() || message.contains("setEnvironment") || message.contains("initSP")) {
          // Priorities 0 to 3 map to error, debug, info and warn. Any other number, such as 4 or
          // -1, goes to verbose.
          when (priority) {
            0 -> Log.e(logTag, "$callingClass -> $message")
            1 -> Log.d(logTag, "$callingClass -> $message")
            2 -> Log.i(logTag, "$callingClass -> $message")
            3 -> Log.w(logTag, "$callingClass -> $message")
            else -> Log.v(logTag, "$callingClass -> $message")
          }
        }
      } catch (e: Exception) {
        Log.e(logTag, "exception log $callingClass -> ${e.message}")
      }
    }

    fun setGameWindowOpen(gameWindowOpen: Boolean) {
      MiniAppManager.gameWindowOpen = gameWindowOpen
    }

    fun getCountdownTimer(): CountDownTimer? {
      return countdownTimer
    }

    /**
     * threshold is a percentage: the result is true when the on-screen part of the view covers at
     * least that share of its laid-out area. Example: a 100x100 view with 100x50 visible at
     * threshold 50 gives 100*5000 = 500000 against 50*10000 = 500000, so true. A view with no part
     * on screen returns false first.
     */
    private fun isViewVisibleEnough(view: View, threshold: Int): Boolean {
      val visibleRect = Rect()
      val isVisible = view.getGlobalVisibleRect(visibleRect)
      if (!isVisible) return false
      // The areas are Long, so width times height, and the later multiplication by 100, cannot
      // overflow Int for large views.
      val visibleRectArea = visibleRect.height().toLong() * visibleRect.width()
      val viewMeasuredArea = view.height.toLong() * view.width
      val intersectRatio = (100 * visibleRectArea) / viewMeasuredArea
      return viewMeasuredArea > 0 && 100 * visibleRectArea >= threshold * viewMeasuredArea
    }

    /**
     * Both views must be non-null and VISIBLE, and parentView must have a parent, before the area
     * check runs on currentView; otherwise the result is false.
     */
    private fun isVisibleInParent(
      currentView: View?,
      parentView: View?,
      threshold: Int
    ): Boolean {
      return if (parentView != null && parentView.visibility == View.VISIBLE && parentView.parent != null &&
        currentView != null && currentView.visibility == View.VISIBLE
      ) isViewVisibleEnough(currentView, threshold) else false
    }

    // True when the container is visible enough and no later visible sibling overlaps it
    fun isTopmostVisible(container: ViewGroup, threshold: Int): Boolean {
      // A detached container has no siblings to compare against, so it is reported as not topmost.
      if (container.parent == null) {
        return false
      }
      val parentEth = container.parent as ViewGroup
      // Passes the container's parent as the view whose area is measured, and the container as the
      // view whose visibility and attachment are checked.
      if (isVisibleInParent(parentEth, container, threshold)) {
        // Without window focus, for example behind a dialog, the result is false whatever the
        // layout.
        if (container.hasWindowFocus()) {
          val index = parentEth.indexOfChild(container)
          val viewEth = container
          val rectEth = Rect(viewEth.left, viewEth.top, viewEth.right, viewEth.bottom)
          var isTop = true
          // A sibling blocks the container only if its class differs from the container's, it
          // overlaps the container's bounds, it is VISIBLE and it comes later in child order,
          // which draws it on top. Siblings of the container's own class never block.
          for (index2 in 0 until parentEth.childCount) {
            val eth = parentEth.getChildAt(index2)
            if (!eth.javaClass.name.equals(container.javaClass.name, ignoreCase = true)) {
              val rectEth2 = Rect(eth.left, eth.top, eth.right, eth.bottom)
              if (rectEth.intersect(rectEth2)) {
                if (eth.visibility == View.VISIBLE && index2 > index) {
                  isTop = false
                }
              }
            }
          }
          return isTop
        }
      }
      return false
    }

    /**
     * The first argument becomes the ticker's total run time in milliseconds. The ticker fires
     * every second and is kept in activeTimers.
     */
    fun startTicker(countDownInterval: Long, tickerCallBack: (Long, String, Boolean) -> Unit) {
      val timer = TickerTimer(countDownInterval, tickerCallBack)
      timer.start()
      getActiveTimers().add(timer)
    }

    /**
     * Replaces countdownTimer with a new SecondsTimer and starts it. The value is a run time in
     * milliseconds, as CountDownTimer takes it, so lastSyncTime grows by about one per second.
     */
    fun startSecondsTimer(seconds: Long) {
      setCountdownTimer(SecondsTimer(seconds))
      getCountdownTimer()?.start()
    }

    fun getRECOMM(): String = recommKey

    /**
     * Truncates the value to a Long, then uses the base-10 exponent to pick a suffix every three
     * digits. Examples: 999 has exponent 2 and prints 999; 1500 has exponent 3, index 1, and
     * prints 1.5k; 1234567 prints 1.2M. From 10^15 up the index reaches the array size, so the
     * grouped form such as 1,000,000,000,000,000 is used. Zero gives a negative exponent and
     * prints 0.
     */
    fun formatCompactNumber(value: Number): String {
      val suffixes = charArrayOf(' ', 'k', 'M', 'B', 'T')
      val longValue = value.toLong()
      val doubleValue = longValue.toDouble()
      val exp = floor(log10(doubleValue)).toInt()
      val suffixIndex = exp / 3

      return if (exp >= 3 && suffixIndex < suffixes.size) {
        DecimalFormat("#0.0").format(doubleValue / 10.0.pow(suffixIndex * 3)) + suffixes[suffixIndex]
      } else {
        DecimalFormat("#,##0").format(longValue)
      }
    }

    fun setRewardMessage(rewardMessage: String) {
      MiniAppManager.rewardMessage = rewardMessage
    }

    fun getCURRENCY_LABEL(): String = currencyLabel

    fun getFREETRIAL_MSG_KEY(): String = freeTrialMessageKey

    /**
     * With saveRecommendations true, rebuilds the whole recommended list from facetGameList and
     * overwrites the stored one. Otherwise it moves game to the front of the recent list. The
     * write is the last step in both branches, so an exception before it is logged and leaves the
     * stored data unchanged.
     */
    fun proceedToSaveGameLocally(
      context: Context,
      gameType: String,
      saveRecommendations: Boolean,
      facetGameList: List<CategoryItem?>?,
      game: RecentGame?
    ) {
      try {
        var urlEncodedString = ""
        val recentGamesList = arrayListOf<RecentGame>()
        val gson = Gson()
        if (saveRecommendations) {
          /** adding recommended games to list if tapping on the image */
          if (facetGameList != null) {
            for (item in facetGameList) {
              val rgc = RecentGame()
              // The title and encoded name are set only for items that have a name. URLEncoder
              // form-encodes the name, so spaces become plus signs.
              if (!item?.getName().isNullOrEmpty()) {
                urlEncodedString = URLEncoder.encode(item?.getName(), "utf-8")
                rgc.title = item?.getName() ?: ""
              }
              if (item?.id != null) rgc.gameId = item.id.toString()
              if (!item?.description.isNullOrEmpty()) {
                rgc.description = item?.description ?: ""
              }

              // Each icon takes the image of the first size entry with the matching name. toString
              // turns a null image into the text null.
              if (item?.availableIconSizes?.isNotEmpty() == true) {
                rgc.squareIcon =
                  item?.availableIconSizes?.first { it?.name == "square" }?.image.toString()

                rgc.landscapeIcon =
                  item?.availableIconSizes?.first { it?.name == "landscape" }?.image.toString()

                rgc.portraitIcon =
                  item?.availableIconSizes?.first { it?.name == "portrait" }?.image.toString()
              }
              // Both links carry the game id, a fixed aId, the encoded name and the icon as query
              // parameters. Every entry built here is typed Recommended.
              with(rgc) {
                rgc.deeplink =
                  "orbit://com.orbit.myorbit/dl/dashboard_orbit_games?id=${rgc.gameId}&aId=1010&gn=$urlEncodedString&icon=${
                    rgc.icon
                  }"
                rgc.clickUrl =
                  "orbit://com.orbit.myorbit/dl/dashboard_orbit_games?id=${rgc.gameId}&aId=1010&gn=$urlEncodedString&icon=${
                    rgc.icon
                  }"
                rgc.type = "Recommended"
              }
              recentGamesList.add(rgc)
            }
          }

          val recentGamesString = gson.toJson(recentGamesList)

          // Cloud games are stored under the cloudRecomm key and every other gameType under
          // recomm, so the two lists never overwrite each other.
          val key = if (gameType == "CLOUD") getCloudRecommKey() else getRECOMM()

          saveStringToSP(context, key, recentGamesString)

        } else {
          /** adding rendered row item to list if tapping on the images in recently played games card */
          if (game != null) {
            // An absent key reads back as the empty string and a failed read as null; both are
            // treated as no history.
            val games = getDataFromSP(context, getRECENT_GAMES(), PrefType.STRING)

            val recentlyPlayedGames: String = if (games != null) {
              games.toString()
            } else {
              ""
            }

            val listType: Type = object : TypeToken<ArrayList<RecentGame?>?>() {}.type

            val recentlyPlayed: ArrayList<RecentGame>
            // Keeps at most 12 entries, newest first. Example: with 12 stored and game not among
            // them, nothing is removed, index 11 is dropped and game is inserted at 0, giving 12.
            // If game was already stored, it is removed first (by RecentGame equality), leaving
            // 11, so nothing else is dropped and game just moves to the front.
            if (recentlyPlayedGames.isNotEmpty()) {
              // Already exists data
              recentlyPlayed = gson.fromJson(recentlyPlayedGames, listType)
              removeFromList(recentlyPlayed, game)
              if (recentlyPlayed.size == 12) {
                recentlyPlayed.removeAt(11)
              }
              recentlyPlayed.add(0, game)
            } else {
              // First time item
              recentlyPlayed = ArrayList()
              recentlyPlayed.add(game)
            }
            logMessage(
              3,
              logTag,
              "recentlyPlayedGames to save locally: $recentlyPlayed"
            )
            val recentGamesString = gson.toJson(recentlyPlayed)
            saveStringToSP(context, getRECENT_GAMES(), recentGamesString)
          }
        }
      } catch (e: Exception) {
        logMessage(0, logTag, "exception proceedToSaveGameLocally: ${e.message}")
      }
    }

    override fun setLastPlayedGame(game: String) {
      MiniAppManager.lastPlayedGame = game
    }

    fun getStatusCode(): Int {
      return statusCode
    }

    /**
     * Copies each query parameter into a JSON object, taking the first value when a key repeats,
     * and wraps the result under data. It queues that on DeeplinkJobs and then asks it to resolve
     * pending jobs. A JSONException from put is declared, not caught.
     */
    @Throws(JSONException::class)
    fun sendUrlEvent(context: Context, url: String) {
      val uri = Uri.parse(url)
      val queryParams = JSONObject()

      for (key in uri.queryParameterNames) {
        val value = uri.getQueryParameter(key)
        if (value != null) {
          queryParams.put(key, value)
        }
      }

      val dataJson = JSONObject()
      dataJson.put("data", queryParams)

      DeeplinkJobs.get(context).enqueue(dataJson)
      DeeplinkJobs.get(context).resolvePending()
    }

    fun setPreferences(preferences: SharedPreferences?) {
      MiniAppManager.preferences = preferences
    }

    fun getLoadingCount(): Int {
      return loadingCount
    }

    fun QUERY_KEY_USER_ALIAS(): String = userAliasKey

    /**
     * Builds the AES-256 master key and the encrypted preferences file on the first call, or
     * whenever any of the three cached objects is null. It then writes through the cached editor.
     */
    fun putDataToSP(context: Context, key: String, data: Any, prefType: PrefType) {
      try {
        if (masterKey == null || preferences == null || editor == null) {
          masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

          setPreferences(
            EncryptedSharedPreferences.create(
              context,
              "buffer_image_link",
              masterKey!!,
              EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
              EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
          )

          editor = preferences!!.edit()
        }
        when (prefType) {
          PrefType.STRING -> {
            editor?.putString(key, data.toString())
          }

          // data must be an Int here and a Boolean in the next case. Any other type throws
          // ClassCastException, which the catch logs, so nothing is written.
          PrefType.INTEGER -> {
            editor?.putInt(key, data as Int)
          }

          PrefType.BOOLEAN -> {
            editor?.putBoolean(key, data as Boolean)
          }
        }
        // commit writes synchronously before returning, so a following getDataFromSP sees the
        // value even if it has to rebuild the preferences.
        editor?.commit()

      } catch (e: Exception) {
        logMessage(0, logTag, "exception putDataToSP: ${e.message}")
      }
    }

    fun setGuest(guest: Boolean) {
      MiniAppManager.guest = guest
    }

    fun getLastSyncTime(): Long {
      return lastSyncTime
    }

    fun getUSER_NAME_KEY(): String = userNameKey

    /**
     * Drops every stored recent game whose gameId equals gameID, not just the first one. It
     * returns without writing when nothing was stored.
     */
    fun removeRecentGameById(context: Context, gameID: String) {
      val gson = Gson()
      val games = getDataFromSP(context, getRECENT_GAMES(), PrefType.STRING)
      val recentlyPlayedGames: String = if (games != null) {
        games.toString()
      } else {
        ""
      }

      val listType: Type = object : TypeToken<ArrayList<RecentGame?>?>() {}.type

      val recentlyPlayed = if (recentlyPlayedGames.isNotEmpty()) {
        // Already exists data
        gson.fromJson<ArrayList<RecentGame>>(recentlyPlayedGames, listType)
      } else {
        return
      }

      val itemsToRemove = arrayListOf<RecentGame>()
      for (i in recentlyPlayed) {
        if (i.gameId == gameID) {
          itemsToRemove.add(i)
        }
      }
      recentlyPlayed.removeAll(itemsToRemove.toSet())

      val recentGamesString = gson.toJson(recentlyPlayed)
      logMessage(3, logTag, "removed recentlyPlayedGames: $recentGamesString")
      saveStringToSP(context, getRECENT_GAMES(), recentGamesString)
    }

    private fun removeFromList(list: ArrayList<RecentGame>?, game: RecentGame) {
      if (list?.contains(game) == true) list.remove(game)
    }

    fun setLastSessionKey(lastSessionKey: String) {
      MiniAppManager.lastSessionKey = lastSessionKey
    }

    /**
     * Shares the lazily built encrypted preferences with putDataToSP. Absent keys give the typed
     * defaults: the empty string, 0 or false. Any exception, for example while building the key,
     * is logged and returns null, which callers such as getFirstLaunchFromSP turn into their own
     * default.
     */
    fun getDataFromSP(context: Context, key: String, prefType: PrefType): Any? {
      try {
        if (masterKey == null || preferences == null) {
          masterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

          setPreferences(
            EncryptedSharedPreferences.create(
              context,
              "buffer_image_link",
              masterKey!!,
              EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
              EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
          )
        }

        return when (prefType) {
          PrefType.STRING -> {
            preferences?.getString(key, "") ?: ""
          }

          PrefType.INTEGER -> {
            preferences?.getInt(key, 0) ?: 0
          }

          PrefType.BOOLEAN -> {
            preferences?.getBoolean(key, false) ?: false
          }
        }
      } catch (e: Exception) {
        logMessage(0, logTag, "exception getDataFromSP: ${e.message}")
        return null
      }
    }

    /**
     * Returns the saved environment code, s, r or p as getEnvCode produces them. The code is empty
     * when nothing was saved or the read failed, and an empty code falls to the else branches of
     * the switches below.
     */
    fun getEnvironment(context: Context): String {
      return (getDataFromSP(context, getEnvKey(), PrefType.STRING) ?: "").toString()
    }

    fun getEditor(): SharedPreferences.Editor? {
      return editor
    }

    fun getCachedGameUrl(): String {
      return cachedGameUrl
    }

    fun setCachedGameUrl(cachedGameUrl: String) {
      MiniAppManager.cachedGameUrl = cachedGameUrl
    }

    /**
     * Strips only when the first character is a double quote, and then removes every double quote
     * in the text. Example: "Ann" in quotes becomes Ann, while Ann "A" is returned unchanged.
     */
    fun stripQuotes(input: String): String {
      return if (input.startsWith('"')) {
        input.replace("\"", "")
      } else {
        input
      }
    }

    fun getTooltipPosition(): Int {
      return tooltipPosition
    }

    fun setLoadMode(loadMode: String) {
      MiniAppManager.loadMode = loadMode
    }

    fun getLoadMode(): String {
      return loadMode
    }

    /**
     * With an empty date or inputFormat, returns the current time in outputFormat. Otherwise it
     * parses with java.time on API 26 and above and with SimpleDateFormat below. Any parse or
     * pattern error is logged and returns the dash.
     */
    fun formatDate(date: String, inputFormat: String, outputFormat: String): String {
      var result = "-"

      try {
        if (inputFormat.isEmpty() || date.isEmpty()) {
          val dateNow = Date(System.currentTimeMillis())
          val formatter = SimpleDateFormat(outputFormat, Locale.ENGLISH)

          return formatter.format(dateNow)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // LocalDate keeps only the date, so an outputFormat with time fields fails to format on
          // this path and the dash is returned.
          val formatter = DateTimeFormatter.ofPattern(inputFormat, Locale.ENGLISH)
          val outputFormatter = DateTimeFormatter.ofPattern(outputFormat, Locale.ENGLISH)
          result = outputFormatter.format(LocalDate.parse(date, formatter))
        } else {
          val inputFormatter = SimpleDateFormat(inputFormat, Locale.ENGLISH)
          val outputFormatter = SimpleDateFormat(outputFormat, Locale.ENGLISH)
          // A null parse result returns the dash at once.
          result = inputFormatter.parse(date)?.let { outputFormatter.format(it) } ?: return result
        }
      } catch (e: Exception) {
        logMessage(0, logTag, "exception getData: ${e.message}")
      }

      return result
    }

    fun getCurrentGameIcon(): String {
      return currentGameIcon
    }

    fun setCurrentGameIcon(currentGameIcon: String) {
      MiniAppManager.currentGameIcon = currentGameIcon
    }

    /**
     * Save any String valued data to Shared Preference against given key
     */
    private fun saveStringToSP(context: Context, key: String, data: String) {
      putDataToSP(context, key, data, PrefType.STRING)
    }

    fun getSelectedGameId(): String {
      return selectedGameId
    }

    fun getGameList(): ArrayList<ActionItem>? {
      return gameList
    }

    fun setGameList(gameList: ArrayList<ActionItem>?) {
      MiniAppManager.gameList = gameList
    }

    /**
     * Writes six fields into the one shared heroPayload, replacing the values from any earlier
     * call; getHeroPayload returns that same object.
     */
    fun saveHeroObject(deeplink: String, imageUrl: String, title: String, isHero: Boolean) {
      logMessage(
        3,
        logTag,
        "saveHeroObject -- deeplink: $deeplink--imageUrl:$imageUrl--title: $title--isHero: $isHero"
      )
      try {
        getHeroPayload().put("type", "continuity")
        getHeroPayload().put("Value", deeplink)
        getHeroPayload().put("miniApp", "OrbitPlay")
        getHeroPayload().put("imageUrl", imageUrl)
        getHeroPayload().put("title", title)
        getHeroPayload().put("isHero", isHero)
      } catch (e: Exception) {
        logMessage(0, logTag, "exception saveHeroObject ${e.message}")
      }
    }

    fun setPendingDeepLink(pendingDeepLink: String) {
      MiniAppManager.pendingDeepLink = pendingDeepLink
    }

    /**
     * Returns only the host part of url. A string that java.net.URL cannot parse, such as one
     * without a scheme, is logged and gives the empty string.
     */
    fun getDomain(url: String): String {
      return try {
        val uri = URL(url)
        uri.host
      } catch (e: Exception) {
        logMessage(0, logTag, "exception getDomain: ${e.message}")
        ""
      }
    }

    /**
     * Chooses the test or production store endpoint from cachedTheme, not from the stored
     * environment code that getBaseUrl reads.
     */
    fun getStoreIntegrationUrl(): String {
      return settings.ServerSetting.url(if (getCachedTheme() == "s" || getCachedTheme() == "r") {
        "https://store-test.orbitplay.example/ext/app/test/integration"
      } else {
        "https://store.orbitplay.example/ext/app/integration"
      })
    }

    fun setLoggingEnabled(loggingEnabled: Boolean) {
      MiniAppManager.loggingEnabled = loggingEnabled
    }

    fun isLoggingEnabled(): Boolean {
      return loggingEnabled
    }

    fun setLastDeepLink(lastDeepLink: String) {
      MiniAppManager.lastDeepLink = lastDeepLink
    }

    fun getProfileData(): ProfileData? {
      return profileData
    }

    fun getMasterKey(): MasterKey? {
      return masterKey
    }

    fun setMasterKey(masterkey: MasterKey?) {
      MiniAppManager.masterKey = masterkey
    }

    fun setLastGamerNameChanged(lastGamerNameChanged: String) {
      MiniAppManager.lastGamerNameChanged = lastGamerNameChanged
    }

    fun getLastGamerNameChanged(): String {
      return lastGamerNameChanged
    }

    fun setUserJson(userJson: JSONObject?) {
      MiniAppManager.userJson = userJson
    }

    fun getCurrentGameName(): String {
      return currentGameName
    }

    fun setCurrentGameName(currentGameName: String) {
      MiniAppManager.currentGameName = currentGameName
    }

    fun setTermsAccepted(termsAccepted: Boolean) {
      MiniAppManager.termsAccepted = termsAccepted
    }

    fun isTermsAccepted(): Boolean {
      return termsAccepted
    }

    /**
     * Opens the system chooser with url as plain text and a fixed subject. An exception from
     * startActivity is not caught here and reaches the caller.
     */
    fun shareUrl(context: Context, url: String) {
      val sharingIntent = Intent(Intent.ACTION_SEND)
      sharingIntent.type = "text/plain"
      sharingIntent.putExtra(
        Intent.EXTRA_SUBJECT,
        "Orbit Play"
      )
      logMessage(3, logTag, "share url: $url")
      sharingIntent.putExtra(Intent.EXTRA_TEXT, url)
      context.startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }

    fun getSessionId(): String? {
      return sessionId
    }

    fun setSessionId(sessionId: String?) {
      MiniAppManager.sessionId = sessionId
    }

    fun getGameCount(): Int = gameCount

    fun setGameCount(gameCount: Int) {
      MiniAppManager.gameCount = gameCount
    }

    fun setMiniAppConfig(miniAppConfig: ExtraDataHook?) {
      this.miniAppConfig = miniAppConfig
    }

    fun getMiniAppConfig(): ExtraDataHook? {
      return miniAppConfig
    }

    /** Validate when create username in edit screen */
    fun validateUserName(value: String): String {
      // The checks run in order and the first failure wins: a first character that is not a letter
      // or digit, fewer than 3 characters, 2 to 15 underscores, then any character other than a
      // letter, digit or underscore. Example: _abc fails the first check, ab the second, a_b_c the
      // third and ab@c the fourth, while ab_c passes.
      if (!matchesPattern(value[0].toString(), "[A-Za-z0-9]")) return "Shouldn't start with underscore or special character"
      if (value.length < 3) return "User name should contain minimum 3 characters"
      if (matchesPattern(value, "^(?:[^_\n]*_){2,15}[^_\n]*$")) return "User name should not contain two or more underscores"
      if (!matchesPattern(value, "^[A-Za-z0-9_]*$")) return "User name should not contain special character except underscore"
      return "User name Available"
    }

    private fun matchesPattern(input: String, pattern: String): Boolean {
      return Pattern.compile(pattern).matcher(input).matches()
    }

    fun getGameTagList(): List<String> {
      return gameTagList
    }

    fun QUERY_KEY_CURRENCY_TYPE(): String = currencyTypeKey

    fun getCachedProfile(): String {
      return cachedProfile
    }

    fun setDefaultAvatarUrl(url: String) {
      MiniAppManager.defaultAvatarUrl = url
    }

    fun getDefaultAvatarUrl(): String {
      return defaultAvatarUrl
    }

    fun getLAST_RECENT() = lastRecentGame

    fun setLastRecentGame(lastRecentGame: String) {
      MiniAppManager.lastRecentGame = lastRecentGame
    }

    fun getCARRIER_INFO() = carrierInfoKey

    fun setCachedProfile(cachedProfile: String) {
      MiniAppManager.cachedProfile = cachedProfile
    }

    fun setCountdownTimer(countdownTimer: CountDownTimer?) {
      MiniAppManager.countdownTimer = countdownTimer
    }

    /**
     * Returns the first value of key in url, or null when the key is absent. A parse failure is
     * logged and also gives null.
     */
    fun getQueryParameter(url: String?, key: String?): String? {
      return try {
        val uri = Uri.parse(url)
        uri.getQueryParameter(key)
      } catch (e: Exception) {
        logMessage(0, logTag, "exception getQueryString(): ${e.message}")
        null
      }
    }

    fun setCurrencyLabel(currencyLabel: String) {
      MiniAppManager.currencyLabel = currencyLabel
    }

    fun isGamesLoaded(): Boolean {
      return gamesLoaded
    }

    fun setGamesLoaded(gamesLoaded: Boolean) {
      MiniAppManager.gamesLoaded = gamesLoaded
    }

    fun QUERY_KEY_LOGIN() = loginKey

    fun getRecommendedList(): List<CategoryItem>? {
      return recommendedList
    }

    fun setRecommendedList(recommendedList: List<CategoryItem>?) {
      MiniAppManager.recommendedList = recommendedList
    }

    fun setStatusCode(statusCode: Int) {
      MiniAppManager.statusCode = statusCode
    }

    fun setLoadingCount(loadingCount: Int) {
      MiniAppManager.loadingCount = loadingCount
    }

    fun getCOOKIE_KEY(): String = cookieKey

    fun setLastSyncTime(lastSyncTime: Long) {
      MiniAppManager.lastSyncTime = lastSyncTime
    }

    fun setNetworkReady(networkReady: Boolean) {
      MiniAppManager.networkReady = networkReady
    }

    fun isNetworkReady(): Boolean {
      return networkReady
    }

    fun setSelectedGameId(selectedGameId: String) {
      MiniAppManager.selectedGameId = selectedGameId
    }

    fun setEditor(editor: SharedPreferences.Editor?) {
      MiniAppManager.editor = editor
    }

    fun getSubscriberIdKey(): String = subscriberIdKey

    /**
     * Picks a version string by environment code and then by host-app session key. Codes other
     * than s, r and p fall through to the same final value as production's default.
     */
    fun getGameVersionCode(context: Context): String {
      val env = getEnvironment(context)
      if (env == "s") {
        return "27"
      } else if (env == "r") {
        return when (getCurrentSessionCache()) {
          "miniapp_mj_sp" -> "64"
          "miniapp_jt_sp" -> "34"
          else -> "64"
        }
      } else if (env == "p") {
        return when (getCurrentSessionCache()) {
          "miniapp_mj_sp" -> "119"
          "miniapp_jt_sp" -> "121"
          "miniapp_jc_sp" -> "123"
          else -> "88"
        }
      }
      return "88"
    }

    fun getCURRENCY_VALUE_KEY(): String = currencyValueKey

    fun getTabIndex(): Int {
      return tabIndex
    }

    fun setTabIndex(tabIndex: Int) {
      MiniAppManager.tabIndex = tabIndex
    }

    /**
     * Depends only on the environment code; an empty or unknown code gets the else value.
     */
    fun getEnvVersionCode(context: Context): String {
      return when (getEnvironment(context)) {
        "s" -> {
          "37"
        }

        "r" -> {
          "56"
        }

        "p" -> {
          "171"
        }

        else -> {
          "2"
        }
      }
    }

    // The environment's template id as a number (the arena home's template_id header).
    fun getEnvIntCode(context: Context): Int = getEnvVersionCode(context).toInt()

    fun getEMAIL_VERIFIED_KEY(): String = emailVerifiedKey

    /**
     * Only two results: the test codes s and r share one, and everything else, including an empty
     * code, gets the other.
     */
    fun getCodeForEnv(context: Context): String {
      val env = getEnvironment(context)
      if (env == "s" || env == "r") {
        return "118"
      } else return "154"
    }

    fun getLastPlayedGame(): String {
      return lastPlayedGame
    }

    fun setDarkMode(darkMode: Boolean) {
      MiniAppManager.darkMode = darkMode
    }

    fun isDarkMode(): Boolean {
      return darkMode
    }

    fun getCachedRegion(): String {
      return cachedRegion
    }

    fun setCachedRegion(cachedRegion: String) {
      MiniAppManager.cachedRegion = cachedRegion
    }

    fun getPreferences(): SharedPreferences? {
      return preferences
    }

    fun setHasSeenTutorial(hasSeenTutorial: Boolean) {
      MiniAppManager.hasSeenTutorial = hasSeenTutorial
    }

    fun hasSeenTutorial(): Boolean = hasSeenTutorial

    /**
     * Values under the names the tracker and the lists read them by: the subscriber id and event
     * type the session sync sends (lastSessionKey, defaultVersion, as AppTracker's prepareSyncData
     * sets them), the type source (tysrc, kept as the session cache), the tracking mode (the load
     * mode: instant, legacy or scheduled), the store id (defaultVersion, as the other store_id calls
     * send it) and the arena tutorial flag.
     */
    fun getSubId(): String = getLastSessionKey()
    fun getEventType(): String = getDefaultVersion()
    fun getTypeSource(): String = getSessionCache()
    fun getSourceType(): String = getSessionCache()
    fun getTrackingMode(): String = getLoadMode()
    fun getSessionToken(): String = getDefaultVersion()
    fun getTutorialArenaFromSP(context: Context): Int = getTutorialClickedArenaFromSP(context)

    /**
     * Sharing under the names the game sheet and the tournament page use: the share sheet for a
     * text (shareUrl) and the host app's share link prefix (getShareBaseUrl). The cloud page's
     * balance key is the currency value key, under which the balance (statusCode) is stored.
     */
    fun openShareSheet(context: Context, text: String) = shareUrl(context, text)
    val shareLinkPrefix: String
      get() = getShareBaseUrl()
    fun getNavApiKey(): String = getCurrencyValueKey()

    /** PrefType under the name some callers read its entries by (ValueType.STRING ...). */
    val ValueType: PrefTypeEntries
      get() = PrefTypeEntries

    /**
     * Tells callBack whether the gamer name may be changed now, and when it may not, how many
     * whole days have passed since the last change. An empty or unparseable last-change time
     * becomes 0, so the difference spans the whole epoch and the change is allowed.
     */
    @SuppressLint("SimpleDateFormat")
    fun checkGamerNameChange(context: Context, callBack: (Boolean, Long) -> Unit) {
      // The pattern has no zone, so the stored time is read in the device's default time zone.
      val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
      val pastDate = try {
        dateFormat.parse(getLastGamerNameChanged())?.time ?: 0L
      } catch (e: Exception) {
        logMessage(0, logTag, "exception lastGamerNameChanged: ${e.message}")
        0L
      }

      val currentDate = System.currentTimeMillis()
      val diff = currentDate - pastDate

      // Split the difference into days, hours, minutes and seconds
      val diffInDays = TimeUnit.MILLISECONDS.toDays(diff)
      // Each unit is what remains after the larger ones are taken out. Example: 90061000 ms is 1
      // day, 1 hour, 1 minute and 1 second.
      val diffInHours = TimeUnit.MILLISECONDS.toHours(diff - TimeUnit.DAYS.toMillis(diffInDays))
      val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(
        diff - TimeUnit.DAYS.toMillis(diffInDays) -
            TimeUnit.HOURS.toMillis(diffInHours)
      )
      val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(
        diff - TimeUnit.DAYS.toMillis(diffInDays) -
            TimeUnit.HOURS.toMillis(diffInHours) -
            TimeUnit.MINUTES.toMillis(diffInMinutes)
      )

      // Test environments allow a change after 5 minutes, production after 60 days
      val env = getEnvironment(context)
      if (env == "s" || env == "r") {
        // Blocked until the five-minute mark passes. At 3 minutes, minutes is 3 and hours and days
        // are 0, so callBack(false, 0). At 5 minutes 10 seconds both parts of the last test are
        // false, so the change is allowed, while exactly 5 minutes 0 seconds still counts as
        // blocked.
        val cond =
          (diffInMinutes <= 5 && diffInHours <= 1 && diffInDays <= 1 && (diffInMinutes.toInt() != 5 || diffInSeconds <= 0))
        if (cond) {
          callBack(false, diffInDays)
        } else {
          callBack(true, 0)
        }
      } else {
        // Production allows the change from day 60 on; before that the callback receives the days
        // already elapsed.
        if (diffInDays >= 60) {
          callBack(true, 0)
        } else {
          callBack(false, diffInDays)
        }
      }
    }

    /**
     * The Play services lookup blocks and throws when called on the main thread. That or any other
     * failure, and a null id, leave the empty string.
     */
    fun getGoogleAdId(context: Context): String {
      var mAdvertisingId = ""
      try {
        val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
        if (id != null) mAdvertisingId = id
      } catch (e: Exception) {
        logMessage(0, logTag, "exception getGoogleAdId: ${e.message}")
      }
      return mAdvertisingId
    }

    fun isGuest(): Boolean {
      return guest
    }

    fun setCachedTheme(cachedTheme: String) {
      MiniAppManager.cachedTheme = cachedTheme
    }

    fun getCachedTheme(): String {
      return cachedTheme
    }

    fun getCDN_TOKEN_KEY(): String = cdnTokenKey

    fun getDefaultVersion(): String {
      return defaultVersion
    }

    // The store id (sf header) under the names the arena callers use in the same argument place.
    fun getAuthToken(): String = getDefaultVersion()
    fun getUserId(): String = getDefaultVersion()
    @get:JvmName("authTokenValue")
    val authToken: String get() = getAuthToken()

    /**
     * Members under the names the game page, view-all list, billing and arena screens use: the
     * subscriber id (the session sync's, getSubId), the on-screen check of a list's video
     * (isTopmostVisible with a percentage threshold), the address-invoice flag (the profile's
     * address_info, kept as loggingEnabled), the stored full name without its JSON quotes, PrefType
     * as DataType, and a tournament join (UtilApi.joinTournament: the tournament sheet passes the
     * joining fee in Crowns, 0 for a free one).
     */
    val subscriberId: String get() = getSubId()
    fun matchesVisibility(container: ViewGroup, threshold: Int): Boolean = isTopmostVisible(container, threshold)
    fun isAddressEnabled(): Boolean = isLoggingEnabled()
    fun formatUserName(name: String): String = stripQuotes(name)
    val DataType: PrefTypeEntries
      get() = PrefTypeEntries
    fun joinTournament(
      context: Context,
      tournamentID: String,
      gamePlayUrl: String,
      rank: Int,
      gameName: String = "",
      gameIcon: String = "",
      gameID: String,
      rewards: String = "",
      joiningFee: Int = 0,
      challengeType: String = ""
    ) = UtilApi.joinTournament(context, tournamentID, gamePlayUrl, rank, gameName, gameIcon, gameID, rewards, joiningFee, challengeType)
    val userToken: String get() = getDefaultVersion()

    fun getCurrentSessionCache(): String {
      return sessionCache
    }

    fun setCurrentSessionCache(sessionCache: String) {
      MiniAppManager.sessionCache = sessionCache
    }

    fun getSessionCache(): String {
      return getCurrentSessionCache()
    }

    fun getPollIntervalMs(): Long {
      return pollIntervalMs
    }

    fun QUERY_KEY_JWT() = jwtKey

    fun getLastSessionKey(): String {
      return lastSessionKey
    }

    /**
     * Returns a short platform code from the host checks, where the first match wins. Other hosts,
     * and an unknown session key, give a dash.
     */
    fun getPlatformName(): String {
      return when {
        isChatHostApp() -> {
          "jc"
        }

        isMainHostApp() -> {
          "mj"
        }

        isTvHostApp() -> {
          "jt"
        }

        else -> "-"
      }
    }

    fun getHeroPayload(): JSONObject {
      return heroPayload
    }

    fun getADD_INFO_KEY(): String = addressInfoKey

    fun setCurrentGameUrl(currentGameUrl: String?) {
      MiniAppManager.currentGameUrl = currentGameUrl
    }

    fun getCurrentGameUrl(): String? {
      return currentGameUrl
    }

    /**
     * Replaces colours only under the dark palette (firstRun true) and only on exact upper-case
     * matches: three pastel backgrounds map to dark tones and white maps to black. Example:
     * #FFFFFF becomes #000000, while #ffffff, or any colour when firstRun is false, is returned
     * unchanged.
     */
    fun getThemedColor(color: String): String {
      var result = color
      if (isFirstRun()) {
        if (color == "#F4FFE6") {
          return "#253B2E"
        }
        if (color == "#E7E6FF") {
          return "#252F3B"
        }
        if (color == "#FFE6E6") {
          return "#3B2525"
        }
        if (color == "#FFFFFF") {
          result = "#000000"
        }
      }
      return result
    }

    /**
     * Cycles the three row colours by type modulo 3, dark or light by firstRun. Example: type 4
     * gives remainder 1, violet. A negative type such as -1 gives a negative remainder and lands
     * in the else branch, pink.
     */
    fun getColorResource(type: Int): Int {
      return when (type % 3) {
        0 -> if (isFirstRun()) {
          ColorRes.blueRow
        } else {
          ColorRes.blueRowLight
        }
        1 -> if (isFirstRun()) {
          ColorRes.violetRow
        } else {
          ColorRes.violetRowLight
        }
        else -> if (isFirstRun()) {
          ColorRes.pinkRow
        } else {
          ColorRes.pinkRowLight
        }
      }
    }

    fun getJtwbKey(): String = jtwbKey

    /**
     * Alternates two greys by parity, using the darker pair when firstRun is true. Odd and
     * negative odd types both take the else branch.
     */
    fun getRowBackgroundColor(type: Int): String {
      return when (type % 2) {
        0 -> if (isFirstRun()) {
          "#454545"
        } else {
          "#E2E2E2"
        }
        else -> if (isFirstRun()) {
          "#1F1F1F"
        } else {
          "#F4F4F4"
        }
      }
    }

    fun getUserJson(): JSONObject? {
      return userJson
    }

    fun setFirstRun(firstRun: Boolean) {
      MiniAppManager.firstRun = firstRun
    }

    fun isFirstRun(): Boolean = firstRun

    fun setPollIntervalMs(pollIntervalMs: Long) {
      MiniAppManager.pollIntervalMs = pollIntervalMs
    }

    fun setReady(ready: Boolean) {
      MiniAppManager.ready = ready
    }

    fun isReady(): Boolean {
      return ready
    }

    fun setLastUserName(lastUserName: String) {
      MiniAppManager.lastUserName = lastUserName
    }

    fun getLastUserName(): String {
      return lastUserName
    }

    fun getCloudRecommKey(): String {
      return cloudRecommKey
    }

    fun getARENA_TOKEN_KEY(): String = arenaTokenKey

    fun setGameTagList(gameTagList: List<String>) {
      MiniAppManager.gameTagList = gameTagList
    }

    /**
     * A failed read returns null, which the elvis turns into 0 before the cast, so these three
     * getters don't throw on a read error.
     */
    fun getFirstLaunchFromSP(context: Context): Int {
      return (getDataFromSP(context, getFirstLaunchKey(), PrefType.INTEGER) ?: 0) as Int
    }

    fun getTutorialClickedArenaFromSP(context: Context): Int {
      return (getDataFromSP(context, getTutorialClickedArenaKey(), PrefType.INTEGER) ?: 0) as Int
    }

    fun getTutorialClickedFromSP(context: Context): Int {
      return (getDataFromSP(context, getTutorialClickedKey(), PrefType.INTEGER) ?: 0) as Int
    }

    fun getSeenGameIds(): HashSet<String> {
      return seenGameIds
    }

    fun getAdViews(): ArrayList<JioAdView> {
      return adViews
    }

    fun getBannerAdViews(): ArrayList<JioAdView> {
      return bannerAdViews
    }

    fun getInterstitialAdViews(): ArrayList<JioAdView> {
      return interstitialAdViews
    }

    fun getCURRENCY_TYPE_KEY(): String = currencyTypeKey

    fun getFullNameKey(): String = fullNameKey

    fun getLocalJwtTokenKey(): String = localJwtTokenKey

    fun getAccessGiftKey(): String = accessGiftKey

    fun getFirstLaunchKey(): String = firstLaunchKey

    fun getTutorialClickedKey(): String = tutorialClickedKey

    fun getTutorialClickedArenaKey(): String = tutorialClickedArenaKey

    fun setLoggedIn(loggedIn: Boolean) {
      MiniAppManager.loggedIn = loggedIn
    }

    fun isLoggedIn(): Boolean {
      return loggedIn
    }

    fun setVisible(visible: Boolean) {
      MiniAppManager.visible = visible
    }

    fun isVisible(): Boolean {
      return visible
    }

    fun GAMER_NAME_KEY(): String = gamerNameKey

    fun isGameWindowOpen(): Boolean {
      return MiniAppManager.gameWindowOpen
    }

    fun isNewsHostApp(): Boolean = getGameName() == "NewsDesk"

    fun isLeagueHostApp(): Boolean = getGameName() == "PFL"

    fun isChatHostApp(): Boolean = getGameName() == "OrbitTalk"

    fun isTvHostApp(): Boolean = getGameName() == "OrbitView"

    fun isMainHostApp(): Boolean = getGameName() == "MyOrbit"

    /**
     * Maps the host-app session key to the host name that isNewsHostApp, isChatHostApp and the
     * other host checks compare against. Any other key, including the empty default, gives the
     * empty string.
     */
    fun getGameName(): String {
      return when (getCurrentSessionCache()) {
        "miniapp_tv9_sp" -> {
          "NewsDesk"
        }

        "miniapp_fsdl_sp" -> {
          "PFL"
        }

        "miniapp_nuego_sp" -> {
          "RideLine"
        }

        "miniapp_jc_sp" -> {
          "OrbitTalk"
        }

        "miniapp_jt_sp" -> {
          "OrbitView"
        }

        "miniapp_mj_sp" -> {
          "MyOrbit"
        }

        else -> {
          ""
        }
      }
    }

    /**
     * Each prefix already ends in ? or &, so callers can append their query parameters directly.
     * An unknown session key gets the generic share endpoint.
     */
    fun getShareBaseUrl(): String {
      return when (getCurrentSessionCache()) {
        "miniapp_mj_sp" -> "https://www.orbit.example/dl/dashboard_orbit_games?"
        "miniapp_jt_sp" -> "https://tv.orbit.example/extras/dl.html?orbitstream://orbitplaysdk&"
        "miniapp_jc_sp" -> "https://orbittalk.example/orbitplay?orbitstream://orbitplaysdk&"
        "miniapp_fsdl_sp" -> "https://www.league.example/gamezone?platform_type=2&"
        else -> "https://gamesarena.orbit.example/orbitstream/share?"
      }
    }

    fun setPendingToken(pendingToken: String) {
      MiniAppManager.pendingToken = pendingToken
    }

    /**
     * Turns the SDK environment into the one-letter code the switches here compare: sit becomes s,
     * replica becomes r and any other value becomes p.
     */
    fun getEnvCode(env: GamesSdk.Environment): String {
      return when (env) {
        GamesSdk.Environment.sit -> {
          "s"
        }

        GamesSdk.Environment.replica -> {
          "r"
        }

        else -> {
          "p"
        }
      }
    }

    /**
     * Maps cachedTheme, not the stored environment code, to the SDK environment: s to SIT, r to
     * REPLICA and anything else to PROD.
     */
    fun getSdkEnvironment(): SdkConfig.Environment {
      val env = getCachedTheme()
      return if (env == "s") SdkConfig.Environment.SIT
      else if (env == "r") SdkConfig.Environment.REPLICA
      else SdkConfig.Environment.PROD
    }

    fun getEnvKey(): String = envKey

    /**
     * Looks up a number by environment code and then by host-app session key. An unknown key
     * within an environment, and an unknown or empty environment, return the shared default 2.
     */
    fun getGameVersionId(context: Context): Int {
      val env = getEnvironment(context)
      if (env == "s") {
        return when (getCurrentSessionCache()) {
          "miniapp_tv9_sp" -> 2
          "miniapp_fsdl_sp" -> 21
          "miniapp_nuego_sp" -> 2
          "miniapp_jc_sp" -> 21
          "miniapp_jt_sp" -> 18
          "miniapp_mj_sp" -> 17
          else -> 2
        }
      } else if (env == "r") {
        return when (getCurrentSessionCache()) {
          "miniapp_tv9_sp" -> 2
          "miniapp_fsdl_sp" -> 26
          "miniapp_nuego_sp" -> 2
          "miniapp_jc_sp" -> 48
          "miniapp_jt_sp" -> 26
          "miniapp_mj_sp" -> 26
          else -> 2
        }
      } else if (env == "p") {
        return when (getCurrentSessionCache()) {
          "miniapp_tv9_sp" -> 226
          "miniapp_fsdl_sp" -> 179
          "miniapp_nuego_sp" -> 231
          "miniapp_jc_sp" -> 170
          "miniapp_jt_sp" -> 230
          "miniapp_mj_sp" -> 211
          else -> 2
        }
      }
      return 2
    }

    /**
     * The test environments s and r always get 1. Production looks the id up by host key, with 1
     * for unknown keys, and an empty or unknown environment code returns 2.
     */
    fun getHostAppId(context: Context): Int {
      val env = getEnvironment(context)
      if (env == "s") {
        return 1
      } else if (env == "r") {
        return 1
      } else if (env == "p") {
        return when (getCurrentSessionCache()) {
          "miniapp_fsdl_sp" -> 43
          "miniapp_nuego_sp" -> 1
          "miniapp_jc_sp" -> 40
          "miniapp_jt_sp" -> 42
          "miniapp_mj_sp" -> 40
          else -> 1
        }
      }
      return 2
    }

    /**
     * Like the other URL getters, chooses by the stored environment code with production as the
     * fallback, then passes the result through settings.ServerSetting.url.
     */
    fun getFantasyUrl(context: Context): String {
      return settings.ServerSetting.url(when (getEnvironment(context)) {
        "s" -> "http://203.0.113.10:8080/home"
        "r" -> "https://pp-fantasy.orbitplay.example/home"
        else -> "https://fantasy.orbitplay.example/home"
      })
    }

    fun getEsportsUrl(context: Context): String {
      return settings.ServerSetting.url(when (getEnvironment(context)) {
        "s" -> "http://203.0.113.20/5b0ad693/"
        "r" -> "https://stg-esports.orbitplay.example/esports/"
        else -> "https://esports.orbitplay.example/e27d7ba176b20b5e9e1cf330178b177a/"
      })
    }

    fun getApiBaseUrl(context: Context): String {
      return settings.ServerSetting.url(when (getEnvironment(context)) {
        "s" -> "https://sit.gateway.orbitplay.example/"
        "r" -> "https://stg.gateway.orbitplay.example/"
        else -> "https://gateway.orbitplay.example/"
      })
    }

    // Maps a bid and type pair to its display label; falls back to the bid itself
    fun getBidLabel(context: Context, bid: String, type: String): String {
      // Compares against string resources, so matching uses the values for the current
      // configuration. The tertiary bid has a label only for the secondary type, and every
      // unmatched pair returns bid unchanged.
      if (bid == context.getString(StringIds.primaryBid)) {
        if (type == context.getString(StringIds.primaryType)) {
          return context.getString(StringIds.primaryBidPrimaryTypeLabel)
        }
        if (type == context.getString(StringIds.secondaryType)) {
          return context.getString(StringIds.primaryBidSecondaryTypeLabel)
        }
      }
      if (bid == context.getString(StringIds.secondaryBid)) {
        if (type == context.getString(StringIds.primaryType)) {
          return context.getString(StringIds.secondaryBidPrimaryTypeLabel)
        }
        if (type == context.getString(StringIds.secondaryType)) {
          return context.getString(StringIds.secondaryBidSecondaryTypeLabel)
        }
      }
      if (bid == context.getString(StringIds.tertiaryBid) && type == context.getString(StringIds.secondaryType)) {
        return context.getString(StringIds.tertiaryBidSecondaryTypeLabel)
      }
      return bid
    }

    /**
     * Online means the active network offers cellular or Wi-Fi transport. No active network,
     * missing capabilities, or another transport alone such as Ethernet gives false. Exceptions,
     * for example a SecurityException without the network state permission, are logged and give
     * false.
     */
    fun isOnline(context: Context): Boolean {
      val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      var online = false
      try {
        val activeNetwork = manager.activeNetwork
        if (activeNetwork != null) {
          val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
          if (networkCapabilities != null) {
            if (!networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
              !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ) {
              return online
            }
            online = true
          }
        }
        return online
      } catch (e: Exception) {
        logMessage(0, logTag, "exception isOnline: ${e.message}")
        return false
      }
    }

    fun getLastGameId(): String {
      return lastGameId
    }

    fun setLastGameId(lastGameId: String) {
      MiniAppManager.lastGameId = lastGameId
    }

    fun getRewardMessage(): String {
      return rewardMessage
    }

    fun getFeedIndex(): Int {
      return feedIndex
    }

    fun setFeedIndex(feedIndex: Int) {
      MiniAppManager.feedIndex = feedIndex
    }

    fun getPendingGameUrl(): String {
      return pendingGameUrl
    }

    fun setPendingGameUrl(pendingGameUrl: String) {
      MiniAppManager.pendingGameUrl = pendingGameUrl
    }

    fun getRecyclerView(): RecyclerView? {
      return recyclerView
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
      MiniAppManager.recyclerView = recyclerView
    }

    fun getMaxRetries(): Int {
      return maxRetries
    }

    /**
     * The seconds parameter goes straight to CountDownTimer as the total run time in milliseconds,
     * with a one-second tick.
     */
    private class TickerTimer(seconds: Long, val callback: (Long, String, Boolean) -> Unit) : CountDownTimer(seconds, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        val diff = millisUntilFinished
        // Splits the remaining time into days, hours, minutes and seconds by successive
        // remainders. The text shows hours, minutes and seconds, and days reach the callback
        // separately. Example: 250000 ms gives 0, 0, 4 and 10, so the text is 00h: 04m : 10s and
        // the flag is true.
        val daysInMilli = TimeUnit.MILLISECONDS.toDays(diff)
        val daysDiff = diff - TimeUnit.DAYS.toMillis(daysInMilli)
        val hoursInMilli = TimeUnit.MILLISECONDS.toHours(daysDiff)
        val hoursDiff = daysDiff - TimeUnit.HOURS.toMillis(hoursInMilli)
        val minutesInMilli = TimeUnit.MILLISECONDS.toMinutes(hoursDiff)
        val minutesDiff = hoursDiff - TimeUnit.MINUTES.toMillis(minutesInMilli)
        val secondsInMilli = TimeUnit.MILLISECONDS.toSeconds(minutesDiff)
        val elapsedTime = if (daysInMilli.toInt() == 0) {
          String.format(Locale.ENGLISH, "%02dh: %02dm : %02ds", hoursInMilli, minutesInMilli, secondsInMilli)
        } else {
          String.format(Locale.ENGLISH, "%02dh: %02dm : %02ds", hoursInMilli, minutesInMilli, secondsInMilli)
        }
        // The flag is true only when under five minutes remain with no whole day or hour left; 5
        // minutes 0 seconds still gives false.
        if (daysInMilli == 0L && hoursInMilli == 0L && minutesInMilli < 5) {
          callback(daysInMilli, elapsedTime, true) // Set the timer color to red
        } else {
          callback(daysInMilli, elapsedTime, false) // Set the timer color to the default color
        }
      }

      /**
       * On finish the callback gets zero days, a zero text and the flag true.
       */
      override fun onFinish() {
        callback(0, "00h : 00m : 00s", true)
      }
    }

    /**
     * Has no callback: each tick only increments the shared lastSyncTime, so the final count
     * depends on how many ticks CountDownTimer delivers within the run time.
     */
    private class SecondsTimer(seconds: Long) : CountDownTimer(seconds, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        setLastSyncTime(getLastSyncTime() + 1)
      }

      override fun onFinish() {
      }
    }
  }

  /**
   * The listener that invokeDismissCallback runs when dismissCallback is set.
   */
  interface DismissCallback {
    fun onDismiss()
  }

  /**
   * Chooses which typed accessor putDataToSP and getDataFromSP use, and with it the default
   * returned for an absent key.
   */
  enum class PrefType {
    STRING,
    INTEGER,
    BOOLEAN
  }

  /** showTooltip under the name and parameter names the leaderboards and tournament cards use. */
  fun setTooltipMessage(context: Context, DURATION: Int = 2, anchorView: View, message: String, touchAble: Boolean = false) =
    showTooltip(context, DURATION, anchorView, message, touchAble)

  /**
   * Dismisses only a popup that is still showing. The reference is kept, so a later call just
   * checks isShowing again.
   */
  fun dismissTooltip() {
    if (tooltip != null && tooltip!!.isShowing()) {
      tooltip?.dismiss()
    }
  }

  /**
   * DURATION and touchAble go straight to HintPopup. Any exception while creating or showing the
   * popup is logged, after the previous popup has already been dismissed.
   */
  fun showTooltip(
    context: Context,
    DURATION: Int = 2,
    anchorView: View,
    text: String,
    touchAble: Boolean = false
  ) {
    try {
      // Closing the earlier popup first keeps at most one tooltip per instance on screen.
      dismissTooltip()
      tooltip = HintPopup(context, DURATION, text, touchAble)
      tooltip?.show(anchorView)
    } catch (e: Exception) {
      logMessage(0, logTag, "exception showTooltip: ${e.message}")
    }
  }

  /**
   * Does nothing while dismissCallback is null.
   */
  fun invokeDismissCallback() {
    if (dismissCallback != null) {
      dismissCallback!!.onDismiss()
    }
  }
}

/**
 * The companion under the name this package's callbacks use without qualifying it.
 */
val utils: MiniAppManager.utils
  get() = MiniAppManager.utils

/**
 * Whether this context has a cellular or Wi-Fi network (MiniAppManager.isOnline).
 */
fun Context.isOnline(): Boolean = MiniAppManager.isOnline(this)
