// Stand-in for the ads SDK's ad server, ad CDN and ad trackers (they can't be had). The ad server answers an ad request
// (?adspot=...) with the data file of that ad spot in stubs/data/ads/spots: <spot>.xml is a VAST document (video ads),
// <spot>.json a native ad, <spot>.txt an empty answer (no fill); a spot with no file is unknown (404). The CDN serves
// stubs/data/ads/media; the trackers answer every call with an empty 200. In the data files "{server}" stands for this
// server's own address, so the media and tracker links the SDK follows come back here.
package server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.File

class AdRoutes(private val data: File = File(StandInServer.data, "ads")) : Routes {

    override fun handle(call: RouteCall): MockResponse? = when (call.host) {
        "adserver.ads.example" -> if (call.path == "/delivery/ad") ad(call) else null
        "adcdn.ads.example" -> media(call)
        "adtrack.ads.example" -> MockResponse()
        else -> null
    }

    private fun ad(call: RouteCall): MockResponse? {
        val spot = call.query["adspot"] ?: return null
        val file = listOf("xml", "json", "txt").map { File(data, "spots/$spot.$it") }.firstOrNull { it.isFile } ?: return null
        val type = when (file.extension) { "xml" -> "application/xml"; "json" -> "application/json"; else -> "text/plain" }
        return MockResponse().setHeader("Content-Type", type).setBody(call.withServer(file.readText()))
    }

    /** Media files with no Cache-Control header: the SDK's media cache keeps such a file for a day. */
    private fun media(call: RouteCall): MockResponse? {
        val file = File(data, "media/" + call.path.substringAfterLast('/'))
        if (!file.isFile) return null
        val type = when (file.extension) { "mp4" -> "video/mp4"; "png" -> "image/png"; else -> "application/octet-stream" }
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(file.readBytes()))
    }
}
