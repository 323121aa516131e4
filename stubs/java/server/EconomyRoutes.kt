// Stand-in for the economy service's routes that GamesRoutes does not serve (the service can't be had): the OTP sign-in
// (auth/otp/generate, auth/otp/verify), the user session that a sign-in gives, the user's ledger (user/transactions) and
// the polls (policies/{id}, policies/{id}/submit: one vote a user) and the progressive streaks (policies/{id}/streaks, and
// policies/{id}/reward claiming the day: once a day) and the spin wheels (spinwheel/selections, and policies/{id}/reward
// spinning: the cost paid, a slice by weight won) and the quizzes (policies/{id}/pages/{n}: welcome, questions, reward
// page; policies/{id}/answer: one answer a question, a right one rewarded), the wallet's settings (settings: its groups) and
// each group's policy cards (policies/{group name}/cards) and the prizes page (cdn.example/games-prizes-page/, prizes-page.example: the wallet's Prizes button) from
// stubs/data/economy. The oauth exchange and policy rewards are GamesRoutes'; this adds to their answers what the
// service does besides: the userSession cookie (with its expiry) of a sign-in, and the ledger entry of a reward, so it
// must be listed before GamesRoutes. Balances are GamesRoutes'; what the app writes is kept in memory for the server's
// life.
package server

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

private val REWARD = Regex("/policies/[^/]+/reward")

class EconomyRoutes(private val games: GamesRoutes, private val data: File = File(StandInServer.data, "economy")) : Routes {

    /** msisdn -> the OTP last sent to it (what the SMS would carry). */
    val otps = mutableMapOf<String, String>()

    /** loginSession cookie value -> the msisdn it was sent for. */
    private val logins = mutableMapOf<String, String>()

    /** userSession cookie value -> the msisdn (or "oauth") it was given for. */
    val userSessions = mutableMapOf<String, String>()

    /** The user's ledger entries, newest first. */
    val transactions: MutableList<JSONObject> = JSONObject(File(data, "transactions.json").readText())
        .getJSONArray("ledger_entries").let { list -> (0 until list.length()).map { list.getJSONObject(it) }.toMutableList() }

    private val polls = JSONObject(File(data, "polls.json").readText()).getJSONObject("polls")

    /** Poll policy id -> votes per option, and the option the user voted for. */
    val votes: Map<String, IntArray> = polls.keys().asSequence().associateWith { id ->
        polls.getJSONObject(id).getJSONArray("votes").let { v -> IntArray(v.length()) { v.getInt(it) } } }
    val voted = mutableMapOf<String, Int>()

    private val streaks = JSONObject(File(data, "streaks.json").readText()).getJSONObject("streaks")

    /** Streak policy id -> the days its rewards were claimed, in order. */
    val claims = mutableMapOf<String, MutableList<LocalDate>>()

    private val wheels = JSONObject(File(data, "spinwheels.json").readText()).getJSONObject("wheels")

    /** Spin wheel policy id -> the slices its spins landed on, in order. */
    val spins = mutableMapOf<String, MutableList<Int>>()

    private val quizzes = JSONObject(File(data, "quiz.json").readText()).getJSONObject("quizzes")

    /** Quiz policy id -> question number (from 1) -> the option the user answered (from 1). */
    val answers = mutableMapOf<String, MutableMap<Int, Int>>()

    private val groups = JSONObject(File(data, "wallet.json").readText()).getJSONArray("groups")

