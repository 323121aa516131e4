/*
 * Supplies an ArenaApi client. Each call builds a new Retrofit instance on the esports base URL
 * from MiniAppManager, with Gson conversion and the network module's primary HTTP client.
 */
package app.ui

import android.content.Context
import api.ArenaApi
import retrofit2.converter.gson.GsonConverterFactory
import app.util.MiniAppManager
import retrofit2.Retrofit

class ServiceFactory(private val context: Context, private val apiConfig: NetworkModule) : () -> ArenaApi {
    override fun invoke(): ArenaApi =
        Retrofit.Builder()
            .baseUrl(MiniAppManager.utils.getEsportsUrl(context))
            .addConverterFactory(GsonConverterFactory.create())
            .client(apiConfig.primaryClient)
            .build()
            .create(ArenaApi::class.java)
}
