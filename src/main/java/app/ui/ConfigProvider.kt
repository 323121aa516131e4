/*
 * Builds the primary ArenaApi service once, at construction, through an ApiRequestBuilder for the
 * given activity.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import api.ArenaApi

class ConfigProvider(context: FragmentActivity) {

    val config: ArenaApi

    init {
        val builder = ApiRequestBuilder(context)
        config = builder.getPrimaryService()
    }
}
