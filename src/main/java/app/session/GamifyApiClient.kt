/*
 * Builds a Retrofit ApiService whose base URL and OkHttp client depend on
 * SessionStore.environment, read when the object is constructed. Production uses okHttpClient. The
 * sit and replica environments use a client from createHttpClient, which has an explicit platform
 * trust manager, a different cookie jar and a response interceptor that does not fire the expiry
 * callback. In both chains the interceptors run in the order added: common headers, session
 * cookie, auth cookie, logging, then response handling that copies any loginSession cookie into
 * SessionStore and clears the stored session on 401. Cookie jars keep the last cookie list per
 * host in memory.
 */
package app.session

import android.annotation.SuppressLint
import android.content.Context
import app.api2.ApiService
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.security.cert.X509Certificate
import session.SessionStore

class GamifyApiClient(context: Context) {
    /**
     * Any value other than "s" or "r", including an unset one, selects prod here and the
     * production URL below.
     */
    val environment = when (SessionStore.environment) {
        "s" -> "sit"
        "r" -> "replica"
        else -> "prod"
    }
    val baseUrl = when (SessionStore.environment) {
        "s" -> "https://sit.service.example"
        "r" -> "https://pub.replica.service.example/"
        else -> "https://service.example/"
    }
    /**
     * Application interceptors see the request in the order added and the response in reverse
     * order. So SessionExpiryInterceptor handles the response before logging and the header
     * interceptors do. CommonHeaderInterceptor, being first, also catches exceptions thrown
     * further down the chain.
     */
    val okHttpClient : OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(CommonHeaderInterceptor())
            .cookieJar(MemoryCookieJar())
            .connectTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(SessionCookieInterceptor(context))
            .addInterceptor(AuthHeaderInterceptor(context))
            .retryOnConnectionFailure(true)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // The level is fixed when the client is built; when logging is disabled it stays
                // at HttpLoggingInterceptor's default of NONE.
                if (SessionStore.loggingEnabled)
                    level = HttpLoggingInterceptor.Level.BODY
            })
            .addInterceptor(SessionExpiryInterceptor(context, this))
            .addInterceptor(RequestForwardInterceptor())
            .build()

    /**
     * Built on first access; if createHttpClient throws, Kotlin's lazy stores nothing and the next
     * access tries again.
     */
    val apiService: ApiService by lazy {
        // sit and replica environments use a separately configured client
        val client = if (environment.equals("replica", ignoreCase = true) || environment.equals("sit", ignoreCase = true)) {
            // A separate client is built per GamifyApiClient instance in these environments.
            createHttpClient(context)
        } else {
            okHttpClient
        }

        Retrofit.Builder()
            .baseUrl(settings.ServerSetting.url(baseUrl))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform's default CA store. The
     * check requires exactly one manager, of type X509TrustManager; otherwise it throws
     * IllegalStateException, which the catch below logs and rethrows.
     */
    fun createHttpClient(context: Context): OkHttpClient {
        try {
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.getTrustManagers()
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + trustManagers.contentToString() }
            val trustManager = trustManagers[0] as X509TrustManager

            // Create an ssl socket factory backed by the platform's default trust manager
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory

            val cookieJar: TransientCookieJar = TransientCookieJar()
            val cookieJar2: CookieJar = SessionCookieJar()

            // Compared with okHttpClient, this chain uses FallbackHeaderInterceptor,
            // SessionCookieJar, ResponseStatusInterceptor and PassThroughInterceptor. It also sets
            // the SSL socket factory together with the trust manager it was built from.
            return OkHttpClient.Builder()
                .addInterceptor(FallbackHeaderInterceptor())
                .cookieJar(cookieJar2)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(SessionCookieInterceptor(context))
                .addInterceptor(AuthHeaderInterceptor(context))
                .retryOnConnectionFailure(true)
                .addInterceptor(HttpLoggingInterceptor().apply {
                    if (SessionStore.loggingEnabled)
                        level = HttpLoggingInterceptor.Level.BODY
                })
                .addInterceptor(ResponseStatusInterceptor(context, this))
                .addInterceptor(PassThroughInterceptor())
                .sslSocketFactory(
                    sslSocketFactory,
                    trustManager
                )
                .build()
        } catch (e: Exception) {
            // Every setup failure surfaces as a RuntimeException, so the apiService initialiser
            // fails instead of returning a client without these TLS settings.
            SessionStore.log(1, "RetrofitClient", "exception RT is: " + e.message)
            throw RuntimeException(e)
        }
    }

    /**
     * Handles responses for the sit and replica client. It stores any loginSession cookie, logs
     * the URL and status, clears the stored session on 401 without notifying an observer, and logs
     * 404s except for sso/login URLs.
     */
    class ResponseStatusInterceptor(private val context: Context, private val client: GamifyApiClient) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())

            try {
                //extract cookies from Set-Cookies
                val cookies = response.headers("Set-Cookie")

                if (cookies.isNotEmpty()) {
                    // Only the first Set-Cookie containing "loginSession=" is used. For
                    // "loginSession=abc; Path=/; HttpOnly", splitting on ";" gives
                    // "loginSession=abc", splitting on the name gives "abc", and that is stored
                    // with type "s".
                    cookies.firstOrNull { it.contains("loginSession=") }?.let { cookie ->
                        val sessionCookie = cookie.split(";")[0].split("loginSession=")[1]
                        SessionStore.putValue(context, SessionStore.loginSessionKey, sessionCookie, "s")
                    }
                }
            } catch (e: java.lang.Exception) {
                // A failure while capturing the cookie is only logged; the status checks below
                // still run.
                SessionStore.log(1, "RetrofitClient", "exception: " + e.message)
            }

            //log the response
            SessionStore.log(0, "RetrofitClient", "${response.request.url} (${response.code})")

            //check if session is expired
            if (response.code == 401) {
                // A 401 blanks the stored user session, zeroes the expiry date as a long and
                // resets SessionStore.state to 0; the response itself passes through unchanged.
                SessionStore.putValue(context, SessionStore.userSessionKey, "", "s")
                SessionStore.putValue(context, SessionStore.expiryDateKey, 0L, "l")
                SessionStore.state = 0
            }

            if (!response.request.url.toString().contains("sso/login")) {
                if (response.code == 404) {
                    SessionStore.log(0, "RetrofitClient", "===== Response 404 =====")
                }
            }

            return response
        }
    }
    /**
     * Production counterpart of ResponseStatusInterceptor, with the same cookie capture and 401
     * clearing. On a 401 it also calls SessionStore.observer, which runs synchronously on the
     * thread executing this call; nothing is notified when the observer is null.
     */
    class SessionExpiryInterceptor(private val context: Context, private val client: GamifyApiClient) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())

            try {
                //extract cookies from Set-Cookies
                val cookies = response.headers("Set-Cookie")

                if (cookies.isNotEmpty()) {
                    cookies.firstOrNull { it.contains("loginSession=") }?.let { cookie ->
                        val sessionCookie = cookie.split(";")[0].split("loginSession=")[1]
                        SessionStore.putValue(context, SessionStore.loginSessionKey, sessionCookie, "s")
                    }
                }
            } catch (e: java.lang.Exception) {
                SessionStore.log(1, "RetrofitClient", "exception: " + e.message)
            }

            //log the response
            SessionStore.log(0, "RetrofitClient", "${response.request.url} (${response.code})")

            //check if session is expired
            if (response.code == 401) {
                SessionStore.putValue(context, SessionStore.userSessionKey, "", "s")
                SessionStore.putValue(context, SessionStore.expiryDateKey, 0L, "l")
                SessionStore.state = 0
                SessionStore.observer?.onSessionExpired()
                SessionStore.log(1, "RetrofitClient", "sessionExpired triggered")
            }

            return response
        }
    }
    // Forwards the request without modification
    class RequestForwardInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // Forward the request
            val newRequest = originalRequest.newBuilder()
                .method(originalRequest.method, originalRequest.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
    /**
     * Behaves exactly like RequestForwardInterceptor: rebuilding with the same method and body
     * keeps the URL and headers, so the request continues as received.
     */
    class PassThroughInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // Create a new request with the same method and body as the original
            val newRequest = originalRequest.newBuilder()
                .method(originalRequest.method, originalRequest.body)
                .build()
            return chain.proceed(newRequest)
        }
    }
    /**
     * Adds the sf, tysrc, vr and cache-control headers with addHeader, which appends rather than
     * replaces if a header of that name is already present.
     */
    class CommonHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            try {
                val originalRequest = chain.request()

                // Add the common headers
                val newRequest = originalRequest.newBuilder()
                    .method(originalRequest.method, originalRequest.body)
                    .addHeader("sf", SessionStore.sessionFlag)
                    .addHeader("tysrc", SessionStore.typeSource)
                    .addHeader("vr", SessionStore.version.toString())
                    .addHeader("cache-control", "no-cache")
                    .build()

                // Proceed with the modified request
                return chain.proceed(newRequest)
            } catch (e: Exception) {
                // chain.proceed is inside the try, so network errors and timeouts from later in
                // the chain also become this synthetic 500 with body "{}". A Retrofit Callback
                // then gets onResponse with an unsuccessful response instead of onFailure.
                return Response.Builder()
                    .code(500) // Custom status code for fallback responses
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .message("Something went wrong.")
                    .body("{}".toResponseBody(null))
                    .build()
            }
        }
    }
    // Adds the common headers, falling back to a 500 response on failure
    class FallbackHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            try {
                val originalRequest = chain.request()

                // Add the common headers
                val newRequest = originalRequest.newBuilder()
                    .method(originalRequest.method, originalRequest.body)
                    .addHeader("sf", SessionStore.sessionFlag)
                    .addHeader("tysrc", SessionStore.typeSource)
                    .addHeader("vr", SessionStore.version.toString())
                    .addHeader("cache-control", "no-cache")
                    .build()

                // Proceed with the modified request
                return chain.proceed(newRequest)
            } catch (e: Exception) {
                    // As the first interceptor of createHttpClient's chain, this fallback also
                    // absorbs exceptions from every later interceptor and from the network call.
                    return Response.Builder()
                    .code(500) // Custom status code for fallback responses
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .message("Something went wrong.")
                    .body("{}".toResponseBody(null))
                    .build()
            }
        }
    }

    // An in-memory CookieJar keyed by host
    class TransientCookieJar : CookieJar {
        private val cookies = HashMap<String, List<Cookie>>()

        /**
         * Each save replaces the host's whole list: if one response sets [a] and a later one sets
         * [b], only b is sent back. Cookies are not checked for expiry on load.
         */
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            this.cookies[url.host] = cookies
        }

        /**
         * An unknown host yields an empty list, which OkHttp treats as no cookies to send.
         */
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Load saved cookies for the current request
            return cookies[url.host] ?: ArrayList()
        }
    }
    class SessionCookieJar : CookieJar {
        /**
         * ConcurrentHashMap lets concurrent calls on the same client save and load cookies without
         * extra locking; entries last only as long as this jar instance.
         */
        private val cookies = java.util.concurrent.ConcurrentHashMap<String, List<Cookie>>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // Store cookies for future requests
            this.cookies[url.host] = cookies
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            // Load saved cookies for the current request
            return cookies[url.host] ?: ArrayList()
        }
    }
    class MemoryCookieJar : CookieJar {
        /**
         * Same per-host behaviour as SessionCookieJar; this instance belongs to okHttpClient, so
         * production cookies are kept apart from those of the sit and replica client.
         */
        private val cookies = java.util.concurrent.ConcurrentHashMap<String, List<Cookie>>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            this.cookies[url.host] = cookies
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return cookies[url.host] ?: ArrayList()
        }
    }

    @SuppressLint("CustomX509TrustManager")
    class TrustAllManager : X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(certificates: Array<out X509Certificate>?, authType: String?) {
            // Do nothing
        }

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkServerTrusted(certificates: Array<out X509Certificate>?, authType: String?) {
            // Do nothing
        }

        override fun getAcceptedIssuers(): Array<out X509Certificate>? {
            return arrayOf()
        }
    }
}
