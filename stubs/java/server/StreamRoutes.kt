// Stand-in for the streaming SDK's backends (they can't be had): the streaming API (token exchange, showcase page,
// listings, claims, trending, channel videos, history, comments, likes, watch later, views, reports, play logs, chat
// summaries) and its live chat WebSocket. Data comes from stubs/data/stream; what the app writes (views, likes, history, watch later,
// comment likes, reports, play logs) is kept in memory for the server's life, per streaming token. In the data files
// "{server}" stands for this server's own address.
package server

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.UUID

private val COMMENTS = Regex("/claims/([^/]+)/comments")
private val COMMENT_VOTE = Regex("/videos/([^/]+)/comments/([^/]+)/(like|dislike)")
private val CHANNEL_VIDEOS = Regex("/channels/([^/]+)/videos")
private val PIN_CHAT = Regex("/channels/([^/]+)/pinchat")
private val ELEMENT = Regex("/listing/([^/]+)")

class StreamRoutes(private val data: File = File(StandInServer.data, "stream")) : Routes {

    private val store = JSONObject(read("claims.json"))
    private val channels = store.getJSONArray("channels").objects().associateBy { it.getString("claim_id") }

    /** Claim id -> the claim as the API answers it, its signing channel filled in. */
    private val claims: Map<String, JSONObject> = store.getJSONArray("claims").objects().associate {
        it.getString("claim_id") to it.put("signing_channel", channels[it.getString("signing_channel")])
    }

    /** Streaming token -> the host user (access_token of the exchange) it was given to. */
    val tokens = mutableMapOf<String, String>()

    /** Claim id -> views registered. */
    val views = mutableMapOf<String, Int>()

    /** Token -> claim id -> liked (true) or disliked (false). */
    val likes = mutableMapOf<String, MutableMap<String, Boolean>>()

    /** Token -> watched claim ids, latest last. */
    val history = mutableMapOf<String, MutableList<String>>()

    /** Token -> claim ids in watch later. */
    val watchLater = mutableMapOf<String, MutableSet<String>>()

    /** Claim id -> its comments; a vote changes the comment's count and the voter's mark. */
    val comments: Map<String, MutableList<JSONObject>> = JSONObject(read("comments.json")).let { all ->
        all.keys().asSequence().associateWith { all.getJSONArray(it).objects().toMutableList() }
    }

    /** Bodies of reports and play logs, in order. */
    val reports = mutableListOf<String>()
    val playLogs = mutableListOf<String>()

    /** Stream id -> its chat so far (a message marked "pinned" is the stream's pinned message); say() adds to it. */
    private val chat = JSONObject(read("chat.json"))

    /** Stream id -> the chat sockets open on it. */
    private val listeners = mutableMapOf<String, MutableList<WebSocket>>()

    override fun handle(call: RouteCall): MockResponse? = synchronized(this) {
        when (call.host) {
            "prod.api.example", "replica.api.example" -> api(call)
            "live.livestream.example", "stage.livestream.example" -> if (call.path == "/chat") chat(call) else null
            else -> null
        }
    }

    private fun api(call: RouteCall): MockResponse? {
        val path = call.path
        val token = call.query["access_token"] ?: call.request.getHeader("Authorization")
            ?: runCatching { JSONObject(call.body).optString("access_token") }.getOrDefault("")
        return when {
            call.method == "POST" && path == "/token" -> token(call)
            path == "/showcase" -> json(call, read("showcase.json"))
            call.method == "POST" && path == "/listing/videos" -> claimsOf(call, JSONObject(call.body).getJSONArray("ids"))
            call.method == "POST" && path == "/claims" -> claimsOf(call, JSONObject(call.body).getJSONArray("claim_ids"))
            call.method == "POST" && path == "/listing/creators" -> creators(call)
            path == "/trending" -> uris(call, claims.values.sortedByDescending { it.getLong("view_count") })
            PIN_CHAT.matches(path) -> pinChat(call, PIN_CHAT.find(path)!!.groupValues[1])
            call.method == "GET" && ELEMENT.matches(path) -> element(call, ELEMENT.find(path)!!.groupValues[1])
            CHANNEL_VIDEOS.matches(path) -> channelVideos(call, CHANNEL_VIDEOS.find(path)!!.groupValues[1])
            path == "/history" && call.method == "POST" -> addHistory(call, token)
            path == "/history" -> watched(call, token)
            COMMENTS.matches(path) -> commentList(call, COMMENTS.find(path)!!.groupValues[1])
            call.method == "POST" && COMMENT_VOTE.matches(path) -> vote(call, COMMENT_VOTE.find(path)!!.groupValues)
            !known(token) && path.startsWith("/videos/") || !known(token) && path.startsWith("/watchlater/") ->
                json(call, """{"success":false,"error":"invalid token"}""", 401)
            path == "/videos/view" -> { val id = claimId(call); views[id] = (views[id] ?: 0) + 1; success(call) }
            path == "/videos/like" -> like(call, token)
            path == "/videos/like/status" -> likeStatus(call, token, claimId(call))
            path == "/watchlater/add" -> { watchLater.getOrPut(token) { mutableSetOf() }.add(claimId(call)); success(call) }
            path == "/watchlater/remove" -> { watchLater[token]?.remove(claimId(call)); success(call) }
            path == "/watchlater/status" -> json(call, JSONObject().put("success", true).put("data",
                JSONObject().put("claim_id", claimId(call)).put("status", watchLater[token]?.contains(claimId(call)) == true)).toString())
            path == "/report" -> { reports.add(call.body); success(call) }
            path == "/analytics/playlogs" -> { playLogs.add(call.body); json(call, """{"status":"Success"}""") }
            else -> null
        }
    }

