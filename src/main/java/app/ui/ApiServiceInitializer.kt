/*
 * Function object that builds a new Retrofit AccountApi on every call, using MiniAppManager's game
 * domain URL as base, Gson conversion and the config's secondaryClient.
 */
package app.ui

import android.content.Context
import api.AccountApi
import app.util.MiniAppManager
import retrofit2.Retrofit

class ApiServiceInitializer(private val context: Context, private val config: ApiRequestBuilder) : () -> AccountApi {
    override fun invoke(): AccountApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(MiniAppManager.getGameDomainUrl(context)).addConverterFactory(
                retrofit2.converter.gson.GsonConverterFactory.create()
            )
            .client(config.secondaryClient)
            .build()
        return retrofit.create(AccountApi::class.java)
    }
}
