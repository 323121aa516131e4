// Stand-in for the project's backend servers (games gateway, esports, economy service, streaming API, ad server, CDN
// files), which can't be had: one local server on this machine that serves the routes the code calls, from the data
// files in stubs/data, and keeps what the app writes while it runs. settings.ServerSetting points the code's addresses
// at it; each address keeps its original host as the first path segment, so a route knows which backend was meant.
package server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import settings.ServerSetting
import java.io.File

/** One call as a route sees it: the backend host the code named, the path below it, and the request. */
class RouteCall(val host: String, val path: String, val query: Map<String, String>, val request: RecordedRequest) {
    val method: String get() = request.method ?: "GET"
    val body: String by lazy { request.body.readUtf8() }

    /** A data file's text with "{server}" replaced by the address this request came to, so links lead back here. */
    fun withServer(text: String): String {
        val url = request.requestUrl ?: return text
        return text.replace("{server}", "${url.scheme}://${url.host}:${url.port}")
    }
}

/** A JSON answer to [call], with "{server}" replaced by the address the call came to. */
fun json(call: RouteCall, body: String, code: Int = 200): MockResponse = StandInServer.json(call.withServer(body), code)

/** The routes of one backend area; null means "not mine". */
fun interface Routes {
    fun handle(call: RouteCall): MockResponse?
}

class StandInServer(private val routes: List<Routes>) {
    private val server = MockWebServer()

    /** Every call the server answered, in order, for a run's log or a test's checks. */
    val calls = mutableListOf<RouteCall>()

    val url: String get() = server.url("/").toString()

    fun start(): StandInServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
                val segments = url.pathSegments
                val call = RouteCall(segments.first(), "/" + segments.drop(1).joinToString("/"),
                    url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }, request)
                synchronized(calls) { calls.add(call) }
                return routes.firstNotNullOfOrNull { it.handle(call) } ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty(ServerSetting.PROPERTY, url)
        return this
    }

    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.shutdown()
    }

    companion object {
        /** The stand-in's data folder: stubs/data of the project. */
        val data = File(System.getProperty("nuego.stubs.data", "stubs/data"))

        /**
         * Every backend at once, as the start runs them: the routes that answer some of the gateway's calls, add to its
         * answers or change its balances come before [games].
         */
        fun everything(games: GamesRoutes = GamesRoutes()) = StandInServer(listOf(PlanRoutes(games), PlayRoutes(games),
            EconomyRoutes(games), AnalyticsRoutes(), ArenaRoutes(games), games, StreamRoutes(), AdRoutes()))

        fun json(body: String, code: Int = 200): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
    }
}
