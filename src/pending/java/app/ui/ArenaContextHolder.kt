package app.ui

import androidx.fragment.app.FragmentActivity

internal class ArenaContextHolder(
    internal val context: FragmentActivity
) {
    /**
     * Created once, together with the holder, from the activity passed in.
     */
    internal val repository = ApiRequestBuilder(context).getPrimaryService()
}
