package app.ui

import android.content.Context
import api.ArenaApi

internal class ClientHolder(context: Context) {
    /**
     * Each holder builds its own primary service from the given context.
     */
    val analytics: ArenaApi = NetworkModule(context).getPrimaryService()
    val context: Context = context

    // The service under the name the leaderboard screen uses.
    val api: ArenaApi get() = analytics
}