    override fun handle(call: RouteCall): MockResponse? = synchronized(this) {
        if (call.host == "cdn.example" && call.path.startsWith("/games-prizes-page/") || call.host == "prizes-page.example") return prizesPage()
        if (!call.host.endsWith("service.example")) return null
        when (call.method to call.path) {
            "POST" to "/auth/oauth" -> games.handle(call)?.let { if (it.status.contains(" 200")) signIn(it, "oauth") else it }
            "POST" to "/auth/otp/generate" -> generate(call)
            "POST" to "/auth/otp/verify" -> verify(call)
            "GET" to "/user/transactions" -> ledger(call)
            "GET" to "/settings" -> json(call, settings().toString())
            "GET" to call.path.takeIf { it == "/policies/${policyOf(it)}/cards" } -> cards(call, policyOf(call.path))
            "GET" to call.path.takeIf { it == "/policies/${policyOf(it)}" && policyOf(it) in votes } -> json(call, poll(policyOf(call.path)).toString())
            "POST" to call.path.takeIf { it.endsWith("/submit") && policyOf(it) in votes } -> vote(call, policyOf(call.path))
            "GET" to call.path.takeIf { it.endsWith("/streaks") && streaks.has(policyOf(it)) } -> json(call, streak(policyOf(call.path)).toString())
            "POST" to call.path.takeIf { REWARD.matches(it) && streaks.has(policyOf(it)) } -> claim(call, policyOf(call.path))
            "POST" to "/spinwheel/selections" -> selections(call)
            "POST" to call.path.takeIf { REWARD.matches(it) && wheels.has(policyOf(it)) } -> spin(call, policyOf(call.path))
            "GET" to call.path.takeIf { it.startsWith("/policies/${policyOf(it)}/pages/") && quizzes.has(policyOf(it)) } ->
                json(call, quizPage(policyOf(call.path), call.path.substringAfterLast("/").toInt()).toString())
            "POST" to call.path.takeIf { it.endsWith("/answer") && quizzes.has(policyOf(it)) } -> answer(call, policyOf(call.path))
            "POST" to call.path.takeIf { REWARD.matches(it) } -> reward(call)
            else -> null
        }
    }

