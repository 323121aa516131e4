package app.ui

import android.content.Context
import android.os.Build
import android.util.Log
import app.util.MiniAppManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.galsavik.jiogamessdk.utils.StopWatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Records app sessions, game sessions, page views, click and ad events, and tournament enrolments,
 * then builds the analytics payloads for them. Each payload carries this instance's app session
 * id.
 */
class AppTracker(private val context: Context) {
  /**
   * Generated once per tracker and sent as ASId/asid, so every event from one instance shares it.
   */
  private val appSessionId: String = UUID.randomUUID().toString()
  val localStore: SessionDatabaseController = SessionDatabaseController(context)
  private val appInfo = SessionInfo()
  private var subId: String = ""
  private var eventType: String = ""
  private var appOpenTime: Long = 0
  private var appDurationSec: Long = 0
  private var source: String = ""
  private var active = true
  val stopWatch = StopWatch()

  /**
   * Falls back to a single "ads" tag when the configured list is empty.
   */
  val adTypes =
    MiniAppManager.utils.getGameTagList().ifEmpty { listOf("ads") }

  private var userId: Long? = 0

  fun getStopWatchElapsed(): Int {
    return stopWatch.minutes
  }

  /** The session state syncSessions reads and updates. */
  fun isActive(): Boolean = active

  fun deactivate() {
    active = false
  }

  fun getAppOpenTime(): Long = appOpenTime

  fun getAppSessionId(): String = appSessionId

  fun getSource(): String = source

  fun getUserId(): Long? = userId

  fun getEventType(): String = eventType

  fun setEventType(value: String) {
    eventType = value
  }

  fun getSubId(): String = subId

  fun setSubId(value: String) {
    subId = value
  }