    /** A streaming token for the host's session (code: the app id the host signs in with); none without one. */
    private fun token(call: RouteCall): MockResponse {
        val body = JSONObject(call.body)
        if (body.optString("code").isEmpty()) return json(call, """{"detail":"no session"}""", 401)
        val token = UUID.randomUUID().toString()
        tokens[token] = body.optString("access_token")
        return json(call, JSONObject().put("token", token).toString())
    }

    private fun known(token: String) = token in tokens

    private fun claimId(call: RouteCall) = JSONObject(call.body).getString("claim_id")

    /** The claims an id list names ("name#claimId" or a bare claim id), keyed by the id as asked; unknown ones left out. */
    private fun claimsOf(call: RouteCall, ids: JSONArray): MockResponse {
        val found = JSONObject()
        for (i in 0 until ids.length()) {
            val id = ids.getString(i)
            claims[id.substringAfterLast('#')]?.let { found.put(id, withLikes(it)) }
        }
        return json(call, JSONObject().put("success", true).put("data", found).toString())
    }

    /** A claim with its like and dislike counts as the kept likes leave them. */
    private fun withLikes(claim: JSONObject): JSONObject {
        val id = claim.getString("claim_id")
        val votes = likes.values.mapNotNull { it[id] }
        return JSONObject(claim.toString()).put("likes", claim.getLong("likes") + votes.count { it })
            .put("dislikes", claim.getLong("dislikes") + votes.count { !it })
            .put("view_count", claim.getLong("view_count") + (views[id] ?: 0))
    }

    private fun creators(call: RouteCall): MockResponse {
        val ids = JSONObject(call.body).getJSONArray("ids")
        val found = JSONObject()
        for (i in 0 until ids.length()) {
            val id = ids.getString(i)
            channels[id.substringAfterLast('#')]?.let { found.put(id, it) }
        }
        return json(call, JSONObject().put("success", true).put("data", found).toString())
    }

    private fun uris(call: RouteCall, list: List<JSONObject>): MockResponse {
        val uris = JSONArray(list.map { it.getString("name") + "#" + it.getString("claim_id") })
        return json(call, JSONObject().put("success", true).put("data",
            JSONObject().put("uris", uris).put("totalCount", uris.length())).toString())
    }

    /** A showcase row's whole list (its "show more" page): the row's children, as the showcase names them. */
    private fun element(call: RouteCall, id: String): MockResponse {
        val rows = JSONObject(read("showcase.json")).getJSONObject("data").getJSONArray("children").objects()
            .flatMap { it.getJSONArray("template_children").objects() }
        val row = rows.firstOrNull { it.getString("element_id") == id } ?: return json(call, """{"success":false,"error":"no such row"}""", 404)
        val uris = row.getJSONArray("element_children")
        return json(call, JSONObject().put("success", true).put("error", JSONObject.NULL).put("data",
            JSONObject().put("uris", uris).put("totalCount", uris.length())).toString())
    }

    private fun channelVideos(call: RouteCall, channel: String): MockResponse {
        val videos = claims.values.filter { it.getString("channel_id") == channel && it.getString("claim_id") != call.query["exclude"] }
        return json(call, JSONObject().put("success", true).put("data",
            JSONObject().put("videos", JSONArray(videos.map { it.getString("name") + "#" + it.getString("claim_id") }))).toString())
    }

    private fun addHistory(call: RouteCall, token: String): MockResponse {
        if (!known(token)) return json(call, """{"success":false,"error":"invalid token","data":""}""", 401)
        val id = claimId(call)
        history.getOrPut(token) { mutableListOf() }.apply { remove(id); add(id) }
        return json(call, """{"success":true,"error":null,"data":"added"}""")
    }

