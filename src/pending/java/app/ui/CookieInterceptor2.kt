package app.ui

import android.content.Context
import app.util.MiniAppManager
import java.io.IOException
import rt.d0_2
import rt.w_2

class CookieInterceptor2(private val context: Context) : w_2 {

    @Throws(IOException::class)
    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.a()
        val requestBuilder = request.i()

        val sharedPreferences = (MiniAppManager.utils.getDataFromSP(context,MiniAppManager.utils.cookieKey,MiniAppManager.PrefType.STRING) ?: "").toString()

        // Requests whose URL contains sso/login skip the cookie step, and all others get the saved
        // value, which is an empty string when none exists.
        if (!chain.a().l().toString().contains("sso/login")) {
            requestBuilder.a("Cookie", sharedPreferences)
        }


        return chain.c(requestBuilder.b())
    }
}
