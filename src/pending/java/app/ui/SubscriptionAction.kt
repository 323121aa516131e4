package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galsavik.jiogamessdk.activity.cloud.Subscription

class SubscriptionAction(private val subscription: Subscription, private val token: String, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 1 on the stored flags and recomputes them with updateChangedFlags; the incoming
        // changed value is not used.
        subscription.renderActionBar(token, composer, updateChangedFlags(flags or 1))
    }
}
