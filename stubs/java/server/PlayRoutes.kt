// Stand-in for the games gateway's play and crowns routes that GamesRoutes does not serve (the gateway can't be had):
// the web pages the app opens (HTML5 games on play.orbitplay.example, the fantasy and store pages; files in
// stubs/data/play/pages/<host>/<path>), the game-play records the app
// posts to game-plays/, and the crowns requests of account/jio_coins/ (the 7-day scratch-card streak, the rewarded
// video's limit and reward, the crown ledger). Reward amounts come from stubs/data/play/rewards.json and the ledger
// before the run from ledger.json. A credit is added to GamesRoutes' balance, so the balance the app reads there moves
// with it; claims, streak days and ledger rows are kept in memory for the server's life. The account balance request
// (ACCOUNT_BALANCE) is left to GamesRoutes, so this Routes goes before it in the server's list.
package server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The streak's day stamps, as the earn-crowns screen reads them (day first). */
private val DAY_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")

private val PAGE_HOSTS = setOf("play.orbitplay.example", "fantasy.orbitplay.example", "store.orbitplay.example")

class PlayRoutes(private val games: GamesRoutes, private val data: File = File(StandInServer.data, "play")) : Routes {

    private val rewards = JSONObject(File(data, "rewards.json").readText())
    private val scratch = rewards.getJSONObject("scratch_card")
    private val video = rewards.getJSONObject("video")

    /** The form fields of each game-play the app posted, in order. */
    val gamePlays = mutableListOf<Map<String, String>>()

    /** The crown ledger, newest first. */
    val ledger: MutableList<JSONObject> = JSONObject(File(data, "ledger.json").readText()).getJSONArray("entries")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it) }.toMutableList() }

    /** The days a scratch card was claimed on, in order: the streak. */
    val streakDays = mutableListOf<LocalDate>()

    /** Rewarded videos credited per day. */
    val videos = mutableMapOf<LocalDate, Int>()

    override fun handle(call: RouteCall): MockResponse? = synchronized(games) {
        when {
            call.host in PAGE_HOSTS -> page(call)
            !call.host.endsWith("gateway.orbitplay.example") -> null
            call.method == "POST" && call.path == "/game-plays/" -> gamePlay(call)
            call.method == "POST" && call.path == "/account/jio_coins/" -> coins(call)
            else -> null
        }
    }

    private fun page(call: RouteCall): MockResponse? {
        val file = File(data, "pages/" + call.host + call.path)
        return if (file.isFile) MockResponse().setHeader("Content-Type", "text/html").setBody(file.readText()) else null
    }

    private fun gamePlay(call: RouteCall): MockResponse {
        gamePlays += call.body.split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        return json(call, """{"status":"success"}""")
    }

    private fun coins(call: RouteCall): MockResponse? {
        val buffer = JSONObject(call.body).optJSONObject("buffer") ?: return null
        val body = buffer.optJSONObject("Body") ?: JSONObject()
        val answer = when (buffer.optString("request_type")) {
            "GET_REWARD_STREAK" -> streak().let { JSONObject().put("streak", JSONObject().put("curr_streak_length", streakDays.size).put("curr_streak", it)) }
            "GET_MAXIMUM_REWARD_VALUE" -> JSONObject().put("policy_id", video.getString("policy_id"))
                .put("max_reward_value", crowns(video.getInt("crowns")))
                .put("frequency", JSONObject().put("frequency_per_interval", video.getInt("per_day")).put("interval_type", "DAILY"))
            "REWARD_ACCOUNT" -> reward(body.optString("policy_id"))
            "FETCH_USER_LEDGER" -> {
                val from = body.optInt("start_Index", 1).coerceAtLeast(1)
                val to = body.optInt("end_Index", from + 9).coerceAtMost(ledger.size)
                val page = if (from <= to) ledger.subList(from - 1, to) else emptyList()
                JSONObject().put("number_of_entries", ledger.size).put("ledger_entries", JSONArray(page.mapIndexed { i, it ->
                    JSONObject().put("app", "games").put("policy_id", it.getString("policy_id"))
                        .put("activity_type", it.getString("activity_type"))
                        .put("policy_description", it.getJSONArray("policy_description")).put("txn_index", from + i)
                        .put("txn_amount", crowns(it.getInt("amount"))).put("transaction_type", it.getString("transaction_type"))
                        .put("timestamp", it.getString("timestamp"))
                }))
            }
            else -> return null
        }
        return json(call, JSONObject().put("status", "success")
            .put("responseBuffer", JSONObject().put("statuscode", "200").put("body", answer)).toString())
    }

    /** The current streak: the days claimed in a row up to yesterday or today, then the rest of the 7 days. */
    private fun streak(): JSONArray {
        val today = LocalDate.now()
        if (streakDays.isNotEmpty() && streakDays.last().isBefore(today.minusDays(1))) streakDays.clear()
        val prizes = scratch.getJSONArray("prizes")
        val max = scratch.getJSONArray("max")
        return JSONArray((0 until prizes.length()).map { day ->
            val claimed = streakDays.getOrNull(day)
            JSONObject().put("is_claimed", claimed != null).put("max_reward_value", crowns(max.getInt(day)))
                .put("value", JSONArray().put(JSONObject().put("value", if (claimed != null) prizes.getInt(day) else 0)))
                .put("timestamp", (claimed ?: today.plusDays((day - streakDays.size).toLong())).atTime(9, 0).format(DAY_TIME))
        })
    }

    /** Credits a scratch card (once a day, the streak day's prize) or a rewarded video (up to per_day a day). */
    private fun reward(policy: String): JSONObject {
        val today = LocalDate.now()
        val amount: Int
        val refused: String?
        when (policy) {
            scratch.getString("policy_id") -> {
                streak()
                refused = if (streakDays.lastOrNull() == today) "Task completed and reward claimed" else null
                amount = scratch.getJSONArray("prizes").getInt(streakDays.size % 7)
                if (refused == null) streakDays += today
            }
            video.getString("policy_id") -> {
                val watched = videos[today] ?: 0
                refused = if (watched >= video.getInt("per_day")) "MAX_LIMIT_REACHED_FOR_EVENT" else null
                amount = video.getInt("crowns")
                if (refused == null) videos[today] = watched + 1
            }
            else -> { refused = "policy $policy is not live"; amount = 0 }
        }
        if (refused == null) {
            games.balances["Crowns"] = (games.balances["Crowns"] ?: 0) + amount
            ledger.add(0, JSONObject().put("policy_id", policy).put("activity_type", "REWARD")
                .put("policy_description", JSONArray().put(if (policy == video.getString("policy_id")) "Video reward" else "Scratch card reward"))
                .put("transaction_type", "Cr").put("amount", amount)
                .put("timestamp", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)))
        }
        val body = JSONObject().put("policy_id", policy).put("is_reward_success", refused == null)
            .put("total_balance", crowns(games.balances["Crowns"] ?: 0))
        if (refused != null) body.put("failure_reason", refused)
        return body
    }

    private fun crowns(value: Int) = JSONArray().put(JSONObject().put("currency_type", "Crowns").put("currency_value", value))
}