    /**
     * Entries start..end (1-based, both kept) of those of the transaction type ("All" for any) and currency (empty for
     * any), with the balances.
     */
    private fun ledger(call: RouteCall): MockResponse {
        val type = call.query["transaction_type"].orEmpty()
        val currency = call.query["currency_type"].orEmpty()
        val entries = transactions.filter { (type == "All" || it.optString("transaction_type") == type) &&
            (currency.isEmpty() || it.optString("currency") == currency) }
        val start = (call.query["start"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val end = (call.query["end"]?.toIntOrNull() ?: entries.size).coerceAtMost(entries.size)
        val page = if (start > end) emptyList() else entries.subList(start - 1, end)
        val balance = JSONArray(synchronized(games) { games.balances.map { (k, v) -> JSONObject().put("currency_type", k).put("currency_value", v) } })
        return json(call, JSONObject().put("ledger_entries", JSONArray(page)).put("number_of_entries", entries.size)
            .put("current_balance", balance).toString())
    }

    /** The wallet's settings: one group of policies holding the groups (without their cards). */
    private fun settings(): JSONObject {
        val list = JSONArray((0 until groups.length()).map { i ->
            groups.getJSONObject(i).let { JSONObject(it, it.keys().asSequence().filter { key -> key != "cards" }.toList().toTypedArray()) } })
        return JSONObject().put("list_of_gop", JSONArray().put(JSONObject().put("groups", list)))
    }

    /**
     * The cards of the group of that name (the wallet asks by name); a streak's and a wheel's user status say whether the
     * user can still take part (days left to claim, spins left today) and how far they are, a poll's card its votes.
     */
    private fun cards(call: RouteCall, group: String): MockResponse {
        val found = (0 until groups.length()).map { groups.getJSONObject(it) }.firstOrNull { it.optString("group_name") == group }
            ?: return json(call, """{"detail":"no group $group"}""", 404)
        val cards = JSONArray(found.getJSONArray("cards").toString())
        for (i in 0 until cards.length()) cards.getJSONObject(i).let { card ->
            val id = card.getString("policy_id")
            if (streaks.has(id)) {
                val claimed = claims[id].orEmpty()
                val days = streaks.getJSONObject(id).getJSONArray("rewards").length()
                card.put("user_status", JSONObject().put("claim_enabled", claimed.size < days)
                    .put("max_limit", days).put("current_event_count", claimed.size).put("current_progress", "${claimed.size}/$days days"))
            }
            if (wheels.has(id)) {
                val limit = wheels.getJSONObject(id).getInt("max_limit")
                val used = spins[id].orEmpty().size
                card.put("user_status", JSONObject().put("claim_enabled", used < limit).put("max_limit", limit)
                    .put("current_event_count", used).put("current_progress", "$used/$limit spins"))
            }
            if (id in votes) card.getJSONObject("policy_card_details").put("views", "${votes.getValue(id).sum()} votes")
        }
        return json(call, cards.toString())
    }

    private fun policyOf(path: String): String = path.split("/").getOrElse(2) { "" }

    /** A poll as the user sees it: the votes so far, each option's share, and whether and how the user voted. */
    private fun poll(id: String): JSONObject {
        val poll = polls.getJSONObject(id)
        val counts = votes.getValue(id)
        val total = counts.sum()
        val options = JSONArray()
        poll.getJSONArray("options").let { names ->
            for (i in 0 until names.length()) options.put(JSONObject().put("answer_index", i).put("answer_text", names.getString(i))
                .put("user_percent", if (total == 0) 0 else counts[i] * 100 / total).put("show_percent", true)
                .put("user_option", voted[id] == i))
        }
        return JSONObject().put("total_votes", total).put("card_title", poll.getString("card_title"))
            .put("question_text", poll.getString("question_text")).put("has_participated", id in voted)
            .put("answer_option_rsp", options)
    }

    /** The user's vote for option_index, kept; a second vote on the same poll is refused. */
    private fun vote(call: RouteCall, id: String): MockResponse {
        val option = JSONObject(call.body).optInt("option_index", -1)
        val answer = JSONObject().put("policy_id", id)
        if (id in voted || option !in votes.getValue(id).indices) {
            return json(call, answer.put("is_poll_success", false).put("failure_reason", if (id in voted) "Already voted" else "No such option").toString())
        }
        votes.getValue(id)[option]++
        voted[id] = option
        return json(call, answer.put("is_poll_success", true).put("poll_rsp", poll(id)).toString())
    }

    /** A streak's days: those claimed Completed, the next one Active unless one was claimed today, the rest Locked. */
    private fun streak(id: String): JSONObject {
        val streak = streaks.getJSONObject(id)
        val rewards = streak.getJSONArray("rewards")
        val currency = streak.getString("currency_type")
        val claimed = claims[id].orEmpty()
        val active = if (claimed.lastOrNull() == LocalDate.now()) -1 else claimed.size
        val cards = JSONArray()
        for (day in 0 until rewards.length()) cards.put(JSONObject().put("streak_num", day + 1)
            .put("streak_status", if (day < claimed.size) "Completed" else if (day == active) "Active" else "Locked")
            .put("out_card_streak_text", "Day ${day + 1}").put("in_card_streak_text", "${rewards.getInt(day)} $currency")
            .put("is_bonus_day", day == rewards.length() - 1)
            .put("reward_value", JSONArray().put(JSONObject().put("currency_type", currency).put("currency_value", rewards.getInt(day)))))
        val earned = (0 until claimed.size).sumOf { rewards.getInt(it) }
        val summary = JSONObject().put("title", streak.getString("title")).put("current_day", claimed.size + 1)
            .put("current_streak_length", claimed.size).put("current_progress", "${claimed.size}/${rewards.length()} days")
            .put("is_streak_completed", claimed.size == rewards.length())
            .put("total_rewards", JSONArray().put(JSONObject().put("currency_type", currency).put("currency_value", earned)))
        return JSONObject().put("streak_summary", summary).put("streak_card_details", cards)
    }

    /** Claims the streak's next day: its reward is added to the balance and the ledger; a second claim a day is refused. */
    private fun claim(call: RouteCall, id: String): MockResponse {
        val streak = streaks.getJSONObject(id)
        val claimed = claims.getOrPut(id) { mutableListOf() }
        val currency = streak.getString("currency_type")
        val today = claimed.lastOrNull() != LocalDate.now() && claimed.size < streak.getJSONArray("rewards").length()
        val answer = JSONObject().put("policy_id", id).put("policy_type", "POLICY_PROGRESSIVE_REWARD").put("is_reward_success", today)
        if (today) {
            val value = streak.getJSONArray("rewards").getInt(claimed.size)
            claimed.add(LocalDate.now())
            synchronized(games) { games.balances[currency] = (games.balances[currency] ?: 0) + value }
            val message = "You earned $value $currency for day ${claimed.size} of your streak!"
            transactions.add(0, JSONObject().put("title", message).put("timestamp", java.time.Instant.now().toString())
                .put("transaction_type", "Cr").put("currency", currency).put("amount", value))
            answer.put("notification_data", JSONObject().put("success", true).put("message", message))
        } else {
            answer.put("failure_reason", "Already claimed today")
                .put("notification_data", JSONObject().put("success", false).put("message", "Already claimed today"))
        }
        val balance = synchronized(games) { games.balances.map { (k, v) -> JSONObject().put("currency_type", k).put("currency_value", v) } }
        return json(call, answer.put("total_balance", JSONArray(balance)).toString())
    }

    /** The wheels of the policies named in the body: their slices, the cost of a spin and the spins used. */
    private fun selections(call: RouteCall): MockResponse {
        val ids = JSONArray(call.body)
        val list = JSONArray()
        for (i in 0 until ids.length()) {
            val id = ids.getString(i)
            val wheel = wheels.optJSONObject(id) ?: continue
            val slices = wheel.getJSONArray("slices")
            val distribution = JSONArray()
            for (k in 0 until slices.length()) slices.getJSONObject(k).let { slice ->
                distribution.put(JSONObject().put("reward_label", slice.getString("label")).put("reward_weightage", slice.getInt("weight"))
                    .put("reward_currency", JSONArray().put(JSONObject().put("currency_type", slice.getString("currency_type"))
                        .put("currency_value", slice.getInt("currency_value")))))
            }
            val details = JSONObject().put("policy_id", id).put("policy_name", wheel.getString("policy_name"))
                .put("cost_per_spin", JSONArray().put(wheel.getJSONObject("cost"))).put("reward_distribution", distribution)
            list.put(JSONObject().put("policy_id", id).put("policy_type", "SPIN_THE_WHEEL").put("max_limit", wheel.getInt("max_limit"))
                .put("used_count", spins[id].orEmpty().size).put("is_success", true).put("policy_details", details))
        }
        return json(call, JSONObject().put("response_list", list).toString())
    }

    /** A spin: refused with no spins left or too small a balance; else the cost is paid and a slice, by weight, won. */
    private fun spin(call: RouteCall, id: String): MockResponse {
        val wheel = wheels.getJSONObject(id)
        val cost = wheel.getJSONObject("cost")
        val currency = cost.getString("currency_type")
        val used = spins.getOrPut(id) { mutableListOf() }
        val answer = JSONObject().put("policy_id", id).put("policy_type", "SPIN_THE_WHEEL").put("max_limit", wheel.getInt("max_limit"))
        val refusal = synchronized(games) {
            when {
                used.size >= wheel.getInt("max_limit") -> "No spins left today"
                (games.balances[currency] ?: 0) < cost.getInt("currency_value") -> "Not enough $currency"
                else -> null
            }
        }
        if (refusal == null) {
            val slices = wheel.getJSONArray("slices").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            var pick = Random.nextInt(slices.sumOf { it.getInt("weight") })
            val index = slices.indexOfFirst { pick -= it.getInt("weight"); pick < 0 }
            val slice = slices[index]
            used.add(index)
            synchronized(games) {
                games.balances[currency] = games.balances.getValue(currency) - cost.getInt("currency_value")
                games.balances[slice.getString("currency_type")] = (games.balances[slice.getString("currency_type")] ?: 0) + slice.getInt("currency_value")
            }
            val now = java.time.Instant.now().toString()
            transactions.add(0, JSONObject().put("title", "Spin the wheel entry").put("timestamp", now).put("transaction_type", "Dr")
                .put("currency", currency).put("amount", cost.getInt("currency_value")))
            transactions.add(0, JSONObject().put("title", "Spin the wheel: ${slice.getString("label")}").put("timestamp", now)
                .put("transaction_type", "Cr").put("currency", slice.getString("currency_type")).put("amount", slice.getInt("currency_value")))
            answer.put("is_reward_success", true).put("reward_index", index).put("current_event_count", used.size)
                .put("notification_data", JSONObject().put("success", true).put("message", "You won ${slice.getString("label")}!"))
            // the win as the reward dialog reads it: the currency won (none for a slice of nothing) and its card
            val won = slice.getInt("currency_value")
            if (won > 0) answer.put("currency_reward", JSONArray().put(JSONObject()
                .put("currency_type", slice.getString("currency_type")).put("currency_value", won)))
            answer.put("reward_card", JSONObject().put("primary_description", "You won ${slice.getString("label")}!")
                .put("reward_text", "${used.size} of ${wheel.getInt("max_limit")} spins used today")
                .put("secondary_description", "Balance: ${synchronized(games) { games.balances[slice.getString("currency_type")] }} ${slice.getString("currency_type")}")
                .put("show_redeem_store_url", false))
        } else {
            answer.put("is_reward_success", false).put("failure_reason", refusal)
                .put("notification_data", JSONObject().put("success", false).put("message", refusal))
        }
        val balance = synchronized(games) { games.balances.map { (k, v) -> JSONObject().put("currency_type", k).put("currency_value", v) } }
        return json(call, answer.put("total_balance", JSONArray(balance)).toString())
    }

    /** What a reward that succeeded added to the balances is a credit on the ledger, titled with the reward's message. */
    private fun reward(call: RouteCall): MockResponse? {
        val before = synchronized(games) { games.balances.toMap() }
        val response = games.handle(call) ?: return null
        val message = response.getBody()?.clone()?.readUtf8()?.let { JSONObject(it).optJSONObject("notification_data") }
        synchronized(games) { games.balances.toMap() }.filter { (k, v) -> v != (before[k] ?: 0) }.forEach { (currency, value) ->
            transactions.add(0, JSONObject().put("title", message?.optString("message") ?: "Reward")
                .put("timestamp", java.time.Instant.now().toString()).put("transaction_type", "Cr")
                .put("currency", currency).put("amount", value - (before[currency] ?: 0)))
        }
        return response
    }

    /** Page [n] of a quiz: 0 the welcome page, 1..questions the question pages (answered or not), then the reward page. */
    private fun quizPage(id: String, n: Int): JSONObject {
        val quiz = quizzes.getJSONObject(id)
        val questions = quiz.getJSONArray("questions")
        val given = answers[id].orEmpty()
        fun state(q: Int) = when (given[q]) {
            null -> "quiz_unanswered"
            questions.getJSONObject(q - 1).getInt("answer") -> "quiz_answered_correctly"
            else -> "quiz_answered_incorrectly"
        }
        val status = JSONArray((1..questions.length()).map { q -> JSONObject().put("state", state(q)).put("user_option", given[q] ?: -1) })
        val page = JSONObject().put("policy_id", id)
        if (n == 0) return page.put("current_page_type", "welcome_page").put("welcome_page_data", JSONObject()
            .put("success_criteria", quiz.getString("success_criteria")).put("user_intimation", quiz.getString("user_intimation"))
            .put("num_of_ques", questions.length()))
        if (n <= questions.length()) {
            val question = questions.getJSONObject(n - 1)
            val options = question.getJSONArray("options").let { o -> JSONArray((0 until o.length()).map { JSONObject().put("answer_text", o.getString(it)) }) }
            return page.put("current_page_type", "quiz_page").put("question_page_data", JSONObject()
                .put("question_text", question.getString("question_text")).put("success_criteria", quiz.getString("success_criteria"))
                .put("answer_options", options).put("total_participants", 1).put("current_participation_state", state(n))
                .put("question_index_string", "Question $n of ${questions.length()}").put("num_of_ques", questions.length())
                .put("timeout_in_sec", if (n in given) 0 else quiz.getInt("timeout_in_sec"))
                .put("user_participation_status", status).put("current_page_index", n))
        }
        val reward = quiz.getJSONObject("reward")
        val right = (1..questions.length()).count { state(it) == "quiz_answered_correctly" }
        val won = right * reward.getInt("currency_value")
        val currency = reward.getString("currency_type")
        val outcome = if (right > 0) "success" else "failure"
        return page.put("current_page_type", "reward_page").put("reward_page_data", JSONObject().put("is_user_rewarded", right > 0)
            .put("reward_text", if (right > 0) "You won $won $currency" else "").put("game_summary_text", "You answered $right of ${questions.length()} right")
            .put("reward_value", JSONArray().put(JSONObject().put("currency_type", currency).put("currency_value", won)))
            .put("updated_balance", JSONArray().put(JSONObject().put("currency_type", currency)
                .put("currency_value", synchronized(games) { games.balances[currency] ?: 0 })))
            .put("reward_text_asset_id", "reward_text_${outcome}_assetid").put("reward_icon_asset_id", "reward_icon_${outcome}_assetid")
            .put("answer_summary", "Thanks for playing").put("user_participation_status", status))
    }

    /** The user's answer to a question, kept (the first one only); a right one with reward=true adds the quiz's reward. */
    private fun answer(call: RouteCall, id: String): MockResponse {
        val body = JSONObject(call.body)
        val n = body.optInt("page_id")
        val quiz = quizzes.getJSONObject(id)
        val given = answers.getOrPut(id) { mutableMapOf() }
        if (n in 1..quiz.getJSONArray("questions").length() && n !in given) {
            given[n] = body.optInt("option_index")
            if (call.query["reward"] == "true" && given[n] == quiz.getJSONArray("questions").getJSONObject(n - 1).getInt("answer")) {
                val reward = quiz.getJSONObject("reward")
                val currency = reward.getString("currency_type")
                val value = reward.getInt("currency_value")
                synchronized(games) { games.balances[currency] = (games.balances[currency] ?: 0) + value }
                transactions.add(0, JSONObject().put("title", "Quiz: a right answer").put("timestamp", java.time.Instant.now().toString())
                    .put("transaction_type", "Cr").put("currency", currency).put("amount", value))
            }
        }
        return json(call, quizPage(id, n).put("is_quiz_success", given[n] == quiz.getJSONArray("questions").optJSONObject(n - 1)?.optInt("answer")).toString())
    }

    /** The prizes page the wallet's deep link opens: a plain page from stubs/data/economy. */
    private fun prizesPage(): MockResponse =
        MockResponse().setHeader("Content-Type", "text/html").setBody(File(data, "prizes.html").readText())

    /** Sends a new 6-digit OTP to the number and answers the loginSession cookie the verification must carry. */
    private fun generate(call: RouteCall): MockResponse {
        val msisdn = JSONObject(call.body).optString("msisdn")
        if (msisdn.length != 10) return json(call, """{"message":"Invalid mobile number"}""", 400)
        otps[msisdn] = "%06d".format(Random.nextInt(1_000_000))
        val login = UUID.randomUUID().toString()
        logins[login] = msisdn
        return json(call, """{"message":"OTP sent"}""").addHeader("Set-Cookie", "loginSession=$login; Path=/; HttpOnly")
    }

    /** The OTP sent for this loginSession's number signs in: the subscriber, the X-Identity and a user session. */
    private fun verify(call: RouteCall): MockResponse {
        val body = JSONObject(call.body)
        val login = cookie(call, "loginSession")
        val msisdn = logins[login]
        if (msisdn == null || msisdn != body.optString("msisdn") || otps[msisdn] != body.optString("otp")) {
            return json(call, """{"message":"Invalid OTP"}""", 400)
        }
        otps.remove(msisdn)
        logins.remove(login)
        val answer = JSONObject().put("message", "Verified").put("payload", JSONObject().put("subscriber_id", "SUB-$msisdn"))
        return signIn(json(call, answer.toString()).addHeader("X-Identity", "xid-SUB-$msisdn"), msisdn)
    }

    /** Adds a new userSession cookie, good for a day, to [response]. */
    private fun signIn(response: MockResponse, user: String): MockResponse {
        val session = UUID.randomUUID().toString().replace("-", "")
        userSessions[session] = user
        val expires = ZonedDateTime.now(ZoneId.of("GMT")).plusDays(1)
            .format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH))
        return response.addHeader("Set-Cookie", "userSession=$session; Expires=$expires; Path=/")
    }

    /** A cookie's value from any of the request's Cookie headers. */
    private fun cookie(call: RouteCall, name: String): String? =
        Regex("(?:^|;\\s*)$name=([^;\\s]+)").find(call.request.headers.values("Cookie").joinToString("; "))?.groupValues?.get(1)
}
