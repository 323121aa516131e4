/*
 * OkHttp interceptor that logs each response's URL and status code, and for 401, 403 and 404
 * responses outside the sso/login path calls onAuthFailure on the mini-app config when one exists.
 * Any Exception raised while proceeding is logged and replaced by a synthetic 500 response, so
 * callers get a Response instead of the exception.
 */
package app.ui

import app.util.MiniAppManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthErrorInterceptor(val host: NetworkModule) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            val response = chain.proceed(request)

            MiniAppManager.utils.logMessage(
                4,
                host.tag,
                "OC response url: " + response.request.url + " (" + response.code + ")"
            )

            val url = response.request.url.toString()
            // URLs containing sso/login are exempt, so a 401 from a login call is passed back
            // without triggering onAuthFailure.
            if (!url.contains("sso/login")) {
                val code = response.code
                if (code == 404 || code == 403 || code == 401) {
                    val utils = MiniAppManager.utils
                    if (utils.getMiniAppConfig() != null) {
                        utils.getMiniAppConfig()?.onAuthFailure()
                    }
                }
            }

            response
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                host.javaClass.simpleName,
                "exception, okHttpClient: " + e.message
            )

            // The synthetic response reuses the original request and carries code 500, the message
            // "Something went wrong." and a "{}" body with no media type.
            Response.Builder()
                .code(500)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .message("Something went wrong.")
                .body("{}".toResponseBody(null))
                .build()
        }
    }
}
