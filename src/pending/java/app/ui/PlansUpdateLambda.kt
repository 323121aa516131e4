package app.ui

import com.galsavik.jiogamessdk.activity.cloud.MyPlans

internal class PlansUpdateLambda(
    private val plans: MyPlans,
    private val command: String,
    private val onBack: Int
) : (Any, Any) -> Unit {
    override fun invoke(composer: Any, changed: Any) {
        // onBack is ORed with 1 before it is passed on, so its lowest bit is always set. If
        // composer is not an f1.m_2, the cast throws ClassCastException.
        plans.RenderActionBar(command, composer as f1.m_2, f1.k2_2.a(onBack or 1))
    }

}
