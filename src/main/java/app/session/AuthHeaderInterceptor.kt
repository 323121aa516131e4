/*
 * Adds a JSON Content-Type and a Cookie header to every request passing through this OkHttp
 * interceptor. URLs containing "oauth" get the WebView cookie string for SessionStore.region. All
 * other requests get a userSession cookie from SessionStore.countryCode, or from the stored user
 * session when that is empty. A failure while adding headers is only logged, and the request still
 * proceeds with whatever headers were already added.
 */
package app.session

import android.content.Context
import android.webkit.CookieManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import session.SessionStore

class AuthHeaderInterceptor(private val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request().newBuilder()

        try {
            // inject the auth cookie into headers
            request.addHeader("Content-Type", "application/json")
            when {
                // The match is on the whole URL string, so "oauth" anywhere in the host, path or
                // query selects this branch.
                chain.request().url.toString().contains("oauth") -> {
                    // use the WebView cookies for oauth requests
                    request.addHeader("Cookie", CookieManager.getInstance().getCookie(SessionStore.region))
                }
                else -> {
                    // set userSession cookie for all other requests, falling back to the stored value
                    var userSession = SessionStore.countryCode
                    if (userSession.isEmpty()) {
                        userSession = SessionStore.getValue(context, SessionStore.userSessionKey, "s").toString()
                    }
                    SessionStore.log(0, AuthHeaderInterceptor::class.java.simpleName, "userSession=***")
                    request.addHeader("Cookie", "userSession=${userSession}")
                }
            }
        } catch (e: java.lang.Exception) {
            SessionStore.log(0, AuthHeaderInterceptor::class.java.simpleName, "exception intercept: ${e.message}")
        }

        return chain.proceed(request.build())
    }
}
