package app.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import api.ArenaApi

class ArenaRepository(
    context: FragmentActivity
) {
    /**
     * The service comes from a NetworkModule built for this activity.
     */
    private val service: ArenaApi =
        NetworkModule(context).getPrimaryService()
    val context: Context = context

    // The service under the name the challenge score view model uses.
    val apiService: ArenaApi get() = service
}
