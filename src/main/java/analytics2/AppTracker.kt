/*
 * Records click, page and transaction events against a session row in a local database and later
 * posts them, with session start and end events, to a remote analytics API. init() stamps the
 * start second, inserts the session row and keeps its database key in primaryKey. The mark*
 * methods link each new event row to that key. markAppClose() stores the elapsed seconds and then
 * calls prepareSyncData(), which reads back the stored session and event rows, uploads them and
 * deletes them after a 200 response. primaryKey, appLaunchPending and sessionExists are read and
 * written from IO coroutines and network callbacks, and init() must run before the other methods
 * for appId, sessionStart and the key to hold real values.
 */
package analytics2

import android.content.Context
import android.os.Build
import app.session.AppSession
import app.session.ClickEvent
import app.session.ClickEvent2
import app.session.GamifyApiClient
import app.session.GeDatabaseHolder
import app.session.GeDbController
import app.session.TransactionEvent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.Platform
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionStore
import session.SessionStore.getValue
import session.SessionStore.log
import session.SingletonHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Holds the state of one app session. mContext is handed to the database controller, the API
 * client and every SessionStore lookup.
 */
class AppTracker(private val mContext: Context) {
    /**
     * Used by every log call here except the three DAO inserts, which log under the controller's
     * tag.
     */
    val tag = "GE_SDK_AppTracker"
    /**
     * A random UUID chosen once per tracker and never reassigned by any method here, so calling
     * init() again reuses the same value. It becomes the session row's sessionId and asid and
     * every event's asid.
     */
    private var appSessionId: String = UUID.randomUUID().toString()
    /**
     * Stays empty until init() runs, so events recorded before then carry an empty aid.
     */
    private var appId : String = ""

    private val dbController: GeDbController = GeDbController(mContext)
    /**
     * Database key of the session row inserted by init(), set in the insert callback. Each new
     * event row is linked to it, and prepareSyncData reads events back with it.
     */
    private var primaryKey: Long? = null
    /**
     * Set to true when a launch event is queued and to false when an ended session is found. The
     * response handler in sendAnalyticsEvents deletes rows only while it is false, and it reads
     * the value current when the response arrives, not the value at send time.
     */
    private var sessionExists : Boolean = false

    /**
     * primaryKey becomes 0 rather than null, so the primaryKey?.let branches in prepareSyncData
     * and markAppClose always run, using key 0 until init's insert callback supplies the real key.
     */
    init {
        primaryKey = 0
        sessionExists = false
        log(1,tag,"init asid:$appSessionId")
    }

    /**
     * Clears only the in-memory session. primaryKey, appSessionId and the stored rows are left as
     * they are. sessionStart is zeroed before it is copied into alt, so alt ends up as 0.
     */
    private fun resetSession() {
        sessionStart = 0
        sessionEnd = 0
        sessionData.apply {
            alt = sessionStart
            sessionId = ""
            aet = sessionEnd
        }
    }

    /**
     * Passes the constructor reference to SingletonHolder, so the tracker is built from a Context
     * through the companion.
     */
    companion object : SingletonHolder<AppTracker, Context>(::AppTracker)

    /**
     * Epoch seconds captured by init(). markAppClose subtracts it from the current second to get
     * the session length.
     */
    private var sessionStart: Long = 0
    /**
     * Holds the elapsed seconds computed by markAppClose, not a clock time. For example, a start
     * of 1000 and a close at second 1090 give 90.
     */
    private var sessionEnd: Long = 0
    /**
     * A single AppSession reused across sessions. init() fills it in and inserts it, and
     * resetSession() clears it.
     */
    private val sessionData = AppSession()
    private var source = ""
    private var pageName =""
    /**
     * Starts true and is set true again by each init(). The first prepareSyncData afterwards
     * queues exactly one launch event and clears it.
     */
    private var appLaunchPending =true

