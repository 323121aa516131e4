// Stand-in for the economy service's analytics intake (analytics/events), which can't be had: it keeps each payload
// the economy SDK's tracker posts, in order, and answers 200.
package server

import okhttp3.mockwebserver.MockResponse

class AnalyticsRoutes : Routes {
    /** The payloads posted to analytics/events. */
    val events = mutableListOf<String>()

    override fun handle(call: RouteCall): MockResponse? = synchronized(this) {
        if (!call.host.endsWith("service.example") || call.method != "POST" || call.path != "/analytics/events") return null
        events.add(call.body)
        MockResponse().setResponseCode(200)
    }
}