  /**
   * Click events come first, then page views. Either list may be null and is then skipped. The key
   * "cid" carries the click id for click events but the category id for page views.
   */
  fun buildEventsJson(pk: Long): JsonArray {
    val eventsArray = JsonArray()
    val clickEvents = localStore.getAllClickEventsById(pk)
    val pageViews = localStore.getAllPageViewsById(pk)
    clickEvents?.let {
      MiniAppManager.utils.logMessage(
        Log.VERBOSE,
        "A_SDK_AppTracker",
        "prepareClickEvents: events size " + it.size
      )
      for (event in it) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ect", event.getEventCategory()) // Add Event Category
        jsonObject.addProperty("bid", event.getBannerId()) // Add Banner ID
        jsonObject.addProperty("slid", event.getSlotId()) // Add Slot ID
        jsonObject.addProperty("cid", event.getClickId()) // Add Click ID
        jsonObject.addProperty("gid", event.getGroupId()) // Add Group ID
        jsonObject.addProperty("gn", event.getGroupName()) // Add Group Name
        jsonObject.addProperty("c1", event.getC1()) // Add Category 1
        jsonObject.addProperty("ts", event.getTimestamp()) // Add Timestamp

        // Add this JSONObject to the JSONArray
        eventsArray.add(jsonObject)
      }
    }
    pageViews?.let {
      MiniAppManager.utils.logMessage(
        Log.VERBOSE,
        "A_SDK_AppTracker",
        "preparePageViews: events size " + it.size
      )
      for (pageView in it) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("ect", pageView.getEventCategory()) // Add Event Category
        jsonObject.addProperty("ts", pageView.getTimestamp())  // Add Timestamp
        jsonObject.addProperty("pid", pageView.getPageId()) // Add Page ID
        val categoryId = pageView.getCategoryId()
        // Page views leave out cid and cn when they are null or empty, rather than sending empty
        // strings.
        if (!(categoryId == null || categoryId.length == 0)) {
          jsonObject.addProperty("cid", pageView.getCategoryId()) // Add Category ID
        }
        val categoryName = pageView.getCategoryName()
        if (!(categoryName == null || categoryName.length == 0)) {
          jsonObject.addProperty("cn", pageView.getCategoryName()) // Add Category Name
        }
        // Add this JSONObject to the JSONArray
        eventsArray.add(jsonObject)
      }
    }
    return eventsArray
  }

  // Mark the time when the game is resumed
  var gameStartTime: Long = 0

  // Track the time spent in the current game session
  var gameDuration: Long = 0

  // Unique identifier for the current game session
  var gameSessionId: String = ""

  // Primary key for the game session
  var primaryKey: Long = 0

  var lastSyncTime: Long = 0

  // Game session details
  var gameId: String = ""
  var gameType: String = ""
  var categoryId: String = ""
  var gameName: String = ""

  // Score for the current game session
  private var score: Long = 0

  // Game session object
  private val gameSession = GameSession()

  /**
   * Marks the game resume event for tracking purposes.
   * This method logs the resume event and records the current time
   * as the start time of the current game session.
   */
  fun markGameResume() {
    // Log the game resume event with a debug message
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "markGameResume: "
    )

    // Record the time for the game resume event
    gameStartTime = System.currentTimeMillis()
  }


  /**
   * Marks the game close event for tracking purposes.
   * This method adds the time since the last resume to the game duration,
   * stores the game session in the local store and resets the score.
   *
   * @param c1 Extra value stored with the game session.
   */
  fun markGameClose(c1: String = "") {
    // Log the game close event
    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "markGameClose: "
    )

    // Add the time since the last resume to the total game duration
    val finalDuration = (System.currentTimeMillis() - gameStartTime) / 1000 + gameDuration
    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "markGameClose: final duration $finalDuration"
    )

    // Get the current time to track as the timestamp for the game close event
    val timestamp = System.currentTimeMillis()

    // Update or insert the game session details in the local store
    localStore.updateGameSession(
      primaryKey,
      finalDuration,
      timestamp,
      appSessionId,
      gameSessionId,
      gameId,
      gameName,
      gameType,
      { },
      { },
      c1,
      categoryId
    )

    // Reset the game session score to 0
    score = 0
  }


  /**
   * The scope must stay declared above the init block, because property initializers and init
   * blocks run in textual order and startSessionJob launches on it. SupervisorJob keeps one failed
   * child from cancelling the others.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  init {
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "init asid:$appSessionId"
    )
    // The stopwatch starts at construction; init(source) only marks it running again.
    stopWatch.start()

    startSessionJob()
  }

  /**
   * Launches the tracker's background session job on [scope].
   */
  private fun startSessionJob() {
    val job = AppTrackerSyncJob(this)

    scope.launch {
      job.sync(this)
    }
  }

  fun addScore(scoreNew: Long) {

    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "addScore: new $scoreNew"
    )
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "addScore: old $score"
    )
    // The stored score only rises; an equal score is written again. markGameClose resets score to
    // 0, so the first score of the next game is always accepted.
    if (scoreNew >= score) {
      score = scoreNew
      localStore.updateGameSessionScore(primaryKey, scoreNew)
    }
  }

  /**
   * Sends an analytics payload to the analytics server.
   *
   * @param pvtData A `JsonObject` containing the data to be sent.
   * @param callBack Handed to an [AppTrackerCallback] for the response of the request.
   */
  private fun postGenericAnalytics(pvtData: JsonObject, callBack: (Boolean) -> Unit) {
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "postGenericAnalytics: "
    )

    val apiService = NetworkModule(context).getSecondaryService()
    // The request is enqueued, so this returns before any response arrives.
    apiService.postAnalyticsActivities(pvtData)
      .enqueue(AppTrackerCallback(this, callBack))
  }

  private fun syncDataGameSession(gameSession: GameSession, ac: String) {

    try {
      MiniAppManager.utils.logMessage(
        Log.VERBOSE,
        "A_SDK_AppTracker",
        "syncDataGS: " + "gameSession subId=" + subId + ", " + "GID=" + gameSession.gameId + ", " + "dt=" + gameSession.duration + ", " + "score=" + gameSession.score + ", " + "ty=" + eventType + ", " + "GSId=" + gameSession.gameSessionId + ", " + "ASId=" + gameSession.appSessionId + ", " + "model=" + Build.MODEL
      )
      // subId and eventType are refreshed only here, after the log line above has printed the
      // older values. syncData and markTourEnroll read these cached fields, so both send empty
      // strings until this has run once.
      subId = MiniAppManager.utils.getSubId()
      eventType = MiniAppManager.utils.getEventType()
      syncData(gameSession, ac)

      // Only "GE" also calls syncGameSession; other codes go through syncData alone.
      if (ac == "GE") {
        if (gameSession.gameSessionId != null) {
          // sessions whose id ends with "_ar" are not synced as game end
          if (!gameSession.gameSessionId!!.endsWith("_ar")) {
            val vapAPIService = NetworkModule(context).getSecondaryService()
            val response = vapAPIService.syncGameSession(
              subId,
              gameSession.gameId,
              gameSession.duration,
              gameSession.score,
              eventType,
              gameSession.gameSessionId,
              gameSession.appSessionId,
              Build.MODEL,
              MiniAppManager.utils.getTypeSource()
            )
            response.enqueue(SyncDataCallback(this))
          }
        } // sync game end logic
      }
    } catch (ex: Exception) {
      MiniAppManager.utils.logMessage(
        0, "A_SDK_AppTracker", "Exception syncDataGS: " + ex.message + " "
      )
    }
  }

  fun addGameDuration(c1: String = "") {
    // This adds the time since gameStartTime to the banked total but does not move gameStartTime.
    // markGameResume has to run before the next call, otherwise the same interval is counted
    // again.
    val finalDuration = (System.currentTimeMillis() - gameStartTime) / 1000 + gameDuration
    gameDuration = finalDuration
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "addGameDuration: $gameDuration"
    )
    localStore.updateGameSession(
      primaryKey,
      gameDuration,
      gameStartTime,
      appSessionId,
      gameSessionId,
      gameId,
      gameName,
      gameType,
      {},
      {},
      c1,
      categoryId
    )
  }


  fun saveEventJson(eventName: String, data: String) {
    val timestamp = System.currentTimeMillis() / 1000

    try {
      // Data that is not a JSON object makes this throw, and the exception is rethrown unchecked
      // to the caller.
      val json = JSONObject(data)

      // ASId and ts always overwrite any values already in data. prepareGenericAnalytics, by
      // contrast, keeps existing values.
      json.put("ASId", appSessionId)
      json.put("ts", timestamp)
      val trackedEvent = TrackedEvent(0L, "", 0L, "", "", "", "")

      trackedEvent.eventName = eventName
      trackedEvent.sessionId = appSessionId
      trackedEvent.pkSessionId = userId
      trackedEvent.subscriberId = subId
      trackedEvent.data = json.toString()

      // This returns before the row is stored, because the insert runs on a new Default-dispatcher
      // scope.
      CoroutineScope(Dispatchers.Default).launch {
        InsertJsonEventContinuation(this@AppTracker, trackedEvent).insert()
      }
    } catch (e: JSONException) {
      throw RuntimeException(e)
    }
  }

  fun markTourEnroll(gid: String, gn: String, tid: String) {
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "markTourEnroll: "
    )
    //send data Point
    val mainObject = JsonObject()
    mainObject.addProperty("ag", Build.MODEL)
    mainObject.addProperty("ty", eventType)
    // The same version string appears in every payload header in this class, so change them all
    // together.
    mainObject.addProperty("vr", "2.6.11")
    mainObject.addProperty("sid", subId)
    mainObject.addProperty("tysrc", MiniAppManager.utils.getSourceType())

    //array
    val content = JsonObject()
    content.addProperty("pst", "JN")
    content.addProperty("ASId", appSessionId)
    content.addProperty("tid", tid)
    content.addProperty("tmid", "")
    content.addProperty("gid", gid)
    content.addProperty("gmrtag", "a")
    content.addProperty("ts", System.currentTimeMillis() / 1000)
    content.addProperty("gn", gn)
    val trnmt = JsonArray()
    trnmt.add(content)
    mainObject.add("trnmt", trnmt)
    postGenericAnalytics(mainObject, NoOpBooleanAction)
  }


  fun markPageView(
    pageId: String?,
    catName: String? = "",
    serCatId: String? = "",
    refCatAll: String? = ""
  ) { // catname , catid , refcatall
    // dms only appears in the log line.
    val dms = 0L
    val timestamp = System.currentTimeMillis() / 1000 // TimeUnit in sec

    val pageViews = EventRecord()
    pageViews.setUserId(userId)
    pageViews.setPageViewCategory()
    pageViews.setPageId(pageId)
    pageViews.setCategoryId(serCatId)
    pageViews.setCategoryName(catName)
    pageViews.setDefaultDms()
    pageViews.setRefCatAll(refCatAll)
    pageViews.setTimestamp(timestamp)

    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "markPageView: ect=pv pid=$pageId cid=$serCatId cn=$catName dms=$dms rca=$refCatAll ts=$timestamp"
    )

    val mainObj = JsonObject()
    mainObj.addProperty("ect", "pv")// page view from sdk side "pv"

    if (!(pageId.isNullOrEmpty())) {
      mainObj.addProperty("pid", pageId)// page id
    }

    if (!(serCatId.isNullOrEmpty())) {
      mainObj.addProperty("cid", serCatId)// category id
    }

    if (!(catName.isNullOrEmpty())) {
      mainObj.addProperty("cn", catName) // category name
    }

    if (!(refCatAll.isNullOrEmpty())) {
      mainObj.addProperty("rca", refCatAll) // page root
    }

    if (timestamp != 0L) {
      mainObj.addProperty("ts", timestamp) // current timestamp in sec
    }

    // Any mode other than these three drops the event. "legacy" stores only the EventRecord, so
    // mainObj is unused in that branch.
    when (MiniAppManager.utils.getTrackingMode()) {
      "instant" -> {
        prepareGenericAnalytics("evan", mainObj.toString())
      }

      "legacy" -> {
        CoroutineScope(Dispatchers.Default).launch {
          InsertPageViewCoroutine(this@AppTracker, pageViews).insertPageView()
        }
      }

      "scheduled" -> {
        saveEventJson("evan", mainObj.toString())
      }
    }
  }

  fun markGameOpen(
    gameID: String,
    gameName: String,
    gameType: String,
    suffix: String,
    categoryId: String
  ) {
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "markGameOpen: "
    )
    this.gameId = gameID
    this.gameName = gameName
    this.gameType = gameType
    this.categoryId = categoryId
    gameStartTime = System.currentTimeMillis()
    // The random id makes each open a new game session; the suffix controls game-end sync in
    // syncDataGameSession.
    gameSessionId = UUID.randomUUID().toString() + suffix
    MiniAppManager.utils.setLastUserName(gameSessionId)
    gameSession.appSessionId = appSessionId
    gameSession.gameId = gameID
    gameSession.timestamp = gameStartTime
    gameSession.gameSessionId = gameSessionId
    gameSession.gameName = gameName
    gameSession.gameType = gameType
    gameSession.categoryId = categoryId

    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "markGameOpen: " + "gameID=" + gameID + " ot=" + gameStartTime + " ASId=" + appSessionId + " GSId=" + gameSessionId + " cid=" + categoryId
    )

    // The "GL" payload is posted before the local insert is queued, so it carries whatever score
    // and duration gameSession already holds.
    syncDataGameSession(gameSession, "GL")

    val vd = GameOpenAction(this)
    localStore.insertGameSession(gameSession, vd)


  }

  fun markClickEvent(
    ect: String,
    bid: String,
    slid: String,
    cid: String,
    gid: String,
    gn: String,
    c1: String,
    at: String
  ) {
    val timestamp = System.currentTimeMillis() / 1000

    val contestDetails = ClickEvent()
    contestDetails.setUserId(userId)
    contestDetails.setBannerId(bid)
    contestDetails.setEventCategory(ect)
    contestDetails.setSlotId(slid)
    contestDetails.setClickId(cid)
    contestDetails.setGroupId(gid)
    contestDetails.setGroupName(gn)
    contestDetails.setC1(c1)
    contestDetails.setAt(at)
    contestDetails.setTimestamp(timestamp)

    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "markClickEvent: ect=$ect bid=$bid slid=$slid cid=$cid gid=$gid gn=$gn c1=$c1 at=$at ts=$timestamp"
    )

    val mainObj = JsonObject()
    if (!ect.isEmpty()) {
      mainObj.addProperty("ect", ect)//Event category
    }

    if (!bid.isNullOrEmpty()) {
      mainObj.addProperty("bid", bid)//Banner id
    }

    if (!slid.isNullOrEmpty()) {
      mainObj.addProperty("slid", slid)// Slot id
    }

    if (!cid.isNullOrEmpty()) {
      mainObj.addProperty("cid", cid)// click id
    }

    if (!gid.isNullOrEmpty()) {
      mainObj.addProperty("gid", gid)// group id
    }

    if (!gn.isNullOrEmpty()) {
      mainObj.addProperty("gn", gn) // group name
    }

    if (!c1.isNullOrEmpty()) {
      mainObj.addProperty("c1", c1) // click category
    }

    if (!at.isNullOrEmpty()) {
      mainObj.addProperty("at", at)
    }
    if (timestamp != 0L) {
      mainObj.addProperty("ts", timestamp) // current timestamp in sec
    }

    // Any mode other than these three drops the event. "legacy" stores only contestDetails, so
    // mainObj is unused in that branch.
    when (MiniAppManager.utils.getTrackingMode()) {
      "instant" -> {
        prepareGenericAnalytics("evan", mainObj.toString())
      }

      "legacy" -> {
        CoroutineScope(Dispatchers.Default).launch {
          InsertClickEventTask(this@AppTracker, contestDetails).run()
        }
      }

      "scheduled" -> {
        saveEventJson("evan", mainObj.toString())
      }
    }
  }

  fun markAdEvent(
    adMethod: String?,
    adSpot: String?,
    errorCode: String?,
    timestamp: String?,
    callbackResponse: String?,
    packageName: String?,
    gameID: String?,
    adFormat: String?,
    gsId: String?,
    c1: String?,
    c2: String?
  ) {
    val ts = System.currentTimeMillis() / 1000
    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "markAdEvent() called with: adMethod = $adMethod, adSpot = $adSpot, errorCode = $errorCode, timestamp = $timestamp, callbackResponse = $callbackResponse, packageName = $packageName, gameID = $gameID, adFormat = $adFormat, gsId = $gsId, c1 = $c1, c2 = $c2"

    )

    val pvtDataJSONObject = JsonObject()

    if (ts != 0L) {
      pvtDataJSONObject.addProperty("ts", ts)
    }

    if (!adMethod.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("adm", adMethod)//ad method
    }

    if (!adSpot.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("adsp", adSpot)// ad spot
    }

    if (!errorCode.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("ec", errorCode)// error code
    }

    if (!callbackResponse.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("rsp", callbackResponse)// callback response
    }

    if (!packageName.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("pn", packageName)
    }

    if (!adFormat.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("adfr", adFormat) // ad format
    }

    if (!gsId.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("gsid", gsId)// game session id
    }

    if (appSessionId.isNotEmpty()) {
      pvtDataJSONObject.addProperty("asid", appSessionId)// appsession id
    }

    if (!c1.isNullOrEmpty()) {
      // c1 and c2 act only as presence flags: a non-empty c1 sends the literal "rca" and a
      // non-empty c2 sends an empty string. The timestamp and gameID arguments are only logged.
      pvtDataJSONObject.addProperty("c1", "rca")// cta click open
    }

    if (!c2.isNullOrEmpty()) {
      pvtDataJSONObject.addProperty("c2", "")
    }

    val jsonData = pvtDataJSONObject.toString()

    // Ad events are always stored for later sync, whatever the tracking mode.
    saveEventJson("ads", jsonData)
  }

  fun syncAllStringifiedEvents(
    groupedByEventName: LinkedHashMap<String?, MutableList<TrackedEvent>>,
    rawData: List<TrackedEvent>
  ) {
    // With nothing grouped, nothing is posted and the callback is never created.
    if (groupedByEventName.isEmpty()) return

    val mainObject = JsonObject()
    val objectKeysMap = mutableListOf<Long>()

    try {
      // Add basic info to the main object
      mainObject.addProperty("ag", Build.MODEL)
      // These header values are read fresh from MiniAppManager.utils, unlike syncData and
      // markTourEnroll, which use the cached fields.
      mainObject.addProperty("ty", MiniAppManager.utils.getEventType())
      mainObject.addProperty("tysrc", MiniAppManager.utils.getTypeSource())
      mainObject.addProperty("vr", "2.6.11")
      mainObject.addProperty("sid", MiniAppManager.utils.getSubId())

      // Loop through the events grouped by event name
      for ((adType, adEvents) in groupedByEventName) {
        MiniAppManager.utils.logMessage(
          Log.VERBOSE,
          "A_SDK_AppTracker",
          "syncAllStringifiedEvents: eventName: $adType"
        )

        // Ensure the event name key exists in mainObject
        if (!mainObject.has(adType)) {
          mainObject.add(adType, JsonArray())
        }

        for (adEvent in adEvents) {
          objectKeysMap.add(adEvent.id)

          // A null payload adds a JSON null to the array. A malformed payload throws Gson's
          // JsonSyntaxException, which the JSONException catch does not cover, so it reaches the
          // caller.
          val eventJsonObject =
            adEvent.data?.let { JsonParser.parseString(it).asJsonObject }


          mainObject.getAsJsonArray(adType).add(eventJsonObject)
          MiniAppManager.utils.logMessage(1, "A_SDK_AppTracker", adEvent.eventName.toString())
        }
      }

      MiniAppManager.utils.logMessage(
        Log.VERBOSE,
        "A_SDK_AppTracker",
        "prepareAndSyncStringifiedData: keyList for deletion: $objectKeysMap"
      )
      MiniAppManager.utils.logMessage(
        Log.VERBOSE,
        "A_SDK_AppTracker",
        "prepareAndSyncStringifiebludData: mainObject: $mainObject"
      )

      val objectKeysArr = objectKeysMap.toTypedArray()

      // rawData is passed on with the callback so the response handler gets the exact rows that
      // were sent.
      val callBack = StringifiedEventsSyncAction(this, rawData)
      postGenericAnalytics(mainObject, callBack)
    } catch (e: JSONException) {
      throw RuntimeException(e)
    }
  }

  fun prepareSyncDataGS(deleteTableData: Boolean) {


    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "prepareSyncDataGS: "
    )

    val callback = SessionSyncCallback(this)

    // The delete runs on its own coroutine once the query has read the sessions and handed them
    // to the sync, so no stored session is lost unsynced. gameDuration is cleared right away,
    // before either of them completes.
    localStore.queryGameSessions { sessions ->
      callback(sessions)
      CoroutineScope(Dispatchers.Default).launch {
        if (deleteTableData) {
          localStore.deleteAllGameSession()
        }

      }
    }
    gameDuration = 0L
  }

  /**
   * Marks the application as closed and calculates the total duration of the current app session.
   *
   * This method logs the closing of the app and calculates the total duration of the application
   * session (in seconds). The duration is computed as the difference between the time the app was
   * opened and the current time when the app is closed. It also updates the duration of the app
   * session in the local store.
   */
  fun markAppClose() {
    // Calculate the app duration in seconds
    appDurationSec = (System.currentTimeMillis() - appOpenTime) / 1000

    // Log the calculated app duration
    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "markAppClose: $appDurationSec"
    )

    // Update the app session duration in the local store asynchronously
    val callback = EnableFlagLambda(this)

    // The duration update is keyed by userId and is skipped while it is null.
    if (userId != null) {
      localStore.updateAppSessionDuration(userId!!.toLong(), appDurationSec, callback)
    }

    // Set stopwatch to non-running state
    stopWatch.setRunning(false)
  }

  /**
   * Clears the session database for a given primary key.
   * This method deletes both the click events and page views associated with the provided primary key.
   *
   * @param temp The primary key of the session to be cleared from the database.
   */
  fun clearSessionDb(temp: Long) {
    // Log the event of clearing the session database
    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "clearSessionDB for pk $temp"
    )

    // Delete all click events associated with the given primary key
    localStore.deleteClickEventsById(temp)

    // Delete all page views associated with the given primary key
    localStore.deletePageViewsById(temp)
  }

  fun syncData(gameSession: GameSession, ac: String?) {
    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "syncData: "
    )

    val mainObject = JsonObject()
    mainObject.addProperty("ag", Build.MODEL)
    mainObject.addProperty("ty", eventType)
    mainObject.addProperty("vr", "2.6.11")
    mainObject.addProperty("sid", subId)
    mainObject.addProperty("tysrc", MiniAppManager.utils.getSourceType())

    // gplay array
    val content = JsonObject()
    content.addProperty("ac", ac)
    content.addProperty("ASId", gameSession.appSessionId)
    content.addProperty("GSId", gameSession.gameSessionId)
    content.addProperty("scr", gameSession.score)
    content.addProperty("dt", gameSession.duration)
    content.addProperty("gid", gameSession.gameId)
    content.addProperty("GSId", gameSession.gameSessionId)
    content.addProperty("gn", gameSession.gameName)
    content.addProperty("gt", gameSession.gameType)

    val timestamp = gameSession.timestamp
    // Stored in ms and sent in seconds. A null timestamp is sent as JSON null.
    content.addProperty("ts", timestamp?.div(1000))

    val c1 = gameSession.c1
    if (c1 != null && c1.isNotEmpty()) {
      content.addProperty("c1", gameSession.c1)
    }
    val cid = gameSession.categoryId
    if (cid != null && cid.isNotEmpty()) {
      content.addProperty("cid", gameSession.categoryId)
    }

    var gplay = JsonArray()
    gplay.add(content)
    mainObject.add("gplay", gplay)
    val callBack = GameClickHandler(this, gameSession, ac)

    postGenericAnalytics(mainObject, callBack)
  }


  fun init(source: String) {

    this.source = source
    appOpenTime = (System.currentTimeMillis())
    // SessionInfo fields carry app-session values here: the game name holds the app session id,
    // the score holds the open time in ms, and the game id holds the source.
    appInfo.setGameName(appSessionId)
    MiniAppManager.utils.setLastGamerNameChanged(appSessionId)
    appInfo.setScore(appOpenTime)
    appInfo.setGameId(this.source)

    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "init: asid: $appSessionId , appOpenTime $appOpenTime"
    )
    //insert
    val a1 = InitKeyCallback(this)
    localStore.insertAppSession(appInfo, a1)
    active = true
    stopWatch.setRunning(true)
  }

  fun prepareGenericAnalytics(event: String, json: String) {
    MiniAppManager.utils.logMessage(
      Log.VERBOSE,
      "A_SDK_AppTracker",
      "prepareGenericAnalytics() called with: event = [$event], json = [$json]"
    )
    try {
      // An empty string sends nothing. A malformed string throws JsonSyntaxException, which the
      // JSONException catch does not handle.
      if (json.isNotEmpty()) {
        // create and fill object
        val mainObject = JsonObject()
        mainObject.addProperty("ag", Build.MODEL)
        mainObject.addProperty("ty", MiniAppManager.utils.getEventType())
        mainObject.addProperty("tysrc", MiniAppManager.utils.getTypeSource())
        mainObject.addProperty("vr", "2.6.11")
        mainObject.addProperty("sid", MiniAppManager.utils.getSubId())

        // get the json object and add it in array
        val content = JsonParser.parseString(json).asJsonObject
        // append ASID
        if (!content.has("ASId")) {
          content.addProperty("ASId", appSessionId)
        }
        // append ts
        if (!content.has("ts")) {
          content.addProperty("ts", System.currentTimeMillis() / 1000)
        }

        val array = JsonArray()
        array.add(content)

        // add the array under the event name
        mainObject.add(event, array)
        MiniAppManager.utils.logMessage(
          Log.VERBOSE,
          "A_SDK_AppTracker",
          "prepareGenericAnalytics: mainObject$mainObject"
        )
        // send data to the server
        postGenericAnalytics(mainObject, ignoreVisibilityChange)
      }
    } catch (e: JSONException) {
      MiniAppManager.utils.logMessage(
        0,
        "A_SDK_AppTracker",
        "exception prepareGenericAnalytics: " + e.message
      )
    }
  }

  /**
   * The app session id is left unchanged, so events keep the same ASId after a reset.
   */
  fun resetSessionCounters() {
    appOpenTime = 0L
    appDurationSec = 0L
    appInfo.setTimestamp(0L)
    appInfo.setScore(0L)
    appInfo.setGameName("")
    appInfo.duration = 0L
  }

  fun syncGameEnd(gameSession: GameSession) {
    syncDataGameSession(gameSession, "GE")
  }

  fun syncDataStatic(
    ag: String,
    ty: String,
    sid: String,
    session: JsonArray,
    rawDataToBeSynced: JsonArray
  ) {

    MiniAppManager.utils.logMessage(
      Log.VERBOSE, "A_SDK_AppTracker", "syncData: "
    )

    val mainObject = JsonObject()
    mainObject.addProperty("ag", ag)
    mainObject.addProperty("ty", ty)
    mainObject.addProperty("vr", "2.6.11")
    mainObject.addProperty("sid", sid)
    mainObject.addProperty("tysrc", MiniAppManager.utils.getSourceType())
    mainObject.add("session", session)

    // The config is applied only when one is present.
    if (MiniAppManager.getMiniAppConfig() != null) {
      MiniAppManager.getMiniAppConfig()?.applyTo(mainObject)
    }

    NetworkModule(context).getSecondaryService().postAnalyticsActivities(mainObject)
      .enqueue(SyncDataCallback2(rawDataToBeSynced, this@AppTracker) as retrofit2.Callback<JsonObject>)
  }


  companion object : SafeLazy<AppTracker>(::AppTracker)

}
