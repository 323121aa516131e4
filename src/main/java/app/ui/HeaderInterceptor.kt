package app.ui

import app.util.MiniAppManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An OkHttp interceptor responsible for adding custom headers to outgoing HTTP requests.
 *
 * This interceptor adds the following headers:
 * - **vr (Version):** A custom header indicating the platform and app version.
 * - **cache-control:** Sets the cache-control directive to "no-cache".
 *
 * The version string is constructed using information from `MiniAppManager.utils`.
 */
class HeaderInterceptor : Interceptor {

    /**
     * Intercepts the outgoing HTTP request and adds the custom headers.
     *
     * @param chain The interceptor chain, providing access to the request and the ability to proceed.
     * @return The HTTP response received from the network.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The copy keeps the original method and body, so only headers are added.
        val newRequest = request.newBuilder().method(request.method, request.body)

        val utils = MiniAppManager.utils
        val platformName = utils.getPlatformName()
        val profile = utils.getCachedProfile()
        // For platform P and profile X, vr reads P.X_jg.2.6.11. A null profile would appear as the
        // text "null".
        val appversion = "2.6.11"

        // Add vr (version) header
        newRequest.addHeader("vr", "$platformName.${profile}_jg.$appversion")

        // Add cache-control: no-cache header
        newRequest.addHeader("cache-control", "no-cache")
        // no-cache asks any cache on the path to revalidate with the server rather than serve a
        // stored copy.
        return chain.proceed(newRequest.build())
    }
}
