package app.ui

import androidx.compose.foundation.layout.RowScope
import app.ads.FontIds
import f1.m_2
import f1.q1_2
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Compose row content for the subscription button. It shows a progress indicator while
 * loadingState is true and the plan's label otherwise.
 */
class SubscriptionButton(
    private val loadingState: q1_2<Boolean>,
    private val subscription: SubscriptionPlan?
) : Lambda<Unit>(3), Function3<RowScope, m_2, Int, Unit> {

    override fun invoke(scope: RowScope, cursor: m_2, changed: Int) {
        if (changed and 0x51 != 16 || !cursor.k()) {
            if (f1.p_2.I()) f1.p_2.U(
                -678829614,
                changed,
                -1,
                "com.galsavik.jiogamessdk.activity.cloud.Subscription.SubscriptionItem.<anonymous>.<anonymous> (Subscription.kt:550)"
            )
            
            if (loadingState.value) {
                // Each branch opens its own keyed group and closes it with cursor.S(), so the two
                // branches stay apart across recompositions.
                cursor.A(235708297)
                androidx.compose.material.h1_2.a(
                    androidx.compose.foundation.layout.f1_2.o(
                        androidx.compose.ui.e_2.a_5,
                        e3.i_2.j(16)
                    ),
                    y1.h0_2.b.i(),
                    e3.i_2.j(2),
                    0,
                    0,
                    cursor,
                    438,
                    24
                )
                cursor.S()
            } else {
                cursor.A(235708537)
                // A free-trial plan with freeTrailDays above zero and a "BUY" action (any case)
                // reads "Start Free Trial". Any other plan shows planAction as given, or empty
                // text when there is no plan or action.
                val buttonText = when {
                    subscription?.isFreetrail == true && subscription.freeTrailDays != null && subscription.freeTrailDays!! > 0 -> {
                        if (subscription.planAction?.uppercase(Locale.ROOT) == "BUY") {
                            "Start Free Trial"
                        } else {
                            subscription?.planAction ?: "".uppercase(Locale.ROOT)
                        }
                    }
                    else -> subscription?.planAction ?: "".uppercase(Locale.ROOT)
                }
                
                androidx.compose.material.k2_2.b(
                    buttonText,
                   null,
                    y1.h0_2.b.i(),
                    0,
                    null,
                    null,
                    x2.n_2.a(
                        x2.r_2.b(FontIds.button_font)
                    ),
                    0,
                    null,
                    null,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    cursor,
                    6 shl 6,
                    0,
                    131002
                )
                cursor.S()
            }
            
            // Ends the trace section that was opened only when tracing was active.
            if (f1.p_2.I()) f1.p_2.T()
        } else cursor.M()
    }
}
