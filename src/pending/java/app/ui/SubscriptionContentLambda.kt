package app.ui

import com.galsavik.jiogamessdk.activity.cloud.Subscription
import f1.k2_2
import f1.m_2
import f1.q1_2
import f1.w3_2
import kotlin.jvm.internal.Lambda
import vp.s_2

/**
 * Re-runs renderSubscriptionContent with the captured arguments, so each recomposition reuses the
 * same state holders.
 */
class SubscriptionContentLambda(
    val subscription: Subscription,
    val planState: q1_2,
    val planName: String,
    val modifier: w3_2,
    val priceState: q1_2,
    val couponState: q1_2,
    val onDismiss: Function2<Any?, Any?, Any?>,
    val onAction: s_2,
    val changedFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        subscription.renderSubscriptionContent(
            planState = planState,
            planName = planName,
            modifier = modifier,
            priceState = priceState,
            couponState = couponState,
            onDismiss = onDismiss,
            onAction = onAction,
            composer = composer as m_2,
            changed = k2_2.a(changedFlags or 1)
        )
        return Unit
    }
}