    /**
     * Turns the stored click rows of one session into JSON objects keyed by the server's short
     * names. The result is an empty array when the DAO returns null or no rows, and the caller
     * then skips the upload.
     */
    private suspend fun prepareClickEvents(sessionPrimaryKey: Long):JsonArray{
        val eventsArray = JsonArray()
        // The result may be null, so both the size log and the loop use safe calls.
        val events = dbController.getClickEventsById(sessionPrimaryKey)
        events?.let {
            log(1, tag,"prepareClickEvents: events size ${events.size}") }
        events?.forEach { event ->
            val eventObject = JsonObject().apply {
                addProperty("bid", event.bid)
                addProperty("aid", event.aid)
                addProperty("ts", event.ts)
                addProperty("ect", event.ect)
                addProperty("src", event.src)
                addProperty("sdv", event.sdv)
                addProperty("san", event.san)
                addProperty("sav", event.sav)
                addProperty("pf", event.pf)
                addProperty("asid", event.asid)
                addProperty("cpid", event.cpid)
                addProperty("pcid", event.pcid)
                addProperty("bid", event.bid)
                addProperty("pgid", event.pgid)
                addProperty("cny", event.cny)
                addProperty("loc", event.loc)
                addProperty("dvc", event.dvc)
                addProperty("atyn", event.atyn)
                addProperty("atyf", event.atyf)
                addProperty("usrb", event.usrb)
                addProperty("pctp", event.pctp)
                addProperty("mxlt", event.mxlt)
                addProperty("atmp", event.atmp)
                addProperty("bpid", event.bpid)
                addProperty("bpfr", event.bpfr)
                addProperty("vr", event.vr)
                addProperty("tysrc", event.tysrc)
            }
            eventsArray.add(eventObject)
        }
        return eventsArray
    }

    /**
     * Same pattern as prepareClickEvents, for the page-event rows linked to the session key.
     */
    private suspend fun preparePageEvents(sessionPrimaryKey: Long):JsonArray{
        val eventsArray = JsonArray()
        val events = dbController.getPageEventsById(sessionPrimaryKey)
        events?.let { log(1, tag,"preparePageEvents: events size ${events.size}") }
        events?.forEach { event ->
            val eventObject = JsonObject().apply {
                // ClickEvent2 keeps long property names. They are mapped back here to the same
                // short keys markPageEvent uses.
                addProperty("aid", event.appId)
                addProperty("ts", event.timestamp)
                addProperty("ect", event.eventCategory)
                addProperty("src", event.source)
                addProperty("sdv", event.sdkVersion)
                addProperty("san", event.sdkName)
                addProperty("sav", event.sdkAppVersion)
                addProperty("pf", event.platform)
                addProperty("asid", event.appSessionId)
                addProperty("lipg", event.pageGroupLink)
                addProperty("bpid", event.bundlePageId)
                addProperty("bpfr", event.bundlePageFrom)
                addProperty("vr", event.version)
                addProperty("tysrc", event.typeSource)
            }
            eventsArray.add(eventObject)
        }
        return eventsArray
    }

    /**
     * Same pattern again, for transaction rows linked to the session key.
     */
    private suspend fun prepareTransactionEvents(sessionPrimaryKey: Long):JsonArray{
        val eventsArray = JsonArray()
        val events = dbController.getTransactionEventsById(sessionPrimaryKey)
        events?.let { log(1, tag,"prepareTransactionEvents: events size ${events.size}") }
        events?.forEach { event ->
            val eventObject = JsonObject().apply {
                addProperty("aid", event.aid)
                addProperty("ts", event.ts)
                addProperty("ect", event.ect)
                addProperty("src", event.src)
                addProperty("sdv", event.sdv)
                addProperty("san", event.san)
                addProperty("sav", event.sav)
                addProperty("pf", event.pf)
                addProperty("asid", event.asid)
                // campaignId and placementId come from the cpid and pcid arguments of
                // markTransactionEvent, so these keys round-trip to the names that method
                // received.
                addProperty("cpid", event.campaignId)
                addProperty("pcid", event.placementId)
                addProperty("pgid", event.pgid)
                addProperty("dvc", event.dvc)
                addProperty("cny", event.cny)
                addProperty("amt", event.amount)
                addProperty("sln", event.sessionLength)
                addProperty("csln", event.clickSessionLength)
                addProperty("bpid", event.bannerId)
                addProperty("bpfr", event.bannerFrom)
                addProperty("vr", event.version)
                addProperty("tysrc", event.trafficSource)
            }
            eventsArray.add(eventObject)
        }
        return eventsArray
    }

