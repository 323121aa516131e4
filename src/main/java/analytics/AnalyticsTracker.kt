/*
 * Builds analytics events from user actions and playback, and hands them to one shared EventSink,
 * or to the video player view model for play logs. The sink sits in the object's only mutable
 * field, so setLoginSessionListener must run first. Until then every tracking method returns
 * without doing anything. Each method fills missing optional values with empty strings, stamps the
 * event with the current Unix time as whole seconds in text, and passes the data on. Only play
 * logs report an outcome, and that outcome is just logged.
 */
package analytics

import android.os.Build
import app.analytics.AnalyticsPlayLogsEventsData
import app.analytics.ClickEventAnalyticsData
import app.analytics.ClickEventData
import app.analytics.PageViewsEventData
import app.analytics2.EventSink
import app.model.ClaimsResponseData
import app.sdk.logging.Logger
import app.sdk.util.BaseUtils
import java.time.Instant
import video.player.viewmodel.VideoPlayerViewModel

object AnalyticsTracker {

    /**
     * Shared by all callers of this object and replaced on each set call; while null, events are
     * dropped silently.
     */
    private var loginSessionListener: EventSink? = null

    fun setLoginSessionListener(listener: EventSink) {
        this.loginSessionListener = listener
    }

    fun trackClickEvent(clickEventAnalyticsData: ClickEventAnalyticsData){
        loginSessionListener?.let {
            val buttonId:String = clickEventAnalyticsData.buttonId;
            val slotId:String = clickEventAnalyticsData.slotId ?: "";
            val categoryId:String = clickEventAnalyticsData.categoryId ?: "";
            val gameId:String = clickEventAnalyticsData.gameId ?: "";
            val gameName:String = clickEventAnalyticsData.gameName ?: "";
            val customField1:String = clickEventAnalyticsData.customField1 ?: "";
            // The session's userId is what goes into the event's sid position.
            val sid:String = it.getSessionInfo().userId;

            // Whole-second Unix time as text: Instant on API 26 and up, otherwise milliseconds
            // divided by 1000, so 5999 ms becomes "5".
            val ets: String;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ets = (Instant.now().epochSecond).toString();
            } else {
                ets = (System.currentTimeMillis() / 1000).toString();
            }

            it.addListener(
                ClickEventData("wclk", ets, buttonId, slotId, categoryId, gameId, gameName, sid, customField1 )
            );
        }
    }

    fun trackPageView(pageId: String, slotVal: String? = null, extraVal: String? = null){
        loginSessionListener?.let{
            val slot: String;
            val extra: String;
            val pid: String = pageId;
            // Null and empty values both become "", so the event never carries null.
            if(slotVal.isNullOrEmpty()){
                slot = ("");
            }else{
                slot = slotVal;
            }

            if(extraVal.isNullOrEmpty()){
                extra = "";
            }else{
                extra = extraVal;
            }

            val ets: String;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ets = (Instant.now().epochSecond).toString();
            } else {
                ets = (System.currentTimeMillis() / 1000).toString();
            }

            it.setCallback(
                PageViewsEventData("pv", pid, slot, extra, ets, "0")
            );
        }
    }

    fun sendPlayLogs(
        claimsResponseData: ClaimsResponseData,
        videoPlayerViewModel: VideoPlayerViewModel,
        actionType: String,
        playingTime: Long,
        streamingTime: Long,
        selectedQuality: String
    ){
        loginSessionListener?.let {
            var eid = actionType;
            var userId = it.getSessionInfo().userId;
            var appsessionId: String = it.appId;
            var sid = it.getSessionInfo().sid;
            var devtype = it.getSessionInfo().deviceType;
            var appversion = it.getSessionInfo().appVersion;
            var storfrontid = it.getSessionInfo().storefrontId;
            var ct:String;
            // Approved claims are reported as on-demand content, everything else as live
            if (claimsResponseData.statusV1.equals("approved", ignoreCase = true) && "live" != claimsResponseData.statusV1) {
                ct = "vod";
            }else{
                ct = "live";
            }
            val cid = claimsResponseData.claimId
            val cName = claimsResponseData.title
            var csName = claimsResponseData.signingChannel.name;
            // The name goes through BaseUtils.formatName only when both the category and its name
            // are present; otherwise "" is sent.
            var cgName: String = claimsResponseData.categoryName?.name?.let { name -> BaseUtils.formatName(name) } ?: "";

            val ets: String;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ets = (Instant.now().epochSecond).toString();
            } else {
                ets = (System.currentTimeMillis() / 1000).toString();
            }
            var et = ets;
            // Both seid and aid take the sink's appId, and smid repeats deviceType, so each of
            // these values appears twice in the payload.
            var seid = appsessionId;
            var psid = BaseUtils.getPlaySessionId();
            var dur = claimsResponseData.duration.toString();
            var atp = streamingTime.toString();
            var exp = "";
            var eplays:Long = playingTime;
            var vq = selectedQuality;
            var model = "DemoPlayerKit";
            var appv = "1.4.11"
            var dws = "cl";
            var lt = "";
            var sdcid = "";
            var smid = it.getSessionInfo().deviceType;
            var aid = it.appId;

            // Arguments are positional and many are Strings, so a reordered constructor would
            // still compile but mislabel fields.
            var analyticsPlayLogsEventsData = AnalyticsPlayLogsEventsData(userId, sid, devtype, appversion, storfrontid, eid, ct, eplays, cid, cName, csName, cgName, et, seid, psid, dur, atp, vq, model, appv,dws,lt,sdcid,smid,aid);
            videoPlayerViewModel.sendAnalyticsPlayLogsEvents(analyticsPlayLogsEventsData
            ) { isSuccess ->
                if (isSuccess) {
                    Logger.log("AnalyticsTracker_VPLogs", "SUCCESS $actionType to sendAnalyticsPlayLogsEvents")
                } else {
                    Logger.log("AnalyticsTracker_VPLogs", "ERROR while $actionType sendAnalyticsPlayLogsEvents")
                }
            }
        }
    }
}
