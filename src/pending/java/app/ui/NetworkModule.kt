package app.ui

import android.content.Context
import api.AccountApi
import api.ArenaApi
import app.util.MiniAppManager
import rt.z_2
import gu.a_2
import java.util.concurrent.TimeUnit

class NetworkModule(context: Context) {

    private val tag: String = NetworkModule::class.java.simpleName

    /**
     * Lazy, so both services are built on first access. By then the clients declared below are
     * already initialized.
     */
    private val primaryService: Lazy<ArenaApi> = lazy(ServiceFactory(context, this))
    private val secondaryService: Lazy<AccountApi> = lazy(ApiServiceInitializer(context, this))

    val primaryClient: z_2 = z_2.a_2()
        .O(60L, TimeUnit.SECONDS)
        .a(AuthInterceptor(context))
        .a(HeaderInterceptor2(this))
        .a(
            a_2().apply {
                // The log level is chosen once, when the client is built. A later change in
                // isNetworkReady has no effect.
                if (MiniAppManager.utils.isNetworkReady()) {
                    c(a_2.a_3.BODY)
                } else {
                    c(a_2.a_3.NONE)
                }
            }
        )
        .b()

    fun getPrimaryService(): ArenaApi = primaryService.value

    fun getSecondaryService(): AccountApi = secondaryService.value

    val secondaryClient: z_2 = z_2.a_2()
        .O(60L, TimeUnit.SECONDS)
        .a(CookieInterceptor(context))
        .a(CookieInterceptor2(context))
        .a(HeaderInterceptor())
        .a(AuthErrorInterceptor(this))
        .a(
            a_2().apply {
                // With no else branch, this logger keeps its default level when the network is not
                // ready.
                if (MiniAppManager.utils.isNetworkReady()) {
                    c(a_2.a_3.BODY)
                }
            }
        )
        .b()
}