    /**
     * Posts openEvents under "analytics_events". closeEvents are not part of the payload. They are
     * logged and, after a 200 response, used to find the rows to delete.
     */
    private fun sendAnalyticsEvents(openEvents: JsonArray, closeEvents: JsonArray) {
        val payload = JsonObject().apply {
            add("analytics_events", openEvents)
        }
        log(1,tag,"analytics_events2=== "+closeEvents)
        getValue(mContext, SessionStore.UserSession, "s")
        GamifyApiClient(mContext).apiService
            .postAnalyticsEvents(payload)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    log(1, tag, "onResponse: ${response.code()}")
                    // Only an exact 200 starts cleanup. Any other code, or a failure, leaves the
                    // session and event rows stored, so the next prepareSyncData reads them again.
                    if (response.code() == 200)
                    {
                        closeEvents.forEach {
                            // sessionExists is checked once per element at callback time, so a
                            // launch event queued by a later sync turns the deletions off.
                            if (!sessionExists) {
                                // alt must be present and numeric, or asLong throws inside the
                                // callback. asid is read with toString(), so the logged value
                                // keeps its JSON quotes.
                                val alt: Long = it.asJsonObject["alt"].asLong
                                val asid: String = it.asJsonObject["asid"].toString()
                                // The session row is removed by its alt value, and its event rows
                                // are then removed by the pkASID key stored with the close event.
                                dbController.deleteByOt(alt)
                                log(1, tag, "onResponse: removed asid $asid ot:$alt")
                                clearSessionDB(it.asJsonObject["pkASID"].asLong)
                            }
                        }
                    }

                }

