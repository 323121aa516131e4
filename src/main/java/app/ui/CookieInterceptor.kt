/*
 * An OkHttp interceptor that passes each request through unchanged. For URLs containing
 * "sso/login", it saves the first Set-Cookie header of the response to shared preferences under
 * the key from getCookieKey. The response is returned whatever happens, and a storage failure is
 * only logged.
 */
package app.ui

import android.content.Context
import java.io.IOException
import app.util.MiniAppManager
import okhttp3.Response
import okhttp3.Interceptor

class CookieInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request must be sent first, because the cookie only exists on the response.
        val originalResponse = chain.proceed(chain.request())

        // Check if the URL contains 'sso/login'
        if (chain.request().url.toString().contains("sso/login")) {
            // Get the "Set-Cookie" header from the response
            val cookies = originalResponse.headers("Set-Cookie")

            // Store the Set-Cookie value if it exists
            if (!cookies.isNullOrEmpty()) {
                try {
                    // Only the first Set-Cookie value is stored. Each matching login overwrites
                    // the value saved before.
                    val cookieString = originalResponse.headers("Set-Cookie")[0] as String
                    MiniAppManager.utils.putDataToSP(
                        context,
                        MiniAppManager.utils.getCookieKey(),
                        cookieString,
                        MiniAppManager.PrefType.STRING
                    )
                } catch (e: Exception) {
                    // Log the exception message for debugging purposes.
                    MiniAppManager.utils.logMessage(
                        0,
                        CookieInterceptor::class.java.simpleName,
                        "exception, intercept: ${e.message}"
                    )
                }
            }
        }

        return originalResponse
    }
}
