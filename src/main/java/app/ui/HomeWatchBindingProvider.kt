/*
 * Supplies a fresh HomeWatchBinding on each call by inflating it with the activity's layout
 * inflater.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.watch.HomeWatch

internal class HomeWatchBindingProvider(val activity: HomeWatch) : () -> HomeWatchBinding {
    override fun invoke(): HomeWatchBinding {
        return HomeWatchBinding.inflate(activity.layoutInflater)
    }
}
