/*
 * Turns deeplinks into screen navigation. handleUrl reads query parameters from a URL, copies only
 * the ones a given aId needs into a fresh JSONObject and passes it to route. route reads those
 * keys back, fills defaults and calls the matching Navigator method. Jobs can also be held as
 * JSON: enqueue pushes one onto a stack, and a later resolvePending call routes only the newest
 * job's "data" object and drops the rest. An aId that handleUrl does not list, or that route has
 * no branch for, leads to no navigation.
 */
package app.util

import android.content.Context
import android.net.Uri
import app.ui.SafeLazy
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Stack

/**
 * Every navigation in route is started with the context passed to this constructor.
 */
class DeeplinkJobs(
    private var context: Context
) {
    companion object: SafeLazy<DeeplinkJobs>(::DeeplinkJobs)

    private val tag = "DeeplinkJobs"
    /**
     * Last in, first out: resolvePending acts on the top job only and then empties the stack.
     */
    private val jobStack = Stack<JSONObject>()

    /**
     * Each field starts at a default and is replaced only when jsonObject has that key, so a null
     * jsonObject leaves aId empty and ends in the empty else branch. fromSource matters only for
     * 2002: resolvePending passes "resolve", and handleUrl leaves the default.
     */
    @Throws(UnsupportedEncodingException::class, JSONException::class)
    private fun route(jsonObject: JSONObject?, fromSource: String? = "urlResolver") {
        val utils = MiniAppManager.utils
        var aId = ""
        var gameId = ""
        var gameName = ""
        var iconUrl = ""
        var cn = ""
        // This default of "1" is what toTournamentTier receives when no gType key is present.
        var gType = "1"
        var link = ""
        var mId = ""
        var tId = ""
        var ccode = ""
        var spType = ""
        var rCode = ""
        var utm_src = ""
        var utm_med = ""
        var utm_cmp = ""
        var brand = ""
        // Defaults to "0", so case 5000's toInt gives 0 when eref_id is absent. A non-numeric
        // value makes toInt throw NumberFormatException out of route.
        var erefId = "0"
        var recom = ""
        var setTab = "0"
        var data = JSONObject()

        // The first key present wins: aId, then aid, then code.
        if (jsonObject?.has("aId") == true) {
            aId = jsonObject.getString("aId")
        } else if (jsonObject?.has("aid") == true) {
            aId = jsonObject.getString("aid")
        } else if (jsonObject?.has("code") == true) {
            aId = jsonObject.getString("code")
        }

        // These three checks run in turn, so the last key present wins: id over catId over gameId.
        // For {"gameId":"5","id":"9"}, gameId ends as "9".
        if (jsonObject?.has("gameId") == true) {
            gameId = jsonObject.getString("gameId")
        }

        if (jsonObject?.has("catId") == true) {
            gameId = jsonObject.getString("catId")
        }

        if (jsonObject?.has("id") == true) {
            gameId = jsonObject.getString("id")
        }

        if (jsonObject?.has("icon") == true) {
            iconUrl = jsonObject.getString("icon")
        }

        if (jsonObject?.has("setTab") == true) {
            setTab = jsonObject.getString("setTab")
        }

        if (jsonObject?.has("cn") == true) {
            cn = jsonObject.getString("cn")
        }

        if (jsonObject?.has("gType") == true) {
            gType = jsonObject.getString("gType")
        }

        if (jsonObject?.has("link") == true) {
            link = jsonObject.getString("link")
        }

        if (jsonObject?.has("gameName") == true) {
            gameName = jsonObject.getString("gameName")
        }

        if (jsonObject?.has("mId") == true) {
            mId = jsonObject.getString("mId")
        }

        if (jsonObject?.has("ccode") == true) {
            ccode = jsonObject.getString("ccode")
        }

        if (jsonObject?.has("tId") == true) {
            tId = jsonObject.getString("tId")
        }

        if (jsonObject?.has("spType") == true) {
            spType = jsonObject.getString("spType")
        }

        if (jsonObject?.has("rCode") == true) {
            rCode = jsonObject.getString("rCode")
        }

        if (jsonObject?.has("utm_src") == true) {
            utm_src = jsonObject.getString("utm_src")
        }

        if (jsonObject?.has("utm_med") == true) {
            utm_med = jsonObject.getString("utm_med")
        }

        if (jsonObject?.has("utm_cmp") == true) {
            utm_cmp = jsonObject.getString("utm_cmp")
        }

        if (jsonObject?.has("brand") == true) {
            brand = jsonObject.getString("brand")
        }

        if (jsonObject?.has("eref_id") == true) {
            erefId = jsonObject.getString("eref_id")
        }

        if (jsonObject?.has("recom") == true) {
            recom = jsonObject.getString("recom")
        }

        // getJSONObject throws JSONException when "data" holds something other than an object.
        // Otherwise data stays an empty object.
        if (jsonObject?.has("data") == true) {
            data = jsonObject.getJSONObject("data")
        }

        when (aId) {
            "1" -> {
                Navigator.toJGHome(context)
            }
            "1010" -> {
                Navigator.toGamePlay(context, gameId, "", 0, iconUrl, gameName)
            }
            "2000" -> {
                Navigator.toTidActivity(context, "176", "Showcase")
            }
            "2001" -> {
                Navigator.toWallet(context)
            }
            "2002" -> {
                // resolvePending has already unwrapped the job's "data", so the routed object
                // itself holds the user fields. For URL jobs they sit under "data", which is still
                // the empty default when the URL supplied none.
                if (fromSource == "resolve")
                utils.setUserJson(jsonObject) else
                utils.setUserJson(data)

                Navigator.toWatchActivity(context)
            }
            "2003" -> {
                Navigator.toArena(context)
            }
            "2005" -> {
                Navigator.toTidActivity(context, "178", "Cloud")
            }
            "3000" -> {
                Navigator.toGameLobby(context, gameId, "")
            }
            "4100" -> {
                Navigator.toGameStore(context)
            }
            "4300" -> {
                // When isTv9 returns true, the crown and redeem entries do nothing.
                if (!utils.isTv9()) {
                    Navigator.toAppEconomyCrown(context)
                }
            }
            "4310", "4320" -> {
                if (!utils.isTv9()) {
                    utils.setVisible(true)
                    // The redeem tab is chosen from aId alone: 4310 opens "0" and 4320 opens "1".
                    Navigator.toRedeem(context, if (aId == "4310") "0" else "1")
                }
            }
            "4400" -> {
                Navigator.toSearch(context, "g_hm_srh_kw")
            }
            "4500" -> {
                Navigator.toESportsActivity(context)
            }
            "4501" -> {
                Navigator.toMarketPlace(context, brand)
            }
            "5000" -> {
                // gameId comes from the id/catId/gameId keys. erefId is 0 unless eref_id is given,
                // and gType is "1" unless gType is given.
                Navigator.toTournamentTier(context, gameId, erefId.toInt(), cn, "", gType, recom = recom)
            }
            "5001" -> {
                Navigator.toSliderList(context, gameId, cn)
            }
            "5500" -> {
                Navigator.toRewards(context)
            }
            "5501", "5502", "5505" -> {
                // Builds a query string with code first and each non-empty field appended after
                // Uri.encode. Example: aId 5502, mId "a b" and tId "7" give
                // "code=5502&mId=a%20b&tId=7".
                var param = "code=$aId"

                if (mId.isNotEmpty()) {
                    param = "$param&mId=${Uri.encode(mId)}"
                }

                if (tId.isNotEmpty()) {
                    param = "$param&tId=${Uri.encode(tId)}"
                }

                if (rCode.isNotEmpty()) {
                    param = "$param&rCode=${Uri.encode(rCode)}"
                }

                if (ccode.isNotEmpty()) {
                    param = "$param&ccode=${Uri.encode(ccode)}"
                }

                if (spType.isNotEmpty()) {
                    param = "$param&spType=${Uri.encode(spType)}"
                }

                if (utm_src.isNotEmpty()) {
                    param = "$param&utm_src=${Uri.encode(utm_src)}"
                }

                if (utm_med.isNotEmpty()) {
                    param = "$param&utm_med=${Uri.encode(utm_med)}"
                }

                if (utm_cmp.isNotEmpty()) {
                    param = "$param&utm_cmp=${Uri.encode(utm_cmp)}"
                }

                Navigator.toFantasyActivity(context, param)
            }
            "5610" -> {
                Navigator.toArenaDetails(context, gameId)
            }
            "6400", "7301" -> {
                if (link.isNotEmpty()) {
                    // The share URL carries aId=6400 for both 6400 and 7301. The link is encoded,
                    // so "x&y" becomes "x%26y" and cannot split the query.
                    val finalUrl = utils.getShareUrl() + "aId=6400&link=${Uri.encode(link)}"
                    Navigator.toTournamentDetails(context, link, finalUrl, "", false)
                } else {
                    // Without a link, both ids open the join-tournament sheet instead of a detail
                    // page.
                    Navigator.showJoinTournamentBottomSheet(context)
                }
            }
            "7000" -> {
                try {
                    // Decodes the name once, undoing the encoding handleUrl applies. If the
                    // gameName key is missing, getString throws, and the catch below logs it.
                    val decodedName: String = URLDecoder.decode(jsonObject?.getString("gameName") ?: "", "UTF-8")
                    if (decodedName.isNotEmpty())
                    // An empty name skips navigation. gameId.toInt throws on a non-numeric id, and
                    // that also ends in the log below.
                    Navigator.toMiniGame(context, decodedName, gameId.toInt())
                } catch (e: Exception) {
                    utils.logMessage(0, "DeeplinkJobs", "exception, DL 7000: ${e.message}")
                }
            }
            "7001" -> {
                Navigator.toGameDetail(context, gameId, isFromDeeplink = true, isTournament = false)
            }
            "7002" -> {
                Navigator.toGameDetail(context, gameId, isFromDeeplink = true, isTournament = true, tId = tId)
            }
            "7101" -> {
                Navigator.toArenaViewAll(context, gameId, cn)
            }
            "7102" -> {
                Navigator.toArenaChallengeViewAll(context, gameId, cn, "", "", "", "", true)
            }
            "7103" -> {
                Navigator.toGameInfo(context, gameId, isFromDeeplink = true)
            }
            "7201" -> {
                Navigator.toMyTournament(context,0)
            }
            "7202" -> {
                Navigator.toMyTournament(context,1)
            }
            "7302" -> {
                Navigator.toAllLeaderboards(context)
            }
            "20002" -> {
                // cn arrives decoded: both handleUrl and sendUrlEvent read it with getQueryParameter.
                Navigator.toTidActivity(context, gameId, cn)
            }
            else -> {

            }
        }
    }

    /**
     * Nothing runs until resolvePending. The job needs a "data" object, because only that part is
     * routed.
     */
    fun enqueue(data: JSONObject) {
        jobStack.push(data)
    }

    /**
     * Only the newest job is popped and routed, and clear then drops every older one, so of
     * several enqueued jobs only the last navigates. If reading "data" or routing throws, clear is
     * skipped and the older jobs remain.
     */
    fun resolvePending() {
        val utils = MiniAppManager.utils
        utils.logMessage(3,tag, "deeplink job isNotEmpty: ${!jobStack.isEmpty()}")
        if (!jobStack.isEmpty()) {
            val jsonObject = jobStack.pop()
            utils.logMessage(0,"TAG", "deeplink jsonObject: $jsonObject")
            route(jsonObject?.getJSONObject("data"), "resolve")
            jobStack.clear()
        }
    }

    /**
     * Absent or empty parameters keep their defaults. getQueryParameter returns decoded values, so
     * route receives plain strings and only encodes again where it builds URLs.
     */
    fun handleUrl(url: String?) {
        val uri = Uri.parse(url)
        var aId = ""
        var gameId = ""
        var iconUrl = ""
        var cn = ""
        var gType = "1"
        var link = ""
        var mId = ""
        var tId = ""
        var ccode = ""
        var spType = ""
        var rCode = ""
        var utm_src = ""
        var utm_med = ""
        var utm_cmp = ""
        var brand = ""
        var setTab = "0"
        val utils = MiniAppManager.utils
        utils.logMessage(3,tag, "url: $url")

        // aId falls back to code. Unlike route, this method does not check aid.
        if (!uri.getQueryParameter("aId").isNullOrEmpty()) {
            aId = "${uri.getQueryParameter("aId")}"
        } else if (!uri.getQueryParameter("code").isNullOrEmpty()) {
            aId = "${uri.getQueryParameter("code")}"
        }

        // The precedence matches route: id beats catId, which beats gameId. For ?catId=3&id=8,
        // gameId is "8".
        if (!uri.getQueryParameter("gameId").isNullOrEmpty()) {
            gameId = "${uri.getQueryParameter("gameId")}"
        }

        if (!uri.getQueryParameter("catId").isNullOrEmpty()) {
            gameId = "${uri.getQueryParameter("catId")}"
        }

        if (!uri.getQueryParameter("id").isNullOrEmpty()) {
            gameId = "${uri.getQueryParameter("id")}"
        }

        if (!uri.getQueryParameter("setTab").isNullOrEmpty()) {
            setTab = "${uri.getQueryParameter("setTab")}"
        }

        if (!uri.getQueryParameter("cn").isNullOrEmpty()) {
            cn = "${uri.getQueryParameter("cn")}"
        }

        if (!uri.getQueryParameter("gType").isNullOrEmpty()) {
            gType = "${uri.getQueryParameter("gType")}"
        }

        if (!uri.getQueryParameter("link").isNullOrEmpty()) {
            link = "${uri.getQueryParameter("link")}"
        }

        if (!uri.getQueryParameter("mId").isNullOrEmpty()) {
            mId = "${uri.getQueryParameter("mId")}"
        }

        if (!uri.getQueryParameter("rCode").isNullOrEmpty()) {
            rCode = "${uri.getQueryParameter("rCode")}"
        }

        if (!uri.getQueryParameter("tId").isNullOrEmpty()) {
            tId = "${uri.getQueryParameter("tId")}"
        }

        if (!uri.getQueryParameter("ccode").isNullOrEmpty()) {
            ccode = "${uri.getQueryParameter("ccode")}"
        }

        if (!uri.getQueryParameter("spType").isNullOrEmpty()) {
            spType = "${uri.getQueryParameter("spType")}"
        }

        if (!uri.getQueryParameter("utm_src").isNullOrEmpty()) {
            utm_src = "${uri.getQueryParameter("utm_src")}"
        }

        if (!uri.getQueryParameter("utm_med").isNullOrEmpty()) {
            utm_med = "${uri.getQueryParameter("utm_med")}"
        }

        if (!uri.getQueryParameter("utm_cmp").isNullOrEmpty()) {
            utm_cmp = "${uri.getQueryParameter("utm_cmp")}"
        }

        if (!uri.getQueryParameter("icon").isNullOrEmpty()) {
            iconUrl = "${uri.getQueryParameter("icon")}"
        }

        if (!uri.getQueryParameter("brand").isNullOrEmpty()) {
            brand = "${uri.getQueryParameter("brand")}"
        }

        // Each branch sends only the keys route reads for that aId. aIds not listed here, such as
        // 7002 or 7103, reach the empty else branch even though route has cases for them.
        when (aId) {
            "2001", "2003", "4100",
            "4300", "4330", "4400",
            "4500", "5500", "7201",
            "7202", "7302" -> {
                // These pages take no parameters, so only aId is passed.
                val data = JSONObject()
                data.put("aId", aId)
                route(data)
            }

            "4310" -> {
                val data = JSONObject()
                data.put("aId", aId)
                data.put("setTab", "0")
                route(data)
            }

            "4320" -> {
                val data = JSONObject()
                data.put("aId", aId)
                data.put("setTab", "1")
                route(data)
            }

            "1010", "3000" -> {
                // No gameName is sent, so toGamePlay receives route's empty default name.
                val jsonObject = JSONObject()
                jsonObject.put("aId", aId)
                jsonObject.put("gameId", gameId)
                jsonObject.put("icon", iconUrl)
                route(jsonObject)
            }
            "2002" -> {
                // Every query parameter of the url is passed on under "data"
                val parsedUri = Uri.parse(url)
                val jsonObject = JSONObject()
                val data = JSONObject()
                // Every parameter is copied, including aId itself. For a repeated name,
                // getQueryParameter keeps only the first value. Example: ?aId=2002&room=5 gives
                // data {"aId":"2002","room":"5"}, which route stores with setUserJson.
                for (name in parsedUri.queryParameterNames) {
                    val value = uri.getQueryParameter(name)
                    if (value != null) {
                        data.put(name, value)
                    }
                }
                jsonObject.put("aId", aId)
                // An empty data object is left out, and route then uses its own empty default.
                if (data.length() != 0) {
                    jsonObject.put("data", data)
                }
                route(jsonObject)
            }
            "5501", "5502", "5505" -> {
                // Only non-empty fields are copied. This matches route's isNotEmpty checks before
                // it encodes the fields into the query string.
                val data = JSONObject()
                data.put("aId", aId)

                if (mId.isNotEmpty()) {
                    data.put("mId", mId)
                }

                if (ccode.isNotEmpty()) {
                    data.put("ccode", ccode)
                }

                if (spType.isNotEmpty()) {
                    data.put("spType", spType)
                }

                if (tId.isNotEmpty()) {
                    data.put("tId", tId)
                }

                if (rCode.isNotEmpty()) {
                    data.put("rCode", rCode)
                }

                if (utm_src.isNotEmpty()) {
                    data.put("utm_src", utm_src)
                }

                if (utm_med.isNotEmpty()) {
                    data.put("utm_med", utm_med)
                }

                if (utm_cmp.isNotEmpty()) {
                    data.put("utm_cmp", utm_cmp)
                }

                route(data)
            }
            "6400", "7301" -> {
                val data = JSONObject()
                data.put("aId", aId)

                // Leaving out an absent link makes route show the join sheet.
                if (link.isNotEmpty()) {
                    data.put("link", link)
                }

                route(data)
            }
            "5000" -> {
                val data = JSONObject()
                data.put("aId", aId)
                // Sent as id, which route reads into gameId. eref_id is never sent from a URL, so
                // route passes 0.
                data.put("id", gameId)
                data.put("cn", cn)
                data.put("gType", gType)
                route(data)
            }
            "5001" -> {
                val data = JSONObject()
                data.put("aId", aId)
                data.put("id", gameId)
                data.put("cn", cn)
                route(data)
            }
            "4501" -> {
                val data = JSONObject()
                data.put("aId", aId)
                data.put("brand", brand)
                route(data)
            }
            "7101" -> {
                val data = JSONObject()
                data.put("aId", aId)
                data.put("cn", cn)
                // Sent as catId. route reads it into gameId because no id key is present.
                data.put("catId", gameId)
                route(data)
            }
            "7000" -> {
                // getQueryParameter has decoded the name once; it is encoded again because route
                // decodes it, so "A+B" or "100%" arrive there unchanged.
                val encodedName = try {
                    URLEncoder.encode(uri.getQueryParameter("gameName") ?: "", "UTF-8")
                } catch (e: Exception) {
                    utils.logMessage(0,"DeeplinkJobs", "exception, DL 7000: ${e.message}")
                    ""
                }
                val data = JSONObject()
                data.put("aId", aId)
                data.put("id", gameId)
                data.put("gameName", encodedName)
                route(data)
            }
            "7001" -> {
                // 7001 needs only the game id. route opens the game detail marked as coming from a
                // deeplink and not as a tournament.
                val data = JSONObject()
                data.put("aId", aId)
                data.put("id", gameId)
                route(data)
            }
            "20002" -> {
                val data = JSONObject()
                data.put("aId", aId)
                data.put("id", gameId)
                data.put("cn", cn)
                route(data)
            }
            else -> {
            }
        }
    }
}
