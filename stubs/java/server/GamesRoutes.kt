// Stand-in for the games SDK's backends at start (they can't be had): the games gateway (sign-in, home templates, game
// master, coin balance, favourites, last played, analytics activities), the economy service (oauth exchange, user,
// currencies, live policies, rewards, app config) and the CDN files they name. Data comes from stubs/data/games; what
// the app writes (sessions, rewards and the balance they change, favourites, last played, analytics) is kept in memory
// for the server's life. In the data files "{server}" stands for this server's own address, so links the app follows
// come back here.
package server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.LocalDate
import java.util.UUID

private val DETAILS = Regex("/api/v2/games/gameMaster/(\\d+)/details/")

class GamesRoutes(private val data: File = File(StandInServer.data, "games")) : Routes {

    /** Sign-in tokens the gateway knows, with the profile and economy details of each. */
    private val accounts: Map<String, JSONObject> = JSONObject(read("accounts.json")).getJSONArray("accounts").let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.associateBy { it.getString("token") }
    }

    /** sessionid cookie value -> token it was given for. */
    val sessions = mutableMapOf<String, String>()

    /** The token of the last sign-in, the user the economy service answers for when no session cookie names one. */
    var signedIn: String? = null
        private set

    /** Currency type -> balance of the signed-in user. */
    val balances: MutableMap<String, Int> = JSONArray(read("currencies.json")).let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }
            .associate { it.getString("currency_type") to it.getInt("currency_value") }.toMutableMap()
    }

    /** Policy id -> the day it was last rewarded. */
    val rewarded = mutableMapOf<String, LocalDate>()

    /** Bodies the app posted to update_favorites, update_last_played and the analytics activities, in order. */
    val favourites = mutableListOf<String>()
    val lastPlayed = mutableListOf<String>()
    val analytics = mutableListOf<String>()

    private val policies = JSONObject(read("policies.json"))

    override fun handle(call: RouteCall): MockResponse? = synchronized(this) {
        when {
            call.host.endsWith("gateway.orbitplay.example") -> gateway(call)
            call.host.endsWith("service.example") -> economy(call)
            call.host == "cdn.orbitplay.example" || call.host == "cdn.example" -> cdn(call)
            else -> null
        }
    }

    private fun gateway(call: RouteCall): MockResponse? = when (call.method to call.path) {
        "POST" to "/api/v1/accounts/sso/login/" -> login(call)
        "GET" to "/api/v2/games/home_template/" -> homeTemplate(call)
        "GET" to "/api/v2/games/gameMaster/" -> gameMaster(call)
        "GET" to "/api/v1/games/gameMaster/" -> search(call)
        "GET" to call.path.takeIf { DETAILS.matches(it) } -> details(call, DETAILS.find(call.path)!!.groupValues[1])
        "POST" to "/account/jio_coins/" -> coins(call)
        "POST" to "/account/update_favorites/" -> { favourites.add(call.body); json(call, """{"status":"success"}""") }
        "POST" to "/account/update_last_played/" -> { lastPlayed.add(call.body); json(call, """{"status":"success"}""") }
        "POST" to "/api/v1/analytics/activities" -> { analytics.add(call.body); json(call, """{"status":"success"}""") }
        else -> null
    }

    /** 200 with a new sessionid cookie and the account's profile for a known bearer token; 401 for any other. */
    private fun login(call: RouteCall): MockResponse {
        val token = call.request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val account = accounts[token]
            ?: return json(call, """{"detail":"Authentication credentials were not accepted."}""", 401)
        val session = UUID.randomUUID().toString().replace("-", "")
        sessions[session] = token
        signedIn = token
        return json(call, JSONObject().put("payload", account.getJSONObject("payload")).toString())
            .addHeader("Set-Cookie", "sessionid=$session; Path=/; HttpOnly")
    }

    /** A template's first page from home_template_<tid>.json; later pages and unknown templates are empty. */
    private fun homeTemplate(call: RouteCall): MockResponse {
        val file = File(data, "home_template_${call.query["tid"]}.json")
        val page = call.query["page_no"] ?: "1"
        if (page == "1" && file.isFile) return json(call, file.readText())
        return json(call, JSONObject().put("result", JSONArray()).put("total_result", 0).put("has_previous", page != "1")
            .put("current_page_no", page).put("has_next", false).put("total_num_pages", if (file.isFile) 1 else 0).toString())
    }

    /**
     * A game's details page under the details model's own field names; the user's plan is never paid here (the payment
     * service is not rebuilt), so user_subscription says not subscribed.
     */
    private fun details(call: RouteCall, id: String): MockResponse {
        val game = games().firstOrNull { it.optString("id") == id }
            ?: return json(call, """{"detail":"Not found."}""", 404)
        val details = JSONObject().put("numericId", game.getInt("id")).put("playableId", game.getInt("id"))
            .put("gameName", game.optString("name")).put("gameType", game.optString("game_platform"))
            .put("description", game.optString("description"))
        return json(call, JSONObject().put("game", details)
            .put("user_subscription", JSONObject().put("isSubscribed", false).put("isRestricted", false)).toString())
    }

    /** The game master, filtered by the platforms in fdata's gmplat and cut at limit. */
    private fun gameMaster(call: RouteCall): MockResponse {
        val platforms = call.query["fdata"]?.let { JSONObject(it).optJSONArray("gmplat") }
            ?.let { list -> (0 until list.length()).map { list.getString(it) } }
        val limit = call.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        return page(call, games().filter { platforms == null || it.optString("game_platform") in platforms }.take(limit))
    }

    /** The game master's search: the games whose name holds the search text, ignoring case. */
    private fun search(call: RouteCall): MockResponse {
        val query = call.query["search"].orEmpty().trim()
        return page(call, games().filter { query.isNotEmpty() && it.optString("name").contains(query, ignoreCase = true) })
    }

    private fun games(): List<JSONObject> =
        JSONObject(read("games.json")).getJSONArray("games").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    /** One page of the game master's answer, holding all of [results]. */
    private fun page(call: RouteCall, results: List<JSONObject>): MockResponse =
        json(call, JSONObject().put("next", JSONObject.NULL).put("count", results.size).put("results", JSONArray(results)).toString())

    /** The coins envelope: ACCOUNT_BALANCE answers the balances; other request types aren't served. */
    private fun coins(call: RouteCall): MockResponse {
        val type = JSONObject(call.body).optJSONObject("buffer")?.optString("request_type")
        if (type != "ACCOUNT_BALANCE") return json(call, """{"detail":"request_type $type is not served"}""", 400)
        return json(call, JSONObject().put("responseBuffer", JSONObject().put("body", currencies())).toString())
    }

    private fun economy(call: RouteCall): MockResponse? {
        val path = call.path
        val user = user(call)
        val noSession = """{"detail":"no session"}"""
        return when {
            call.method == "POST" && path == "/auth/oauth" ->
                if (user != null) MockResponse().setResponseCode(200) else json(call, noSession, 401)
            path == "/user/xheader" -> json(call, "{}").addHeader("X-Identity",
                "xid-" + (user?.let { accounts.getValue(it).getJSONObject("payload").optString("subscriber_id") } ?: "guest"))
            path == "/user/details" ->
                user?.let { json(call, accounts.getValue(it).getJSONObject("details").toString()) } ?: json(call, noSession, 401)
            path == "/user/currencies" -> json(call, currencies().toString())
            path == "/policies" && call.method == "GET" -> json(call, policies.getJSONArray("live").toString())
            call.method == "POST" && path.startsWith("/policies/") && path.endsWith("/reward") ->
                reward(call, path.split("/")[2])
            path.startsWith("/config/") -> json(call, read("config.json"))
            else -> null
        }
    }

    /** Rewards a live policy: adds its reward to the balance (a daily one once a day) and answers the new balance. */
    private fun reward(call: RouteCall, policyId: String): MockResponse {
        val rule = policies.getJSONObject("rewards").optJSONObject(policyId)
            ?: return json(call, """{"detail":"policy $policyId is not live"}""", 404)
        val today = LocalDate.now()
        val success = !(rule.optBoolean("daily") && rewarded[policyId] == today)
        if (success) {
            rewarded[policyId] = today
            val currency = rule.getString("currency_type")
            balances[currency] = (balances[currency] ?: 0) + rule.getInt("currency_value")
        }
        val account = JSONObject().put("total_balance", currencies()).put("policy_id", policyId).put("policy_type", "EVENT")
            .put("is_reward_success", success)
            .put("notification_data", JSONObject().put("success", success)
                .put("message", if (success) rule.getString("message") else "Already rewarded today"))
        if (!success) account.put("failure_reason", "Already rewarded today")
        return json(call, account.toString())
    }

    /** Files of the CDN: any .png is the placeholder art, any animation (.json) the placeholder animation; other files
     *  come from stubs/data/games/cdn. */
    private fun cdn(call: RouteCall): MockResponse? {
        if (call.path.endsWith(".png")) {
            return MockResponse().setHeader("Content-Type", "image/png")
                .setBody(Buffer().write(File(data, "cdn/placeholder.png").readBytes()))
        }
        if (call.path.endsWith(".json")) return json(call, read("cdn/placeholder.json"))
        val file = File(data, "cdn" + call.path)
        return if (file.isFile) json(call, file.readText()) else null
    }

    private fun currencies(): JSONArray = JSONArray().also { list ->
        balances.forEach { (currency, value) -> list.put(JSONObject().put("currency_type", currency).put("currency_value", value)) }
    }

    /** The user a request is for: the one its sessionid cookie names, else the last one signed in. */
    private fun user(call: RouteCall): String? {
        val cookie = call.request.getHeader("Cookie").orEmpty()
        val session = Regex("sessionid=([^;\\s]+)").find(cookie)?.groupValues?.get(1)
        return session?.let { sessions[it] } ?: signedIn
    }

    private fun read(name: String): String = File(data, name).readText()

    /** A JSON answer with "{server}" replaced by the address this request came to. */
    private fun json(call: RouteCall, body: String, code: Int = 200): MockResponse =
        StandInServer.json(call.withServer(body), code)
}
