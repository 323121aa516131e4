/*
 * Builds two OkHttp clients, each with its own interceptor chain and a 60 second read timeout, and
 * two API services made by factories that receive this module. Each service is built on the first
 * call to its getter and reused after that.
 */
package app.ui

import android.content.Context
import api.AccountApi
import api.ArenaApi
import app.util.MiniAppManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class NetworkModule(context: Context) {

    val tag: String = NetworkModule::class.java.simpleName

    val primaryService: Lazy<ArenaApi> = lazy(ServiceFactory(context, this))
    val secondaryService: Lazy<AccountApi> = lazy(ApiServiceInitializer(context, this))

    /**
     * Interceptors run in the order added, so the logging interceptor last in each chain sees the
     * request after the others have changed it.
     */
    val primaryClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(AuthInterceptor(context))
        .addInterceptor(HeaderInterceptor2(this))
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                if (MiniAppManager.utils.isNetworkReady()) {
                    level = HttpLoggingInterceptor.Level.BODY
                } else {
                    level = HttpLoggingInterceptor.Level.NONE
                }
            }
        )
        .build()

    fun getPrimaryService(): ArenaApi = primaryService.value

    fun getSecondaryService(): AccountApi = secondaryService.value

    val secondaryClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(CookieInterceptor(context))
        .addInterceptor(CookieInterceptor2(context))
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(AuthErrorInterceptor(this))
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                // With no else branch, the level stays at the interceptor's default NONE when
                // isNetworkReady is false.
                if (MiniAppManager.utils.isNetworkReady()) {
                    level = HttpLoggingInterceptor.Level.BODY
                }
            }
        )
        .build()
}
