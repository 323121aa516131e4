@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import kotlin.jvm.internal.Lambda

class SubscriptionComposeLambda(
    val subscription: Subscription,
    val callbacks_: vs.u_2,
    val plan: PageViewModel,
    val label: String,
    val changedFlags: Int
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    /**
     * The Composer and changed count are passed in as untyped arguments. The count argument is
     * unused.
     */
    override fun invoke(cursor: Any?, number: Any?): Any {
        val valueCursor = cursor as Composer
        val int = (number as Number).toInt()
        subscription.renderScreen(
            callbacks_,
            plan,
            label,
            valueCursor,
            updateChangedFlags(changedFlags or 1)
        )
        return Unit
    }
}
