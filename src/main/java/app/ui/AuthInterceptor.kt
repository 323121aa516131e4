/*
 * OkHttp interceptor that reads the arena token from shared preferences on every request and adds
 * it as a Bearer Authorization header, except on URLs containing jg/validate.
 */
package app.ui

import android.content.Context
import navigation.Utils
import okhttp3.Interceptor

class AuthInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val newRequest = chain.request().newBuilder()

        val token = (Utils.getDataFromSP(context, Utils.getArenaTokenKey(), Utils.PrefType.STRING)
                ?: "").toString()
        if (!chain.request().url.toString().contains("jg/validate")) {
            newRequest.header("Authorization", "Bearer $token")
        }
        return chain.proceed(newRequest.build())
    }

}
