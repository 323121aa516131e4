/*
 * Holds one process-wide set of Retrofit API clients, built for either the replica or the
 * production environment. getOrCreate builds the instance once, and later calls ignore their
 * environment argument and return the first one. getInstance only reads the instance and throws if
 * getOrCreate has not run yet. Two Retrofit instances share one OkHttp client: one base URL serves
 * the game, listing, stream and user APIs, and the other serves the solo API. Each API object is
 * created lazily on first use.
 */
package app.sdk.util

import game.GameApi
import listing.remote.ListingApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.network.converter.GsonConverterFactory
import solo.SoloApi
import stream.StreamApi
import user.UserApi

class ServiceContainer private constructor(environment: Environment) {

    companion object {
        @Volatile
        private var INSTANCE: ServiceContainer? = null

        private val LOCK = Any()

        fun getInstance(): ServiceContainer {
            return INSTANCE ?: throw IllegalArgumentException("Instance not yet created")
        }

        /**
         * The second null check inside the lock stops two threads that both saw null from building
         * two instances.
         */
        fun getOrCreate(environment: Environment): ServiceContainer = INSTANCE ?: synchronized(LOCK) {
            INSTANCE ?: ServiceContainer(environment).also { INSTANCE = it }
        }
    }

    private val retrofit: Retrofit
    private val retrofitSolo: Retrofit

    val gameApi: GameApi by lazy {
        retrofit.create(GameApi::class.java)
    }

    val listingApi: ListingApi by lazy {
        retrofit.create(ListingApi::class.java)
    }

    val streamApi: StreamApi by lazy {
        retrofit.create(StreamApi::class.java)
    }

    val userApi: UserApi by lazy {
        retrofit.create(UserApi::class.java)
    }

    val soloApi: SoloApi by lazy {
        retrofitSolo.create(SoloApi::class.java)
    }


    init {

        val okHttpClient = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }).build()

        retrofit = Retrofit.Builder()
            .baseUrl(
                settings.ServerSetting.url(if (environment == Environment.REPLICA) "https://replica.api.example/" else "https://prod.api.example/")
            )
            .addConverterFactory(GsonConverterFactory.createDefault())
            .client(okHttpClient)
            .build()

        retrofitSolo = Retrofit.Builder()
            .baseUrl(
                settings.ServerSetting.url(if (environment == Environment.REPLICA) "https://stg.solo.example" else "https://solo.example")
            )
            .addConverterFactory(GsonConverterFactory.createDefault())
            .client(okHttpClient)
            .build()
    }

}
