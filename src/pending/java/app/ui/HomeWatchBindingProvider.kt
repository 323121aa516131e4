package app.ui

import com.galsavik.jiogamessdk.activity.watch.HomeWatch

/**
 * Each call inflates a new binding from the activity's layout inflater.
 */
internal class HomeWatchBindingProvider(val activity: HomeWatch) : () -> Any {
    override fun invoke(): Any {
        return HomeWatchBinding.inflate(activity.layoutInflater)
    }
}
