package app.ui

import com.galsavik.jiogamessdk.activity.cloud.Subscription
import runtime.ValueCursor
import runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import callbacks.BinaryCallback

class SubscriptionLambda(
    val subscription: Subscription,
    val changedFlags: Int
) : Lambda<Unit>(2), BinaryCallback<ValueCursor, Int, Unit> {
    override fun invoke(cursor: ValueCursor, flags: Int): Unit =
        subscription.renderMyPlansHeader(cursor, updateChangedFlags(changedFlags or 1))
}