    /** The token's watched videos, latest first. */
    private fun watched(call: RouteCall, token: String): MockResponse {
        if (!known(token)) return json(call, """{"success":false,"error":"invalid token","data":[]}""", 401)
        val list = history[token].orEmpty().reversed().mapNotNull { claims[it] }.map {
            JSONObject().put("uri", it.getString("name") + "#" + it.getString("claim_id"))
                .put("timestamp", "2026-12-15T00:00:00.000Z").put("maxWatchTime", 4.65)
        }
        return json(call, JSONObject().put("success", true).put("data", JSONArray(list)).toString())
    }

    private fun commentList(call: RouteCall, claimId: String): MockResponse {
        val list = comments[claimId].orEmpty()
        return json(call, JSONObject().put("comment_list",
            JSONObject().put("total_count", list.size).put("comments", JSONArray(list))).toString())
    }

    /**
     * A tap on a comment's like or dislike: the body holds the mark as the viewer saw it before the tap, and the tap
     * turns it over; the count goes up (or down when taken back).
     */
    private fun vote(call: RouteCall, match: List<String>): MockResponse {
        val (_, videoId, commentId, kind) = match
        val comment = comments[videoId]?.firstOrNull { it.getString("comment_id") == commentId }
            ?: return json(call, """{"success":false,"error":"no such comment"}""", 404)
        val on = !JSONObject(call.body).optBoolean(kind)
        val count = if (kind == "like") "likes" else "dislikes"
        val mark = if (kind == "like") "is_liked" else "is_disliked"
        if (comment.optBoolean(mark) != on) comment.put(count, comment.getInt(count) + if (on) 1 else -1).put(mark, on)
        return json(call, JSONObject().put("success", true).put("error", JSONObject.NULL).put("data", JSONObject()
            .put("_id", UUID.randomUUID().toString()).put("comment_id", commentId).put("user_id", tokens[call.request.getHeader("Authorization")].orEmpty())
            .put("__v", 0).put("created_at", "2026-12-15T00:00:00.000Z").put("modified_at", "2026-12-15T00:00:00.000Z")
            .put("liked", comment.optBoolean("is_liked")).put("disliked", comment.optBoolean("is_disliked"))).toString())
    }

    private fun like(call: RouteCall, token: String): MockResponse {
        val body = JSONObject(call.body)
        likes.getOrPut(token) { mutableMapOf() }[body.getString("claim_id")] = body.getBoolean("liked")
        return success(call)
    }

    /** Whether the token's user likes the claim, and how many like it now. */
    private fun likeStatus(call: RouteCall, token: String, claimId: String): MockResponse {
        val claim = claims[claimId] ?: return json(call, """{"success":false,"error":"no such claim"}""", 404)
        return json(call, JSONObject().put("success", true).put("data", JSONObject()
            .put("liked", likes[token]?.get(claimId) == true).put("count", withLikes(claim).getLong("likes"))).toString())
    }

    /** A channel's chat summary: the chat so far of its live streams and the pinned message, if one is marked. */
    private fun pinChat(call: RouteCall, channel: String): MockResponse {
        val messages = claims.values.filter { it.optString("channel_id") == channel }.flatMap { claim ->
            chat.optJSONArray(claim.optString("livestream_id"))?.objects().orEmpty().mapIndexed { i, message ->
                JSONObject().put("_id", "${claim.getString("livestream_id")}-$i").put("livestream_id", claim.getString("livestream_id"))
                    .put("data", message).put("claim_id", claim.getString("claim_id")).put("created_at", message.optString("timestamp"))
                    .put("isPinned", message.optBoolean("pinned")).put("badges", JSONArray())
            }
        }
        return json(call, JSONObject().put("success", true).put("error", "").put("data", JSONObject().put("chat", JSONArray(messages))
            .put("PinnedComment", messages.firstOrNull { it.getBoolean("isPinned") } ?: JSONObject.NULL)
            .put("totalCount", messages.size)).toString())
    }

    /** The live chat of a stream: the socket stays open and hears each message said on the stream as a chat_msg event. */
    private fun chat(call: RouteCall): MockResponse {
        val stream = call.query["streamId"].orEmpty()
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(this@StreamRoutes) { listeners.getOrPut(stream) { mutableListOf() }.add(webSocket) }
            }
        })
    }

    /** A viewer says [message] on [stream]: it joins the chat so far and goes to every socket open on the stream. */
    fun say(stream: String, message: JSONObject) = synchronized(this) {
        chat.optJSONArray(stream)?.put(message) ?: chat.put(stream, JSONArray().put(message))
        listeners[stream].orEmpty().forEach { it.send(JSONObject().put("event", "chat_msg").put("data", message).toString()) }
    }

    private fun success(call: RouteCall) = json(call, """{"success":true,"error":null}""")

    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

    private fun read(name: String): String = File(data, name).readText()
}
