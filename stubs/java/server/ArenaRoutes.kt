// Stand-in for the esports backend that api/ArenaApi calls (it can't be had): the arena sign-in (jg/validate, which
// trades a games session cookie the games gateway gave for an arena token), the arena home showcase, tournaments and
// joining them, tournament scores and leaderboards, challenges and their task scores, hosted (user) tournaments, and the esports
// carousels, series and games. Data comes from stubs/data/arena; what the app writes (arena tokens, joins, scores,
// hosted tournaments) is kept in memory for the server's life. Every arena call needs "Authorization: Bearer <arena token>"; without it the
// answer is 401. The esports lists need no token. It also answers the games gateway's prize breakup of a hosted tournament
// (account/jio_coins/, GAME_FETCH_AUTOREWARD_DISTRIBUTION), so a test lists it before GamesRoutes.
package server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

class ArenaRoutes(
    private val games: GamesRoutes,
    private val data: File = File(StandInServer.data, "arena"),
    gamesData: File = File(StandInServer.data, "games"),
) : Routes {

    /** Sign-in token -> gamer name, from the games gateway's accounts. */
    private val gamerNames: Map<String, String> = JSONObject(File(gamesData, "accounts.json").readText())
        .getJSONArray("accounts").let { list ->
            (0 until list.length()).map { list.getJSONObject(it) }
                .associate { it.getString("token") to it.getJSONObject("payload").getString("gamer_name") }
        }

    /** Arena token -> the gamer name it was given for. */
    val tokens = mutableMapOf<String, String>()

    /** The tournaments, the data file's and those users host, by id. */
    val tournaments: MutableMap<Int, JSONObject> = objects(JSONObject(read("tournaments.json")).getJSONArray("tournaments"))
        .associateBy { it.getInt("id") }.toMutableMap()

    /** Tournament id -> gamer names who joined it; the data file's "players" joined before the run. */
    val joins: MutableMap<Int, MutableSet<String>> = tournaments.filterValues { it.has("players") }.mapValues { (_, t) ->
        t.getJSONArray("players").let { a -> (0 until a.length()).mapTo(linkedSetOf()) { a.getString(it) } }
    }.toMutableMap()

    /** Tournament id -> gamer name -> best score; the data file's "scores" are other players' earlier ones. */
    val scores: MutableMap<Int, MutableMap<String, Int>> = tournaments.mapValues { (_, t) ->
        objects(t.optJSONArray("scores") ?: JSONArray()).associate { it.getString("player") to it.getInt("score") }
            .toMutableMap()
    }.toMutableMap()

    override fun handle(call: RouteCall): MockResponse? = synchronized(this) {
        if (call.host.endsWith("gateway.orbitplay.example") && call.method == "POST" && call.path == "/account/jio_coins/") return distribution(call)
        if (!call.host.endsWith("esports.orbitplay.example") && call.host != "203.0.113.20") return null
        // the base URL's first segment is the environment's key; the routes are below it
        val path = "/" + call.path.trimStart('/').substringAfter('/')
        when (call.method to path) {
            "POST" to "/jg/validate" -> validate(call)
            "POST" to "/carousels" -> json(call, read("esports/carousels.json"))
            "POST" to "/tournaments" -> json(call, read("esports/series.json"))
            "GET" to "/games" -> json(call, read("esports/games.json"))
            else -> {
                val user = call.request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()?.let { tokens[it] }
                    ?: return@synchronized refuse(call, "Not signed in to the arena.", 401)
                arena(call, path, user)
            }
        }
    }

    private fun arena(call: RouteCall, path: String, user: String): MockResponse? {
        val parts = path.trim('/').split("/")
        return when {
            call.method == "GET" && path == "/v2/showcase" -> showcase(call, user)
            call.method == "GET" && path.startsWith("/view/category/") -> category(call, user, parts[2].toIntOrNull())
            call.method == "POST" && path == "/arena/tournaments" -> list(call, user)
            call.method == "POST" && path.startsWith("/arena/tournament/join/") -> join(call, user, parts[3].toIntOrNull())
            call.method == "POST" && path == "/arena/tournament/score" -> score(call, user)
            call.method == "POST" && parts.size == 3 && parts[0] == "arena" && parts[1] == "challenges" -> challengeScore(call, user, parts[2])
            call.method == "GET" && parts.size == 3 && parts[0] == "arena" && parts[1] == "challenges" -> challenge(call, user, parts[2])
            call.method == "GET" && path.startsWith("/arena/tournament/leaderboard/") -> leaderboard(call, user, parts[3].toIntOrNull())
            call.method == "GET" && parts.size == 3 && parts[0] == "arena" && parts[1] == "tournament" ->
                tournaments[parts[2].toIntOrNull()]?.let { json(call, view(it, user).toString()) } ?: refuse(call, "No such tournament.", 404)
            call.method == "GET" && path == "/arena/games/ugt" -> json(call, read("ugt_games.json"))
            call.method == "GET" && parts.size == 2 && parts[0] == "ugttemplate" -> template(call, parts[1])
            call.method == "POST" && path == "/arena/user/tournament" -> host(call, user)
            call.method == "GET" && parts.size == 4 && path.startsWith("/arena/user/tournament/") ->
                tournaments.values.firstOrNull { it.optString("tournament_code") == parts[3] }
                    ?.let { json(call, view(it, user).toString()) } ?: refuse(call, "No such tournament.", 404)
            else -> null
        }
    }

    /** A session cookie the games gateway gave ("sessionid=...") gets an arena token; any other is refused. */
    private fun validate(call: RouteCall): MockResponse {
        val cookie = JSONObject(call.body).optString("token")
        val signIn = games.sessions[cookie.removePrefix("sessionid=")]
            ?: return refuse(call, "Session not valid.", 401)
        val token = "arena-" + UUID.randomUUID().toString().replace("-", "")
        tokens[token] = gamerNames.getValue(signIn)
        return json(call, JSONObject().put("token", token).put("mobileVerified", true).toString())
    }

    /** The arena home: showcase.json's sections, each CATEGORY section holding the tournaments of its category. */
    private fun showcase(call: RouteCall, user: String): MockResponse {
        val home = JSONObject(read("showcase.json"))
        for (section in objects(home.getJSONArray("showcase_content"))) {
            if (section.optString("type") != "CATEGORY") continue
            val id = section.getInt("id")
            section.put("tournaments", JSONArray(tournaments.values.filter { t -> ids(t, "category_ids").contains(id) }
                .map { view(it, user) }))
        }
        return json(call, home.toString())
    }

    /** A CATEGORY section's view-all page: its name and tournaments, laid out as a list (view type 2). */
    private fun category(call: RouteCall, user: String, id: Int?): MockResponse {
        val section = objects(JSONObject(read("showcase.json")).getJSONArray("showcase_content"))
            .firstOrNull { it.optString("type") == "CATEGORY" && it.getInt("id") == id } ?: return refuse(call, "No such category.", 404)
        val listed = tournaments.values.filter { t -> ids(t, "category_ids").contains(id) }.map { view(it, user) }
        return json(call, JSONObject().put("title", section.optString("name")).put("view_type", 2)
            .put("tournaments", JSONArray(listed)).toString())
    }

    /** Tournaments filtered by the body's type (state), host_type, game_name and self_participation. */
    private fun list(call: RouteCall, user: String): MockResponse {
        val filter = JSONObject(call.body.ifEmpty { "{}" })
        val found = tournaments.values.filter { t ->
            (!filter.has("type") || t.optString("state") == filter.getString("type")) &&
                (!filter.has("host_type") || t.optString("host_type") == filter.getString("host_type")) &&
                (!filter.has("game_name") || t.optString("game_name") == filter.getString("game_name")) &&
                (!filter.optBoolean("self_participation") || user in joins[t.getInt("id")].orEmpty())
        }
        return json(call, JSONArray(found.map { view(it, user) }).toString())
    }

    /** Joins a live tournament that still has room, taking its Crowns joining fee from the balance; a full or finished
     *  one, or a fee past the balance, is refused with the reason. */
    private fun join(call: RouteCall, user: String, id: Int?): MockResponse {
        val t = tournaments[id] ?: return refuse(call, "No such tournament.", 404)
        val joined = joins.getOrPut(id!!) { linkedSetOf() }
        if (user in joined) return json(call, """{"status":"success","message":"Already joined."}""")
        if (t.optString("state") != "LIVE") return refuse(call, "This tournament has ended.")
        val max = t.optJSONObject("prize_distribution_templates")?.optInt("max_participants", Int.MAX_VALUE) ?: Int.MAX_VALUE
        if (enrollment(t) >= max) return refuse(call, "This tournament is full.")
        val fee = objects(t.optJSONObject("prize_distribution_templates")?.optJSONArray("joining_fee") ?: JSONArray())
            .firstOrNull { it.optString("currency_type") == "Crowns" }?.optInt("value") ?: 0
        if (!charge("Crowns", fee)) return refuse(call, "Not enough Crowns to join.")
        joined.add(user)
        return json(call, """{"status":"success","message":"Joined."}""")
    }

    /** Keeps a joined player's best score; the answer is the status wrapper the score dialog reads. */
    private fun score(call: RouteCall, user: String): MockResponse {
        val body = JSONObject(call.body)
        val id = body.optInt("id")
        if (user !in joins[id].orEmpty()) {
            return json(call, JSONObject().put("status", "fail").put("message", "Join the tournament to post a score.").toString())
        }
        val board = scores.getOrPut(id) { mutableMapOf() }
        board[user] = maxOf(board[user] ?: Int.MIN_VALUE, body.getInt("score"))
        return json(call, JSONObject().put("status", "success").put("message", "Score posted.").toString())
    }

    /**
     * The tournament's players by best score, highest first. The same route is read bare (LeaderboardResponse) and in
     * the status wrapper (status, data), so the answer carries both.
     */
    private fun leaderboard(call: RouteCall, user: String, id: Int?): MockResponse {
        val t = tournaments[id] ?: return refuse(call, "No such tournament.", 404)
        val ranked = scores[id].orEmpty().entries.sortedByDescending { it.value }
        val rows = ranked.mapIndexed { i, (player, score) ->
            JSONObject().put("rank", i + 1).put("player", player).put("score", score.toString())
        }
        val board = JSONObject().put("game_name", t.optString("game_name")).put("description", t.optString("description"))
            .put("start_time", t.optInt("start_time")).put("end_time", t.optInt("end_time"))
            .put("portrait_thumbnail", t.optString("portrait_thumbnail")).put("total_participants", enrollment(t))
            .put("timestamp", System.currentTimeMillis() / 1000).put("leader_board", JSONArray(rows))
        rows.firstOrNull { it.getString("player") == user }?.let { board.put("self_result", it) }
        val answer = JSONObject(board.toString()).put("status", "success").put("data", board)
        return json(call, answer.toString())
    }

    /** Challenge id -> task id -> gamer name -> best score; the data file's "scores" are other players' earlier ones. */
    val challengeScores: MutableMap<String, MutableMap<Int, MutableMap<String, Int>>> = JSONObject(read("challenges.json")).let { all ->
        all.keys().asSequence().filter { all.opt(it) is JSONObject }.associateWith { id ->
            val earlier = all.getJSONObject(id).optJSONObject("scores") ?: JSONObject()
            earlier.keys().asSequence().associate { task ->
                task.toInt() to objects(earlier.getJSONArray(task)).associate { it.getString("player") to it.getInt("score") }.toMutableMap()
            }.toMutableMap()
        }.toMutableMap()
    }

    /**
     * A challenge task's score: keeps the player's best, and answers this score, the best, the player's rank on the
     * task by best score, and whether this score reached the task's target (a win, with the task's prize).
     */
    private fun challengeScore(call: RouteCall, user: String, challengeId: String): MockResponse {
        val challenge = JSONObject(read("challenges.json")).optJSONObject(challengeId)
            ?: return refuse(call, "No such challenge.", 404)
        val body = JSONObject(call.body)
        val task = objects(challenge.getJSONArray("tasks")).firstOrNull { it.getInt("task_id") == body.optInt("task_id") }
        if (task == null || challenge.getInt("slot_id") != body.optInt("slot_id")) return refuse(call, "No such task.", 404)
        val score = body.getInt("score")
        val board = challengeScores.getOrPut(challengeId) { mutableMapOf() }.getOrPut(task.getInt("task_id")) { mutableMapOf() }
        val best = maxOf(board[user] ?: Int.MIN_VALUE, score)
        board[user] = best
        val rank = 1 + board.count { (player, s) -> player != user && s > best }
        val won = score >= task.getInt("target")
        val prize = task.getJSONObject("prize")
        val reward = JSONObject().put("reward_type", prize.getString("currency_type")).put("crowns", if (won) prize.getInt("value") else 0)
        return json(call, JSONObject().put("best_score", best).put("current_score", score).put("completed", best >= task.getInt("target"))
            .put("prize", prize).put("rank", rank).put("is_winner", won).put("reward", reward).toString())
    }

    /**
     * A challenge as this player sees it (the challenge lists and the score sheet read it by the same id): its slot,
     * each task in order with the player's best score as progress and completed once that reaches the task's target,
     * the prize pool of all tasks and the prizes won of the completed ones.
     */
    private fun challenge(call: RouteCall, user: String, id: String): MockResponse {
        val challenge = JSONObject(read("challenges.json")).optJSONObject(id)?.takeIf { id.toIntOrNull() != null }
            ?: return refuse(call, "No such challenge.", 404)
        val tasks = objects(challenge.getJSONArray("tasks")).mapIndexed { i, task ->
            val best = challengeScores[id]?.get(task.getInt("task_id"))?.get(user)
            task.put("order", i + 1).put("progress", best ?: 0).put("completed", best != null && best >= task.getInt("target"))
        }
        val prizes = { list: List<JSONObject> -> JSONObject().put("currency_type", tasks.first().getJSONObject("prize").getString("currency_type"))
            .put("value", list.sumOf { it.getJSONObject("prize").getInt("value") }) }
        challenge.remove("scores")
        return json(call, challenge.put("challenge_id", id.toInt()).put("total_tasks", tasks.size).put("tasks", JSONArray(tasks))
            .put("prize_pool", prizes(tasks)).put("prizes_won", prizes(tasks.filter { it.getBoolean("completed") })).toString())
    }

    /** The hosting template of a game that can be hosted. */
    private fun template(call: RouteCall, gameId: String): MockResponse {
        val templates = JSONObject(read("ugt_templates.json"))
        return templates.optJSONObject(gameId)?.let { json(call, it.toString()) } ?: refuse(call, "This game can't be hosted.", 404)
    }

    /**
     * Creates a user-hosted tournament of a hostable game under the game's template: a new code, the host as creator.
     * The host pays to create it (the hosting screen's "CREATE WITH n"): a free-entry tournament the template's hosting
     * fee, which is its prize pool, one winner, and has no joining fee; a paid one its joining fee, and pools the entry
     * fees. A cost past the host's balance is refused.
     */
    private fun host(call: RouteCall, user: String): MockResponse {
        val body = JSONObject(call.body)
        val game = objects(JSONArray(read("ugt_games.json"))).firstOrNull { it.optInt("game_id") == body.optInt("game_id") }
            ?: return refuse(call, "This game can't be hosted.")
        val template = JSONObject(read("ugt_templates.json")).getJSONObject(game.getInt("game_id").toString())
        val title = body.optString("title").trim()
        if (title.isEmpty()) return refuse(call, "Give the tournament a title.")
        val id = (tournaments.keys.maxOrNull() ?: 0) + 1
        val code = "UGT$id"
        val now = System.currentTimeMillis() / 1000
        val currency = body.optString("currency", "Crowns")
        val fee = body.optInt("joining_fee")
        val max = body.optInt("max_participants")
        val winners = body.optInt("winners", 1).coerceAtLeast(1)
        val pool = if (fee == 0) template.getInt("hosting_fee") else fee * max
        val cost = if (fee == 0) template.getInt("hosting_fee") else fee
        if (!charge(currency, cost)) return refuse(call, "Not enough $currency to host this tournament.")
        val reward = { value: Int -> JSONArray().put(JSONObject().put("currency_type", currency).put("value", value)) }
        val t = JSONObject(game.toString()).put("id", id).put("tournament_code", code).put("title", title).put("host_type", "User")
            .put("state", "LIVE").put("created_by", user).put("start_time", now).put("timestamp", now)
            .put("end_time", now + 3600L * (body.optString("duration").filter(Char::isDigit).toLongOrNull() ?: 24))
            .put("description", "Hosted by $user").put("total_winners", winners).put("crown_prize_pool", reward(pool))
            .put("prize_distribution_templates", JSONObject().put("max_participants", max).put("joining_fee", if (fee == 0) null else reward(fee))
                .put("rewards", JSONArray().put(JSONObject().put("rank_start", 1).put("rank_end", winners).put("value", fee)
                    .put("static_reward", reward(pool / winners)))))
        tournaments[id] = t
        return json(call, JSONObject().put("tournament_code", code).put("title", title).toString())
    }

    /**
     * The prize breakup of a hosted tournament (the hosting screen's and its prize-breakup sheet's): the registrations'
     * entry fees are the prize pool, split evenly among the winners as [host] splits it (among the registrations when
     * fewer have joined than win); the pool and the ranks' prizes for the current registrations and for a full
     * tournament, each rank list when asked for.
     */
    private fun distribution(call: RouteCall): MockResponse? {
        val buffer = JSONObject(call.body).optJSONObject("buffer") ?: return null
        if (buffer.optString("request_type") != "GAME_FETCH_AUTOREWARD_DISTRIBUTION") return null
        val body = buffer.getJSONObject("Body")
        val fee = objects(body.optJSONArray("registration_fee") ?: JSONArray()).firstOrNull()
        val currency = fee?.optString("currency_type", "Crowns") ?: "Crowns"
        val value = { v: Int -> JSONArray().put(JSONObject().put("currency_type", currency).put("currency_value", v)) }
        val winners = body.optInt("total_winners").coerceAtLeast(1)
        val pool = { registrations: Int -> (fee?.optInt("currency_value") ?: 0) * registrations }
        val ranks = { registrations: Int -> minOf(winners, registrations).let { paid ->
            JSONArray((1..paid).map { JSONObject().put("rank", it).put("Reward", value(pool(registrations) / paid)) }) } }
        val current = body.optInt("current_registrations")
        val max = body.optInt("max_registrations")
        val answer = JSONObject().put("current_prize_pool", value(pool(current))).put("max_prize_pool", value(pool(max)))
        if (body.optBoolean("get_current_participant_distribution")) answer.put("rank_reward_list_current_participants", ranks(current))
        if (body.optBoolean("get_max_participant_distribution")) answer.put("rank_reward_list_max_participants", ranks(max))
        return json(call, JSONObject().put("status", "success")
            .put("responseBuffer", JSONObject().put("statuscode", "200").put("body", answer)).toString())
    }

    /** A tournament as this user sees it: enrolled or not, the current enrollment, the Crowns to win (crowns, the Crowns
     *  entry of its prize pool), the server's time now (the screens' countdowns run from it); the server's own fields
     *  left out. */
    private fun view(t: JSONObject, user: String): JSONObject =
        JSONObject(t.toString()).apply { remove("scores"); remove("earlier_enrollment"); remove("players") }
            .put("enrolled", user in joins[t.getInt("id")].orEmpty()).put("current_enrollment", enrollment(t))
            .put("crowns", objects(t.optJSONArray("crown_prize_pool") ?: JSONArray())
                .lastOrNull { it.optString("currency_type") == "Crowns" }?.optInt("value") ?: 0)
            .put("timestamp", System.currentTimeMillis() / 1000)

    private fun enrollment(t: JSONObject): Int = t.optInt("earlier_enrollment") + joins[t.getInt("id")].orEmpty().size

    private fun ids(t: JSONObject, key: String): List<Int> =
        t.optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getInt(it) } }.orEmpty()

    private fun objects(list: JSONArray): List<JSONObject> = (0 until list.length()).map { list.getJSONObject(it) }

    private fun read(name: String): String = File(data, name).readText()

    /** Takes [cost] of [currency] from the balance; false, taking nothing, when the balance holds less. */
    private fun charge(currency: String, cost: Int): Boolean = synchronized(games) {
        val held = games.balances[currency] ?: 0
        (held >= cost).also { if (it) games.balances[currency] = held - cost }
    }

    private fun refuse(call: RouteCall, message: String, code: Int = 400): MockResponse =
        json(call, JSONObject().put("status", "fail").put("message", message)
            .put("errors", JSONObject().put("otherType", message)).toString(), code)
}
