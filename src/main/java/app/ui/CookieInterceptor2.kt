/*
 * OkHttp interceptor that adds the cookie string stored in preferences as a Cookie header on each
 * request, except those whose URL contains sso/login.
 */
package app.ui

import android.content.Context
import app.util.MiniAppManager
import java.io.IOException
import okhttp3.Response
import okhttp3.Interceptor

class CookieInterceptor2(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // A missing preference becomes an empty string, so the header is still added, only empty.
        val sharedPreferences = (MiniAppManager.utils.getDataFromSP(context,MiniAppManager.utils.cookieKey,MiniAppManager.PrefType.STRING) ?: "").toString()

        // This is a plain substring check over the whole URL string, query included.
        if (!chain.request().url.toString().contains("sso/login")) {
            requestBuilder.addHeader("Cookie", sharedPreferences)
        }


        return chain.proceed(requestBuilder.build())
    }
}
