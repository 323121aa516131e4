/*
 * Reads user-session cookies from each HTTP response passing through OkHttp. It stores the session
 * value and its expiry, as epoch millis, through SessionStore. For each Set-Cookie header that
 * mentions usersession in any letter case, the header is split into attributes and the session and
 * Expires values are taken out. The expiry is then turned into a timestamp and both values are
 * written, so a later matching header overwrites an earlier one. The response itself is returned
 * unchanged, even when parsing fails.
 */
package app.session

import android.content.Context
import android.os.Build
import okhttp3.Response
import okhttp3.Interceptor
import session.SessionStore
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

class SessionCookieInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.headers("Set-Cookie").isNotEmpty()) {
            response.headers("Set-Cookie").forEach {
                if (it.contains("usersession", true)) {
                    try {
                        var userSession = ""
                        var expiryDate = ""
                        // For userSession=abc; Path=/; Expires=<date>, the parts become
                        // userSession=abc, " Path=/" and " Expires=<date>". Taking the text after
                        // each marker gives abc and <date>, with the leading space gone.
                        it.split(";").forEach { element ->
                            if (element.contains("userSession=")) {
                                userSession = element.split("userSession=")[1]
                            }
                            if (element.contains("Expires=")) {
                                expiryDate = element.split("Expires=")[1]
                            }
                        }
                        SessionStore.log(
                            1,
                            SessionCookieInterceptor::class.java.simpleName,
                            "userSession: <redacted>\nexpiryDate: $expiryDate"
                        )
                        SessionStore.log(
                            1,
                            SessionCookieInterceptor::class.java.simpleName,
                            "intercept 1: <redacted>"
                        )
                        // Also stays 0 when no Expires attribute was found, and that 0 is what
                        // gets stored.
                        var timestamp = 0L

                        // Logout responses store an expiry of 0
                        if (!request.url.toString().contains("/logout") && expiryDate.isNotEmpty()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // zzz matches the zone text, but LocalDateTime keeps only the date
                                // and time, which toInstant then reads as UTC. A string that does
                                // not fit the pattern throws, which skips both writes below.
                                LocalDateTime.parse(
                                    expiryDate,
                                    DateTimeFormatter.ofPattern(
                                        "EEE, dd MMM yyyy HH:mm:ss zzz",
                                        Locale.ENGLISH
                                    )
                                )?.let {
                                    timestamp = it
                                        .toInstant(ZoneOffset.UTC)
                                        .toEpochMilli()
                                }
                            } else {
                                // Below API 26, SimpleDateFormat parses the same pattern instead.
                                val simpleDate =
                                    SimpleDateFormat(
                                        "EEE, dd MMM yyyy HH:mm:ss zzz",
                                        Locale.ENGLISH
                                    )
                                // Cookie Expires dates are written in GMT, so the formatter's zone
                                // is set to GMT to match.
                                simpleDate.timeZone = TimeZone.getTimeZone("GMT")

                                timestamp = simpleDate.parse(expiryDate)?.time ?: 0L
                            }
                        }
                        // Both writes happen only when nothing above threw, so the session and its
                        // expiry are stored together.
                        SessionStore.putValue(
                            context,
                            SessionStore.userSessionKey,
                            userSession,
                            "s"
                        )
                        SessionStore.putValue(
                            context,
                            SessionStore.expiryDateKey,
                            timestamp,
                            "l"
                        )
                    } catch (ex: Exception) {
                        // A parse failure is logged and swallowed. The previously stored values
                        // stay in place, and the response still goes back up the chain.
                        ex.printStackTrace()
                        SessionStore.log(
                            1,
                            SessionCookieInterceptor::class.java.simpleName,
                            "exception: $ex"
                        )
                    }
                }
            }
        }
        return response
    }
}
