package app.ui

import android.content.Context
import java.io.IOException
import app.util.MiniAppManager
import rt.d_2
import rt.w_2

/**
 * Saves the first Set-Cookie header of any sso/login response into preferences. The response
 * itself is always passed on unchanged.
 */
class CookieInterceptor(val context: Context) : w_2 {
    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): d_2 {
        // The request is sent before the URL check, so every call goes through whatever its path.
        val originalResponse = chain.c(chain.a())

        // Check if the URL contains 'sso/login'
        if (chain.a().l().toString().contains("sso/login")) {
            // Get the "Set-Cookie" header from the response
            val cookies = originalResponse.u("Set-Cookie")

            // Store the Set-Cookie value if it exists
            if (!cookies.isNullOrEmpty()) {
                try {
                    // Only the first header is stored, so later Set-Cookie values on the same
                    // response are dropped. Errors are logged and never rethrown.
                    val cookieString = originalResponse.u("Set-Cookie")[0] as String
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
