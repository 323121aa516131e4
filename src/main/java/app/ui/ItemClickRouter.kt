/*
 * Turns a tap on one entry of a MainResponseItem into an analytics click event plus a navigation
 * call. For slider-type items the entry's actionType picks the target: game play, game details,
 * category list, template page, external or in-app web page, deeplink or slider list. Most
 * branches log the click with a 1-based position. Other item types go to game play when opened
 * from a tab, or to game details otherwise. Exceptions in the category, promo and internal-link
 * branches are caught and logged rather than thrown.
 */
package app.ui

import android.content.Context
import app.ads.StringIds
import app.util.DeeplinkJobs
import app.util.Navigator
import navigation.Utils

object ItemClickRouter {
    /**
     * Reads BaseItemViewHolder.TAG on each access, so log lines from here carry the same tag as
     * the view holders.
     */
    val TAG get() = BaseItemViewHolder.TAG

    /**
     * position indexes mainObject.details and is looked up before any try block, so an
     * out-of-range index throws to the caller. The event reports position + 1, so the first entry
     * is logged as "1". fromTab only matters when the item type is not slider.
     */
    fun handleItemClick(
        appTracker: AppTracker,
        context: Context,
        mainObject: MainResponseItem,
        position: Int,
        fromTab: Boolean
    ) {
        val item = mainObject.details.get(position)
        if (mainObject.type == "slider") {
            // An actionType not listed here falls to the empty else branch, where nothing is
            // logged and no screen opens.
            when (item.actionType) {
                "game_launch" -> if (item.platform == "HTML") {
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.id,
                        item.title,
                        "",
                        item.actionType
                    )
                    Navigator.toGamePlay(context, item.id, item.clickUrl, item.orientation, item.image, item.title)
                } else if (item.platform == "CLOUD") {
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.id,
                        item.title,
                        "",
                        item.actionType
                    )
                    Navigator.toGameDetails(context, item.id, "sa")
                }

                "jgsnode", "game_category" -> try {
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.id,
                        item.title,
                        "",
                        item.actionType
                    )
                    if (item.clickUrl.isNotEmpty()) {
                        // Backslashes are stripped before parsing, so an escaped value such as
                        // page?c\_id=5 or a\/b reads as page?c_id=5 or a/b.
                        val url: String = item.clickUrl.replace("\\", "")
                        var eRefId = 0
                        var cId: String = Utils.getQueryParameter(url, "c_id") ?: ""

                        var recom: String = Utils.getQueryParameter(url, "recom") ?: ""


                        // The category screen opens only when c_id or recom is present, so a URL
                        // with neither is logged as a click but goes nowhere. An eref_id that is
                        // missing or not an integer falls back to 0.
                        if (cId.isNotEmpty() || recom.isNotEmpty()) {
                            val fdata: String =
                                Utils.getQueryParameter(url, "fdata") ?: ""
                            val gId: String = Utils.getQueryParameter(url, "gid") ?: ""
                            eRefId =
                                Utils.getQueryParameter(url, "eref_id")?.toIntOrNull() ?: 0


                            Navigator
                                .toGameCategory(context, cId, eRefId, "", "", null, gId, recom, fdata, null)
                        }
                    }
                } catch (e: Exception) {
                    Utils.logMessage(
                        0,
                        ItemClickRouter.TAG,
                        "exception gameCategory, jgsnode: " + e.message
                    )
                }



                "template" -> {

                    // The template, link and intent branches put the click URL in the event's id
                    // slot instead of item.id.
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.clickUrl,
                        item.title,
                        "",
                        item.actionType
                    )

