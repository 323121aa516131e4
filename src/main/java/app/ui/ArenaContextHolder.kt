package app.ui

import androidx.fragment.app.FragmentActivity
import api.ArenaApi

internal class ArenaContextHolder(
    internal val context: FragmentActivity
) {
    /**
     * Created once, together with the holder, from the activity passed in.
     */
    internal val repository = ApiRequestBuilder(context).getPrimaryService()

    // The service under the name the post-score dialog uses.
    internal val api: ArenaApi get() = repository
}
