/*
 * OkHttp interceptor that adds a version header, built from the platform name, the cached profile
 * and a fixed suffix, plus a no-cache header to each request. It turns any exception into a local
 * 500 response.
 */
package app.ui

import app.util.MiniAppManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Adds the version and no-cache headers to every HTTP request.
 */
class HeaderInterceptor2(
    private val client: NetworkModule
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            // addHeader appends, so any same-named headers already on the request remain; the
            // method and body carry over unchanged.
            val modified = request.newBuilder()
                .method(request.method, request.body)
                .addHeader("vr", "${MiniAppManager.utils.getPlatformName()}.${MiniAppManager.utils.getCachedProfile()}_jg.2.6.11")
                .addHeader("cache-control", "no-cache")
                .build()
            chain.proceed(modified)
        } catch (e: Exception) {
            // Callers then get a 500 with body {} instead of an exception, including for network
            // failures raised by proceed.
            MiniAppManager.utils.logMessage(0, client.javaClass.simpleName, "exception, okHttpArenaClient: ${e.message}")
            // Return a minimal failed response on exception
            Response.Builder()
                .code(500)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message("Something went wrong.")
                .body("{}".toResponseBody())
                .build()
        }
    }
}
