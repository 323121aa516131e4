// Stand-in for the games SDK's backends at start (they can't be had): the games gateway (sign-in, home templates, game
// master, its categories, sliders, game details, coin balance, favourites, leaderboards, user profile and gamer-name check, last
// played, analytics activities), the economy service (oauth exchange, user,
// currencies, live policies, rewards, app config) and the CDN files they name. Data comes from stubs/data/games; what
// the app writes (sessions, rewards and the balance they change, favourites, profile changes, last played, analytics) is kept in memory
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
private val CATEGORY = Regex("/api/v1/category/categoryList/([^/]+)/")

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

    /** Token -> ids of the games the user marked favourite; update_favorites turns a game's mark on or off. */
    val favouriteGames = mutableMapOf<String, MutableSet<String>>()

    /** Game id -> its leaderboard's entries (name, profile_image, score), from leaderboards.json. */
    val scores: MutableMap<String, MutableList<JSONObject>> = JSONObject(read("leaderboards.json")).let { boards ->
        boards.keys().asSequence().filter { it != "comment" }.associateWith { id ->
            boards.getJSONArray(id).let { list -> (0 until list.length()).map { list.getJSONObject(it) }.toMutableList() }
        }.toMutableMap()
    }

    /** Token -> the user's profile (gamer_name, full_name, dob, gender, ...), from the sign-in payload on; user_profile POST changes it. */
    val profiles: Map<String, JSONObject> = accounts.mapValues { (_, account) ->
        account.getJSONObject("payload").let { JSONObject(it, it.keys().asSequence().toList().toTypedArray()) }
    }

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
        "GET" to call.path.takeIf { CATEGORY.matches(it) } -> category(call, CATEGORY.find(call.path)!!.groupValues[1])
        "GET" to "/api/v1/sliders/sliderList" -> json(call, JSONArray(read("sliders.json")).let { all ->
            JSONArray((0 until all.length()).map { all.getJSONObject(it) }.filter { it.optString("slider_id") == call.query["slider_id"] })
        }.toString())
        "GET" to "/leaderboard/" -> leaderboard(call)
        "GET" to "/user_profile/" -> profile(call)
        "POST" to "/user_profile/" -> updateProfile(call)
        "POST" to "/api/v1/accounts/field/validate/" ->
            refusal(call, JSONObject(call.body).optString("gamer_name"))?.let { json(call, it, 400) } ?: json(call, """{"status":"success"}""")
        "GET" to "/account/get_avatar/" -> json(call, read("avatars.json"))
        "POST" to "/profile_image_upload/" -> avatar(call)
        "POST" to "/account/jio_coins/" -> coins(call)
        "POST" to "/account/update_favorites/" -> { favourites.add(call.body); toggleFavourite(call) }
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
     * A game's details page under the details model's own field names (playableId is the play screen's orientation,
     * slug the game's page). Only a CLOUD game needs a plan: its page carries user_subscription, which says not
     * subscribed, since the user's plan is never paid here (the payment service is not rebuilt); an HTML game's
     * page has no such block.
     */
    private fun details(call: RouteCall, id: String): MockResponse {
        val game = games().firstOrNull { it.optString("id") == id }
            ?: return json(call, """{"detail":"Not found."}""", 404)
        val details = JSONObject().put("numericId", game.getInt("id")).put("playableId", game.optInt("orientation", 2))
            .put("gameName", game.optString("name")).put("gameType", game.optString("game_platform")).put("playType", game.optString("game_platform"))
            .put("description", game.optString("description")).put("shortDescription", game.optString("subtitle") + " game")
            .put("longDescription", game.optString("description")).put("rating", game.optString("rating"))
            .put("ageGroup", game.optString("age")).put("developerName", game.optString("developer"))
            .put("publisherName", game.optString("developer")).put("containsAds", game.optBoolean("contains_ads"))
            .put("containInAppPurchases", game.optBoolean("in_app_purchases"))
            .put("isOnlineMultiplayer", game.optBoolean("is_multi_player")).put("hasLocalCoop", false)
            .put("slug", game.optString("live_play_url")).put("landscapeImage", game.optString("icon_url"))
            .put("screenshots", game.optJSONArray("screenshots") ?: JSONArray()).put("trailerUrl", game.optString("trailer_url"))
            .put("controllers", game.optJSONArray("controllers") ?: JSONArray()).put("version", game.optString("version"))
            .put("releaseDate", game.optString("release_date")).put("lastUpdate", game.optString("last_update"))
            .put("emailAddress", game.optString("support_email")).put("privacyUrl", game.optString("privacy_url"))
        val favourite = user(call)?.let { favouriteGames[it] }?.contains(id) == true
        val page = JSONObject().put("game", details)
            .put("user_details", JSONObject().put("is_favorite", favourite).put("leaders", JSONArray(ranked(id))))
            .put("game_recom", JSONObject().put("<JGSNODE>", JSONArray().put(JSONObject().put("name", "Similar Games")
                .put("dp", "game_recom").put("url", "gameMaster/?recom=1&gid=$id&limit=10"))))
        categories().entries.firstOrNull { id in it.value.second }?.let { (category, named) ->
            page.put("cat_games", JSONObject().put("<JGSNODE>", JSONArray().put(JSONObject().put("name", named.first)
                .put("dp", "cat_games").put("url", "gameMaster/?c_id=$category&gid=$id&limit=10"))))
        }
        if (game.optString("game_platform") == "CLOUD") page.put("user_subscription", JSONObject().put("isSubscribed", false).put("isRestricted", false))
        return json(call, page.toString())
    }

    /** Marks the game of the body's game_id favourite for the user, or unmarks it when it was. */
    private fun toggleFavourite(call: RouteCall): MockResponse {
        val user = user(call) ?: return json(call, """{"detail":"no session"}""", 401)
        val id = JSONObject(call.body).getString("game_id")
        val games = favouriteGames.getOrPut(user) { mutableSetOf() }
        if (!games.remove(id)) games.add(id)
        return json(call, """{"status":"success"}""")
    }

    /** The category rails of the home templates: element_id -> (name, the ids of its games in order). */
    private fun categories(): Map<String, Pair<String, List<String>>> =
        data.listFiles { f -> f.name.startsWith("home_template_") }.orEmpty().sorted().flatMap { file ->
            JSONObject(file.readText()).getJSONArray("result").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        }.filter { it.optString("element_type") == "category" }.associate { element ->
            val games = element.getJSONArray("details")
            element.getString("element_id") to (element.getString("element_name") to (0 until games.length()).map { games.getJSONObject(it).getString("id") })
        }

    /** A category's header: its name and how many games it holds. */
    private fun category(call: RouteCall, id: String): MockResponse {
        val (name, games) = categories()[id] ?: return json(call, """{"detail":"Not found."}""", 404)
        return json(call, JSONObject().put("id", id.toInt()).put("name", name).put("game_count", games.size).put("activate", true)
            .put("image", "").put("subtitle", "").put("description", "").put("view_type", 1).put("created_at", "2026-01-01T00:00:00")
            .put("SliderResponse", JSONArray()).toString())
    }

    /** A game's leaderboard, highest score first, ranked from 1; the user's own rank when the user has an entry. */
    private fun leaderboard(call: RouteCall): MockResponse {
        val id = call.query["game_id"].orEmpty()
        val game = games().firstOrNull { it.optString("id") == id } ?: return json(call, """{"detail":"Not found."}""", 404)
        val leaders = ranked(id)
        val gamerName = user(call)?.let { profiles.getValue(it).optString("gamer_name") }
        val own = leaders.firstOrNull { it.optString("name") == gamerName }
        return json(call, JSONObject().put("game_name", game.optString("name")).put("leaders", JSONArray(leaders))
            .put("current_user_rank", own?.getInt("rank") ?: JSONObject.NULL).toString())
    }

    /** A game's scores, highest first, each with its rank from 1. */
    private fun ranked(id: String): List<JSONObject> = scores[id].orEmpty().sortedByDescending { it.getInt("score") }
        .mapIndexed { i, entry -> JSONObject(entry.toString()).put("rank", i + 1) }

    /** The signed-in user's profile: user_profile holds the gamer fields, user the name and token. */
    private fun profile(call: RouteCall): MockResponse {
        val profile = user(call)?.let { profiles[it] } ?: return json(call, """{"detail":"no session"}""", 401)
        return json(call, JSONObject().put("user_profile", profile)
            .put("user", JSONObject().put("full_name", profile.optString("full_name")).put("jwt_token", profile.optString("jwt_token"))).toString())
    }

    /** Changes the fields the body sends; a gamer name the gateway refuses leaves the profile as it was. */
    private fun updateProfile(call: RouteCall): MockResponse {
        val user = user(call) ?: return json(call, """{"detail":"no session"}""", 401)
        val changes = JSONObject(call.body)
        if (changes.has("gamer_name")) refusal(call, changes.getString("gamer_name"))?.let { return json(call, it, 400) }
        val profile = profiles.getValue(user)
        changes.keys().forEach { profile.put(it, changes.get(it)) }
        if (changes.has("gamer_name")) profile.put("gamernm_lupdate_date", java.time.LocalDateTime.now().withNano(0).toString())
        return json(call, """{"message":"Profile updated successfully"}""")
    }

    /** The avatar picker's upload: sets the user's profile image to the avatar (avatars.json) that the form's avatar_id
     *  names, in its image_dimension's size. */
    private fun avatar(call: RouteCall): MockResponse {
        val user = user(call) ?: return json(call, """{"detail":"no session"}""", 401)
        val fields = Regex("name=\"([^\"]+)\"\r?\n(?:[^\r\n]+\r?\n)*\r?\n([^\r\n]*)").findAll(call.body)
            .associate { it.groupValues[1] to it.groupValues[2] }
        val avatars = JSONArray(read("avatars.json"))
        val image = (0 until avatars.length()).map { avatars.getJSONObject(it) }.firstOrNull { it.optString("id") == fields["avatar_id"] }
            ?.getJSONObject("available_images")?.optString(fields["image_dimension"].orEmpty())?.takeIf { it.isNotEmpty() }
            ?: return json(call, """{"detail":"no such avatar"}""", 400)
        profiles.getValue(user).put("profile_image", call.withServer(image))
        return json(call, """{"status":"success"}""")
    }

    /** Why the gateway refuses [name] as the caller's gamer name (null when it takes it): 3 to 20 letters, digits or
     *  underscores, held by no other user. */
    private fun refusal(call: RouteCall, name: String): String? = when {
        !name.matches(Regex("\\w{3,20}")) -> """{"message":"A gamer name has 3 to 20 letters, digits or underscores"}"""
        profiles.any { (token, p) -> token != user(call) && p.optString("gamer_name").equals(name, ignoreCase = true) } ->
            """{"message":"This gamer name is taken"}"""
        else -> null
    }

    /** The game master, filtered by the platforms in fdata's gmplat and cut at limit; with gid, without that game, and
     *  with recom, the games that share a genre with it. */
    private fun gameMaster(call: RouteCall): MockResponse {
        val platforms = call.query["fdata"]?.let { JSONObject(it).optJSONArray("gmplat") }
            ?.let { list -> (0 until list.length()).map { list.getString(it) } }
        val limit = call.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        val category = call.query["c_id"]?.let { categories()[it]?.second.orEmpty() }
        val gid = call.query["gid"]
        val all = games()
        val genres = { game: JSONObject? -> game?.optJSONArray("genres")?.let { g -> (0 until g.length()).map { g.getJSONObject(it).optString("name") } }.orEmpty() }
        val liked = genres(all.firstOrNull { it.optString("id") == gid })
        val listed = (if (category == null) all else category.mapNotNull { id -> all.firstOrNull { it.optString("id") == id } })
            .filter { it.optString("id") != gid && (call.query["recom"] == null || gid == null || genres(it).any { g -> g in liked }) }
        return page(call, listed.filter { platforms == null || it.optString("game_platform") in platforms }
            .drop(call.query["offset"]?.toIntOrNull() ?: 0).take(limit))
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
        // the reward as the reward dialog reads it: the currency given and its card
        else account.put("currency_reward", JSONArray().put(JSONObject().put("currency_type", rule.getString("currency_type"))
            .put("currency_value", rule.getInt("currency_value")))).put("reward_card", JSONObject().put("primary_description", rule.getString("message")))
        return json(call, account.toString())
    }

    /** Files of the CDN: any .png is the placeholder art, any .mp4 the placeholder clip (a trailer), any animation
     *  (.json) the placeholder animation; other files come from stubs/data/games/cdn. */
    private fun cdn(call: RouteCall): MockResponse? {
        for ((ext, type) in listOf("png" to "image/png", "mp4" to "video/mp4")) if (call.path.endsWith(".$ext")) {
            return MockResponse().setHeader("Content-Type", type)
                .setBody(Buffer().write(File(data, "cdn/placeholder.$ext").readBytes()))
        }
        if (call.path.endsWith(".json")) return json(call, read("cdn/placeholder.json"))
        val file = File(data, "cdn" + call.path)
        return if (file.isFile) json(call, file.readText()) else null
    }

    private fun currencies(): JSONArray = JSONArray().also { list ->
        balances.forEach { (currency, value) -> list.put(JSONObject().put("currency_type", currency).put("currency_value", value)) }
    }

    /** The user a request is for: the one its sessionid cookie names, else the last one signed in. */
    fun user(call: RouteCall): String? {
        val cookie = call.request.getHeader("Cookie").orEmpty()
        val session = Regex("sessionid=([^;\\s]+)").find(cookie)?.groupValues?.get(1)
        return session?.let { sessions[it] } ?: signedIn
    }

    private fun read(name: String): String = File(data, name).readText()
}
