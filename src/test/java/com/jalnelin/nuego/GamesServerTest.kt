package com.jalnelin.nuego

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.GamesRoutes
import server.StandInServer
import settings.ServerSetting

/**
 * The stand-in of the games backends that the start calls (sign-in, home templates, game master, coins, the economy's
 * oauth, currencies and rewards), reached the way the app reaches it: its real addresses through ServerSetting.
 */
@RunWith(RobolectricTestRunner::class)
class GamesServerTest {
    private val games = GamesRoutes()
    private val server = StandInServer(listOf(games)).start()
    private val http = OkHttpClient()
    private val gateway = "https://gateway.orbitplay.example/"
    private val economy = "https://service.example/"

    @After fun stop() = server.stop()

    private fun call(url: String, body: String? = null, vararg headers: Pair<String, String>): Response {
        val request = Request.Builder().url(ServerSetting.url(url))
        headers.forEach { (name, value) -> request.header(name, value) }
        if (body != null) request.post(body.toRequestBody())
        return http.newCall(request.build()).execute()
    }

    private fun signIn(token: String) = call(gateway + "api/v1/accounts/sso/login/", "", "Authorization" to "Bearer $token",
        "sf" to "10", "use-method" to "custom_token", "tysrc" to "miniapp_nuego_sp")

    @Test fun signInGivesASessionForAKnownTokenAndRefusesAnother() {
        signIn("nuego-demo-token").use { response ->
            assertEquals(200, response.code)
            val cookie = response.headers("Set-Cookie").single()
            assertTrue(cookie, cookie.startsWith("sessionid="))
            assertEquals(cookie.substringAfter("=").substringBefore(";"), games.sessions.keys.single())
            val payload = JSONObject(response.body!!.string()).getJSONObject("payload")
            assertEquals("AshaPlays", payload.getString("gamer_name"))
            // The profile image points back at this server, not at the CDN's own host.
            assertEquals(server.url.trimEnd('/') + "/cdn.orbitplay.example/Profile_Avatar/Avattar3.png", payload.getString("profile_image"))
        }
        signIn("someone-else").use { assertEquals(401, it.code) }
        assertEquals(1, games.sessions.size)
    }

    @Test fun homeHeadersAndTabTemplates() {
        call(gateway + "api/v2/games/home_template/?model=m&make=k&tid=231&page_no=1").use { response ->
            val result = JSONObject(response.body!!.string()).getJSONArray("result")
            val header = result.getJSONObject(0)
            assertEquals("header", header.getString("element_type"))
            val tabs = header.getJSONArray("details")
            assertEquals(listOf("For You", "Puzzle", "Action"), (0 until tabs.length()).map { tabs.getJSONObject(it).getString("title") })
            assertEquals(listOf(231, 232, 233), (0 until tabs.length()).map { tabs.getJSONObject(it).getInt("template_id") })
        }
        call(gateway + "api/v2/games/home_template/?model=m&make=k&tid=232&page_no=1").use {
            val row = JSONObject(it.body!!.string()).getJSONArray("result").getJSONObject(0)
            assertEquals("Puzzles", row.getString("element_name"))
        }
        call(gateway + "api/v2/games/home_template/?model=m&make=k&tid=232&page_no=2").use {
            assertEquals(0, JSONObject(it.body!!.string()).getJSONArray("result").length())
        }
    }

    @Test fun gameMasterFiltersByPlatformAndLimit() {
        val fdata = java.net.URLEncoder.encode("""{"gmplat":["HTML"]}""", "UTF-8")
        call(gateway + "api/v2/games/gameMaster/?recom=1&limit=9&fdata=$fdata").use { response ->
            val results = JSONObject(response.body!!.string()).getJSONArray("results")
            assertEquals(9, results.length())
            assertTrue((0 until 9).all { results.getJSONObject(it).getString("game_platform") == "HTML" })
        }
        val cloud = java.net.URLEncoder.encode("""{"gmplat":["CLOUD"]}""", "UTF-8")
        call(gateway + "api/v2/games/gameMaster/?recom=1&limit=9&fdata=$cloud").use {
            assertEquals(3, JSONObject(it.body!!.string()).getInt("count"))
        }
    }

    @Test fun dailyLoginRewardRaisesTheBalanceOnceADay() {
        signIn("nuego-demo-token").close()
        val balanceRequest = """{"buffer_type":"Request","application_type":"JioGames_Tournament","buffer":{"request_type":"ACCOUNT_BALANCE","Body":{"M@AID":"M@SID"}}}"""
        fun balance() = call(gateway + "account/jio_coins/", balanceRequest).use {
            JSONObject(it.body!!.string()).getJSONObject("responseBuffer").getJSONArray("body").getJSONObject(0).getInt("currency_value")
        }
        assertEquals(120, balance())
        call(economy + "auth/oauth?auth_server=jiogames", "", "appname" to "JIOGAMES").use { assertEquals(200, it.code) }
        call(economy + "policies?status=Live").use { assertEquals("dl", JSONArray(it.body!!.string()).getJSONObject(0).getString("activity_id")) }
        call(economy + "policies/dl/reward?source=parent_app", "").use {
            val data = JSONObject(it.body!!.string()).getJSONObject("notification_data")
            assertTrue(data.getBoolean("success"))
        }
        call(economy + "policies/dl/reward?source=parent_app", "").use {
            assertFalse(JSONObject(it.body!!.string()).getJSONObject("notification_data").getBoolean("success"))
        }
        assertEquals(130, balance())
        call(economy + "user/currencies").use { assertEquals(130, JSONArray(it.body!!.string()).getJSONObject(0).getInt("currency_value")) }
        call(economy + "user/details").use { assertEquals("SUB-100245", JSONObject(it.body!!.string()).getString("SubscriberId")) }
    }
}