                // Nothing is deleted on failure, so the same sessions are rebuilt and sent on the
                // next sync.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    log(1, tag, "onFailure: ${t.message}")
                    t.printStackTrace()
                }
            })
    }

    /**
     * Does all its work in a new IO coroutine and returns at once. The network calls it starts are
     * only enqueued, so the reset for toEnd runs without waiting for their responses.
     */
    fun prepareSyncData(toEnd: Boolean){
        CoroutineScope(Dispatchers.IO).launch {
            var allSessionEvents: List<AppSession>?
            allSessionEvents = dbController.getAllSessions()
            val openEvents = JsonArray()
            val closeEvents = JsonArray()
            // Queues one start event for the current session, with aet and dur fixed at 0. If
            // init() has not run, alt here is 0 and aid is empty.
            if(appLaunchPending) {
                sessionExists = true
                log(1, tag, " app launch  isExists$sessionExists")
                log(
                    1,
                    tag,
                    " app launch  subscriber id${SessionStore.subscriberId}"
                )
                val eventObject = JsonObject()
                eventObject.addProperty("aid",appId)
                eventObject.addProperty("ect", "ge_sssn")
                eventObject.addProperty("src", "sdk")
                eventObject.addProperty("sdv", SessionStore.versionName)
                eventObject.addProperty("san", SessionStore.appName)
                eventObject.addProperty("pf", if (Platform.isAndroid()) "Android" else "IOS")
                eventObject.addProperty("asid", appSessionId)
                eventObject.addProperty("alt", sessionStart)
                eventObject.addProperty("aet", 0L)
                eventObject.addProperty("dur", 0L)
                eventObject.addProperty("dvc", Build.MODEL)
                openEvents.add(eventObject)
                appLaunchPending = false
            }
            // The three event arrays are built only when the session list is non-null, and only
            // for the current primaryKey. Events stored under other sessions' keys are not read
            // here.
            allSessionEvents?.let {
                val clickEventsArray:JsonArray? = primaryKey?.let { it1 ->
                    prepareClickEvents(
                        it1
                    )
                }
                val pageEventsArray = primaryKey?.let { it1 ->
                    preparePageEvents(
                        it1
                    )
                }
                val transactionEventsArray = primaryKey?.let { it1 ->
                    prepareTransactionEvents(
                        it1
                    )
                }
                // An empty array means nothing is posted. These uploads do not delete rows on
                // success, since deletion happens only in sendAnalyticsEvents' response handler.
                if(clickEventsArray!=null && clickEventsArray.size()>0) {
                    val payload = JsonObject().apply {
                        add("analytics_events", clickEventsArray)
                    }
                    uploadClickEvents(payload)
                }
                if(pageEventsArray!=null && pageEventsArray.size()>0) {
                    val payload = JsonObject().apply {
                        add("analytics_events", pageEventsArray)
                    }
                    uploadSessionEvents(payload)
                }
                if(transactionEventsArray!=null && transactionEventsArray.size()>0) {
                    val payload = JsonObject().apply {
                        add("analytics_events", transactionEventsArray)
                    }
                    uploadPageEvents(payload)
                }
                    it.forEach { session ->
                        //rules for session end
                    val dur = session.dur
                    // Every stored session needs a non-null dur, or dur!! throws and the coroutine
                    // ends before anything is sent. Only sessions with a positive duration produce
                    // events.
                    if (dur!! > 0) {
                        // Cleared so that the 200 handler deletes the rows of the sessions
                        // gathered here.
                        sessionExists = false
                        log(1, tag, " app launch  isExists false$sessionExists")
                        val id = session.id
                        val asid = session.asid
                        val alt = session.alt
                        val aet = session.aet
                        log(1,tag,"all sessions: id $id,ASId:$asid,alt:$alt,aet:$aet")
                        // Goes to openEvents and is therefore part of the posted payload.
                        val eventObject = JsonObject()
                        eventObject.addProperty("aid", appId)
                        eventObject.addProperty("ect", "ge_sssn")
                        eventObject.addProperty("src", "sdk")
                        eventObject.addProperty("sdv", "")
                        eventObject.addProperty("san", SessionStore.appName)
                        eventObject.addProperty("pf", if (Platform.isAndroid()) "Android" else "IOS")
                        eventObject.addProperty("asid", session.asid)
                        eventObject.addProperty("alt", session.alt)
                        eventObject.addProperty("aet", session.aet)
                        eventObject.addProperty("dur", session.dur)
                        eventObject.addProperty("dvc", Build.MODEL)
                        eventObject.addProperty("bp_id", SessionStore.bp_id)
                        eventObject.addProperty("bpfr", SessionStore.bpfr)
                        eventObject.addProperty("vr", SessionStore.videoId)
                        eventObject.addProperty("tysrc", SessionStore.ref)
                        openEvents.add(eventObject)
                        // Goes to closeEvents and is never posted. It exists to carry alt and
                        // pkASID to the cleanup in sendAnalyticsEvents.
                        val endEventObject = JsonObject()
                        endEventObject.addProperty("aid", appId)
                        endEventObject.addProperty("ect", "ge_sssn")
                        endEventObject.addProperty("src", "sdk")
                        endEventObject.addProperty("sdv", "")
                        endEventObject.addProperty("san", SessionStore.appName)
                        endEventObject.addProperty("pf", if (Platform.isAndroid()) "Android" else "IOS")
                        endEventObject.addProperty("asid", session.asid)
                        endEventObject.addProperty("alt", session.alt)
                        endEventObject.addProperty("aet", session.aet)
                        eventObject.addProperty("dur", session.dur)
                        endEventObject.addProperty("dvc", Build.MODEL)
                        // The session's database id. The response handler passes it to
                        // clearSessionDB.
                        endEventObject.addProperty("pkASID", session.id)
                        eventObject.addProperty("bp_id", SessionStore.bp_id)
                        eventObject.addProperty("bpfr", SessionStore.bpfr)
                        eventObject.addProperty("vr", SessionStore.videoId)
                        eventObject.addProperty("tysrc", SessionStore.ref)
                        closeEvents.add(endEventObject)
                    }
                }
            }
            // Each ended session adds one object to both arrays, so closeEvents is empty whenever
            // openEvents is. Cleanup therefore never needs a separate send.
            if (openEvents.size() > 0) {
                sendAnalyticsEvents(openEvents, closeEvents)
            }
            // markAppClose passes true, so the in-memory start and end are zeroed once the sends
            // are enqueued.
            if (toEnd) {
                resetSession()
            }
        }
    }
    /**
     * Removes the click, page and transaction rows linked to one session key but not the session
     * row itself, which deleteByOt removes. It is called from the network callback.
     */
    fun clearSessionDB(sessionPrimaryKey: Long) {
        log(1, tag, "clearSessionDB for pk $sessionPrimaryKey")
        dbController.deleteClickEvents(sessionPrimaryKey)
        dbController.deletePageEvents(sessionPrimaryKey)
        dbController.deleteTransactionEvents(sessionPrimaryKey)
    }


    /**
     * Must run before the mark* methods and markAppClose. It sets appId, sessionStart and, through
     * the insert callback, primaryKey.
     */
    fun init(source:String) {
        // The in-memory subscriber id is preferred. The stored value is read only when that id is
        // empty.
        appId = SessionStore.subscriberId
        if(appId.isEmpty())
            appId = getValue(mContext, SessionStore.SubscriberIdKey, "s").toString()
        // Capture launch details and insert into DB
        sessionStart = System.currentTimeMillis() / 1000
        val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ")
        val dateStart =  Date(sessionStart)
        val startTime = dateFormat.format(dateStart)
        val timestampStart: Long = dateFormat.parse(startTime)!!.time / 1000
        // sessionId and asid both receive the tracker's UUID, alt the start second and src the
        // caller's argument.
        sessionData.apply {
            sessionId = appSessionId
            asid = appSessionId
            alt = sessionStart
            this.src = source
        }
        log(1,tag,"init: asid: $appSessionId , appOpenTime $timestampStart")
        // The insert is asynchronous. Until its callback runs, events are still linked to the
        // previous value of primaryKey, which is 0 for a new tracker or the last session's key
        // after a repeat init().
        dbController.insertSessionAsync(sessionData) { pk ->
            // Store the primary key
            primaryKey = pk
            log(1, tag, "init: primary key $primaryKey")
        }
        // Lets the next prepareSyncData emit a fresh launch event for this session.
        appLaunchPending = true
    }

    /**
     * Stores the elapsed seconds for the current key and starts a sync that also resets the
     * in-memory session. primaryKey is never null after construction, so this always runs, against
     * key 0 if init's insert has not returned yet.
     */
    fun markAppClose(){
            // Current second minus start second. For example, 1090 - 1000 = 90.
            sessionEnd = System.currentTimeMillis() / 1000-sessionStart
            log(1,tag,"markAppClose: $sessionEnd")
            // Store the session end in DB
            primaryKey?.let {
                dbController.updateSessionEndAsync(it, sessionEnd) {
                    // The callback is executed once the update is complete
                    prepareSyncData(true)
                }
            }
    }

    /**
     * Snapshots appId, appSessionId and the SessionStore values at the moment of the call, builds
     * a ClickEvent linked to primaryKey and writes it on a background coroutine.
     */
    fun markClickEvent(ect: String,
                       sdv: String,
                       sav: String,
                       cpid: String,
                       bid: String,
                       pcid: String,
                       pgid: String,
                       cny: String,
                       atyn: String,
                       atyf: Int,
                       usrb: Int,
                       pctp: String,
                       mxlt: Int,
                       atmp: Int) {

        // Seconds, matching the unit of sessionStart and the ts of the other event types.
        val ts = System.currentTimeMillis() / 1000
        val pf = if (Platform.isAndroid()) "Android" else "IOS"
        val asid = appSessionId
        val aid = appId
        val san = SessionStore.appName
        val dvc = Build.MODEL.toString()
         val tysrc = SessionStore.ref
        val vr = SessionStore.videoId
        val bpid = SessionStore.bp_id
        val bpfr = SessionStore.bpfr

        val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ")
        val currentDate = Date(ts)
        var dateString = dateFormat.format(currentDate)
        dateFormat.parse(dateString)
        // pkSessionId is what prepareClickEvents later queries by, so the row is only sent with
        // the session whose key was current here.
        val clickEvent = ClickEvent().apply {
            pkSessionId = this@AppTracker.primaryKey
            this.aid = aid
            this.ts = ts
            this.ect = ect
            setSrcSdk()
            this.sdv = sdv
            this.san = san
            this.sav = sav
            this.pf = pf
            this.asid = asid
            this.cpid = cpid
            this.bid = bid
            this.pcid = pcid
            this.pgid = pgid
            clearLoc()
            this.dvc = dvc
            this.atyn = atyn
            this.atyf = atyf
            this.usrb = usrb
            this.pctp = pctp
            this.mxlt = mxlt
            this.atmp = atmp
            this.cny = cny
            this.bpid = bpid
            this.bpfr = bpfr
            this.tysrc = tysrc
            this.vr = vr
        }
        log(1,tag,"markClickEvent: ".plus("aid=$aid").plus(" ts=$dateString")
            .plus(" ect=$ect").plus(" src=sdk").plus(" sdv=$sdv")
            .plus(" san=$san").plus(" sav=$sav")
            .plus(" pf=$pf").plus(" asid=$asid").plus(" cpid=$cpid").plus(" bid=$bid")
            .plus(" pcid=$pcid").plus(" pgid=$pgid").plus(" cny=$cny").plus(" loc=")
            .plus(" dvc=$dvc").plus(" atyn=$atyn").plus(" atyf=$atyf").plus(" usrb=$usrb")
            .plus(" bpid=$bpid").plus(" bpfr=$bpfr").plus(" tysrc=$tysrc").plus(" vr=$vr"))
        val clickEventObject = JsonObject()
        clickEventObject.apply {

            addProperty("bid", clickEvent.bid)
            addProperty("aid", clickEvent.aid)
            addProperty("ts", clickEvent.ts)
            addProperty("ect", clickEvent.ect)
            addProperty("src", clickEvent.src)
            addProperty("sdv", clickEvent.sdv)
            addProperty("san", clickEvent.san)
            addProperty("sav", clickEvent.sav)
            addProperty("pf", clickEvent.pf)
            addProperty("asid", clickEvent.asid)
            addProperty("cpid", clickEvent.cpid)
            addProperty("pcid", clickEvent.pcid)
            addProperty("bid", clickEvent.bid)
            addProperty("pgid", clickEvent.pgid)
            addProperty("cny", clickEvent.cny)
            addProperty("loc", clickEvent.loc)
            addProperty("dvc", clickEvent.dvc)
            addProperty("atyn", clickEvent.atyn)
            addProperty("atyf", clickEvent.atyf)
            addProperty("usrb", clickEvent.usrb)
            addProperty("pctp", clickEvent.pctp)
            addProperty("mxlt", clickEvent.mxlt)
            addProperty("atmp", clickEvent.atmp)
            addProperty("bpid", clickEvent.bpid)
            addProperty("bpfr", clickEvent.bpfr)
            addProperty("tysrc", clickEvent.tysrc)
            addProperty("vr", clickEvent.vr)
        }
        // The method returns before the row is written, so a sync started immediately afterwards
        // may not include this event.
        CoroutineScope(Dispatchers.IO).launch {
            log(1, "GE_SDK_DBController", "insertClickEvent: ")
            // Create the shared database holder on first use, under getInstance's lock
            GeDatabaseHolder.getInstance(mContext)
            // If the holder, its database or the DAO is null, the safe calls skip the insert
            // without any error.
            GeDatabaseHolder.instance?.database?.getClickEventDao()?.insert(clickEvent)
        }
    }



    /**
     * Page events are stored as ClickEvent2 rows, linked to the session through sessionId =
     * primaryKey.
     */
    // The transaction screen's names for a click event and a page event.
    fun trackEvent(ect: String, sdv: String, sav: String, cpid: String, bid: String, pcid: String, pgid: String,
                   cny: String, atyn: String, atyf: Int, usrb: Int, pctp: String, mxlt: Int, atmp: Int) {
        // Forwards every argument unchanged, in the same order.
        markClickEvent(ect, sdv, sav, cpid, bid, pcid, pgid, cny, atyn, atyf, usrb, pctp, mxlt, atmp)
    }

    fun trackClickEvent(ect: String, sdv: String, sav: String, lipg: String) {
        markPageEvent(ect, sdv, sav, lipg)
    }

    fun markPageEvent(ect: String,
                      sdv: String,
                      sav: String,
                      lipg: String) {

        // Same snapshot of session and SessionStore values as markClickEvent, taken at call time.
        val ts = System.currentTimeMillis() / 1000
        val pf = if (Platform.isAndroid()) "Android" else "IOS"
        val asid = appSessionId
        val aid = appId
        val san = SessionStore.appName
        val tysrc = SessionStore.ref
        val vr = SessionStore.videoId
        val bpid = SessionStore.bp_id
        val bpfr = SessionStore.bpfr

        val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ")
        val currentDate = Date(ts)
        var dateString = dateFormat.format(currentDate)
        dateFormat.parse(dateString)

        // Fields are set under ClickEvent2's long names. preparePageEvents maps them back to the
        // short keys.
        val pageEvent = ClickEvent2().apply {
            sessionId = this@AppTracker.primaryKey
            this.appId = aid
            this.timestamp = ts
            this.eventCategory = ect
            markSourceAsSdk()
            this.sdkVersion = sdv
            this.sdkName = san
            this.sdkAppVersion = sav
            this.platform = pf
            this.appSessionId = asid
            this.pageGroupLink = lipg
            this.bundlePageId = bpid
            this.bundlePageFrom = bpfr
            this.version = vr
            this.typeSource = tysrc
        }

        log(1,tag,"markPageEvent: "
            .plus("aid=$aid").plus(" ts=$dateString")
            .plus(" ect=$ect").plus(" src=sdk").plus(" sdv=$sdv")
            .plus(" san=$san").plus(" sav=$sav")
            .plus(" pf=$pf").plus(" asid=$asid").plus(" lipg=$lipg")
            .plus(" bpid=$bpid").plus(" bpfr=$bpfr")
            .plus(" tysrc=$tysrc").plus(" vr=$vr")
        )
        val pageEventObject = JsonObject().apply {
            addProperty("aid", pageEvent.appId)
            addProperty("ts", pageEvent.timestamp)
            addProperty("ect", pageEvent.eventCategory)
            addProperty("src", pageEvent.source)
            addProperty("sdv", pageEvent.sdkVersion)
            addProperty("san", pageEvent.sdkName)
            addProperty("sav", pageEvent.sdkAppVersion)
            addProperty("pf", pageEvent.platform)
            addProperty("asid", pageEvent.appSessionId)
            addProperty("lipg", pageEvent.pageGroupLink)
            addProperty("bpid", pageEvent.bundlePageId)
            addProperty("bpfr", pageEvent.bundlePageFrom)
            addProperty("tysrc", pageEvent.typeSource)
            addProperty("vr", pageEvent.version)
        }
        // Written asynchronously, just as for click events. A null holder, database or DAO skips
        // the insert.
        CoroutineScope(Dispatchers.IO).launch {
            log(1, "GE_SDK_DBController", "insertPageEvent: ")
            // Create the shared database holder on first use, under getInstance's lock
            GeDatabaseHolder.getInstance(mContext)
            GeDatabaseHolder.instance?.database?.getPageEventDao()?.insert(pageEvent)
        }
    }

    /**
     * Builds a TransactionEvent linked to primaryKey and writes it on a background coroutine. The
     * three Int arguments are passed to the constructor, while every other field is set in apply.
     */
    fun markTransactionEvent(ect: String,
                             sdv: String,
                             sav: String,
                             pgid: String,
                             cny: String,
                             amount: Int,
                             sessionLength: Int,
                             clickSessionLength: Int,
                             cpid: String,
                             pcid: String)
    {

        val ts = System.currentTimeMillis() / 1000
        val pf = if (Platform.isAndroid()) "Android" else "IOS"
        val asid = appSessionId
        val aid = appId
        val san = SessionStore.appName
        val tysrc = SessionStore.ref
        val vr = SessionStore.videoId
        val bpid = SessionStore.bp_id
        val bpfr = SessionStore.bpfr

        val dateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ")
        val currentDate = Date(ts)
        var dateString = dateFormat.format(currentDate)
        dateFormat.parse(dateString)
        // amount, sessionLength and clickSessionLength are final, so only the constructor sets them.
        val transactionEvent = TransactionEvent(0L, 0L, "", 0L, "", "", "", "", "", "", "", "", "", "", "",
            amount, sessionLength, clickSessionLength, "", "", "", "", 0, "").apply {
            // prepareTransactionEvents reads rows back by this key, so only the session whose key
            // is current here will send this event.
            pkSessionId = this@AppTracker.primaryKey
            this.aid = aid
            this.ts = ts
            this.ect = ect
            setSrcToSdk()
            this.sdv = sdv
            this.san = san
            this.sav = sav
            this.pf = pf
            this.asid = asid
            this.pgid = pgid
            // cpid and pcid are kept as campaignId and placementId and mapped back to the short
            // keys on upload.
            this.campaignId = cpid
            this.placementId = pcid
            clearLoc()
            clearDvc()
            this.cny = cny
            this.bannerId = bpid
            this.bannerFrom = bpfr
            this.trafficSource = tysrc
            this.version = vr
        }

        log(1,tag,"markTransactionEvent: ".plus("aid=$aid")
            .plus(" ts=$dateString").plus(" ect=$ect").plus(" src=sdk")
            .plus(" sdv=$sdv").plus(" san=$san").plus(" sav=$sav").plus(" pf=$pf")
            .plus(" asid=$asid").plus(" cpid=$cpid").plus(" pcid=$pcid")
            .plus(" pgid=$pgid").plus(" cny=$cny").plus(" loc=").plus(" dvc=")
            .plus(" bpid=$bpid").plus(" bpfr=$bpfr").plus(" tysrc=$tysrc").plus(" vr=$vr")
        )
        val transactionEventObject = JsonObject()
        transactionEventObject.apply {
            addProperty("aid", transactionEvent.aid)
            addProperty("ts", transactionEvent.ts)
            addProperty("ect", transactionEvent.ect)
            addProperty("src", transactionEvent.src)
            addProperty("sdv", transactionEvent.sdv)
            addProperty("san", transactionEvent.san)
            addProperty("sav", transactionEvent.sav)
            addProperty("pf", transactionEvent.pf)
            addProperty("asid", transactionEvent.asid)
            addProperty("cpid", transactionEvent.campaignId)
            addProperty("pcid", transactionEvent.placementId)
            addProperty("pgid", transactionEvent.pgid)
            addProperty("dvc", transactionEvent.dvc)
            addProperty("cny", transactionEvent.cny)
            addProperty("amt", transactionEvent.amount)
            addProperty("sln", transactionEvent.sessionLength)
            addProperty("csln", transactionEvent.clickSessionLength)
            addProperty("bpid", transactionEvent.bannerId)
            addProperty("bpfr", transactionEvent.bannerFrom)
            addProperty("tysrc", transactionEvent.trafficSource)
            addProperty("vr", transactionEvent.version)
        }
        // Asynchronous insert, as in the other mark methods. It is skipped without error if any
        // link in the holder chain is null.
        CoroutineScope(Dispatchers.IO).launch {
            log(1, "GE_SDK_DBController", "insertTransactionEvent: ")
            // Create the shared database holder on first use, under getInstance's lock
            GeDatabaseHolder.getInstance(mContext)
            GeDatabaseHolder.instance?.database?.getTransactionEventDao()
                ?.insert(transactionEvent)
        }
    }

    /**
     * Enqueues a POST of the given payload. The response code is only logged, and no row is
     * deleted or retried here.
     */
    fun uploadClickEvents(session: JsonObject) {
        getValue(mContext, SessionStore.UserSession, "s")
        GamifyApiClient(mContext).apiService
            .postClickEvents(session)
            .enqueue(object : Callback<Void> {

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    log(1, tag, "onResponse: ${response.code()}")

                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    log(1, tag, "onFailure: ${t.message}")
                    t.printStackTrace()
                }

            })
    }
    /**
     * Enqueues a POST through postSessionEvents. As with uploadClickEvents, the outcome is only
     * logged.
     */
    fun uploadSessionEvents(session: JsonObject) {
        getValue(mContext, SessionStore.UserSession, "s")
        GamifyApiClient(mContext).apiService
            .postSessionEvents(session)
            .enqueue(object : Callback<Void> {

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    log(1, tag, "onResponse: ${response.code()}")

                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    log(1, tag, "onFailure: ${t.message}")
                    t.printStackTrace()
                }

            })
    }
    /**
     * Enqueues a POST through postPageEvents. The outcome is only logged, and stored rows are not
     * touched.
     */
    fun uploadPageEvents(session: JsonObject) {
        getValue(mContext, SessionStore.UserSession, "s")
        GamifyApiClient(mContext).apiService
            .postPageEvents(session)
            .enqueue(object : Callback<Void> {

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    log(1, tag, "onResponse: ${response.code()}")

                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    log(1, tag, "onFailure: ${t.message}")
                    t.printStackTrace()
                }

            })
    }

}