                    // The template screen is opened by the item's elementId, not its id.
                    Navigator.toTidActivity(context, item.elementId.toString(), item.title)
                }

                "ext_link" -> {
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.clickUrl,
                        item.title,
                        "",
                        item.actionType
                    )

                    Navigator.toAnywhere(context, item.clickUrl)
                }

                "intent" -> {
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.clickUrl,
                        item.title,
                        "",
                        item.actionType
                    )
                    // A click URL containing 7301 opens the join-tournament bottom sheet, and
                    // every other intent URL is passed to DeeplinkJobs.
                    if (item.clickUrl.contains("7301")) {
                        Navigator.showJoinTournamentBottomSheet(context)

                    } else {
                        DeeplinkJobs.Companion.getInstance(context).handleUrl(item.clickUrl)
                    }
                }

                "game_detail" -> {
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.id,
                        item.title,
                        "",
                        item.actionType
                    )

                    Navigator.toGameDetails(context, item.id, "sa")
                }

                "webview" -> {
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.clickEventAction),
                        (position + 1).toString(),
                        mainObject.elementId,
                        item.clickUrl,
                        item.title,
                        "",
                        item.actionType
                    )

                    Navigator.toWebPage2(context, item.clickUrl, item.title, false)
                }

                "slider_promo" -> try {
                    // Unlike the other branches, this event uses the promo action string and
                    // leaves position, id and title empty.
                    appTracker.markClickEvent(
                        context.getString(StringIds.clickEventCategory),
                        context.getString(StringIds.sliderPromoAction),
                        "",
                        mainObject.elementId,
                        "",
                        "",
                        "",
                        item.actionType
                    )

                    if (item.clickUrl.isNotEmpty()) {
                        // A slider_id that is missing or not numeric becomes 0, which is still
                        // passed on as "0".
                        val sliderId: Int =
                            Utils.getQueryParameter(
                                item.clickUrl,
                                "slider_id"
                            )?.toIntOrNull() ?: 0
                        Navigator.toSliderList(context, sliderId.toString(), "")
                    }
                    // Utils.setReady(false) runs even when the click URL is empty and no list
                    // opens.
                    Utils.setReady(false)
                } catch (e: Exception) {
                    Utils.logMessage(
                        0,
                        ItemClickRouter.TAG,
                        "exception " + item.actionType + ": " + e.message
                    )
                }

                "int_link" -> try {
                    // Only the first ";"-separated cookie pair is used, and its value becomes the
                    // session id. For example, "sid=abc; x=1" gives ["sid", "abc"].
                    val cookies: String = (Utils.getDataFromSP(
                        context,
                        Utils.getCookieKey(),
                        Utils.PrefType.STRING
                    ) ?: "").toString()

                    val arrOfStr: MutableList<String> = cookies.split(";").toMutableList()

                    val mode: String?
                    run {
                        // Mode is dark only when Utils.isFirstRun() returns true, and light for
                        // false or null.
                        mode = if (Utils.isFirstRun() == true) "dark" else "light"
                    }
                    // split never returns an empty list, so the guard that matters is the size
                    // check below. It skips both the event and the navigation when the first pair
                    // has no "=".
                    if (!arrOfStr.isEmpty()) {
                        val sessionId: MutableList<String> = arrOfStr.get(0).split("=").toMutableList()
                        if (sessionId.size > 1) {
                            appTracker.markClickEvent(
                                context.getString(StringIds.clickEventCategory),
                                context.getString(StringIds.clickEventAction),
                                (position + 1).toString(),
                                mainObject.elementId,
                                item.clickUrl,
                                item.title,
                                "",
                                item.actionType
                            )

                            // For click URL "/page", cookie "sid=abc" and light mode, this builds
                            // "/page?sessionid=abc&mode=light&devicetype=mobile".
                            val url: String = item.clickUrl + "?sessionid=" + sessionId.get(1) + "&mode=" + mode + "&devicetype=mobile"

                            // The session id is left out of the log
                            Utils.logMessage(
                                0,
                                "TAG",
                                "final url: " + item.clickUrl + "?sessionid=<hidden>&mode=" + mode + "&devicetype=mobile"
                            )
                            Navigator.toWebPage2(context, url, item.title, false)
                        }
                    }
                } catch (e: Exception) {
                    Utils.logMessage(
                        0,
                        ItemClickRouter.TAG,
                        "exception " + item.actionType + ": " + e.message
                    )
                }

                else -> {}
            }
        } else if (fromTab) {


            // Tab clicks log a localized tab action name and open the game player directly,
            // without the details screen.
            appTracker.markClickEvent(
                context.getString(StringIds.clickEventCategory),
                Utils.getLocalizedName(
                    context,
                    context.getString(StringIds.tabClickAction),
                    ""
                ),
                (position + 1).toString(),
                mainObject.elementId,
                item.id,
                item.title,
                "",
                item.actionType
            )
            Navigator
                .toGamePlay(context, item.id, item.clickUrl, item.orientation, item.image, item.title)
        } else {
            // All other non-slider items log a normal click and open game details with the same
            // "sa" argument used in the slider branches.
            appTracker.markClickEvent(
                context.getString(StringIds.clickEventCategory),
                context.getString(StringIds.clickEventAction),
                (position + 1).toString(),
                mainObject.elementId,
                item.id,
                item.title,
                "",
                item.actionType
            )

            Navigator.toGameDetails(context, item.id, "sa")
        }
    }
}
