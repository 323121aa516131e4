package app.economy.ui

class shakeAnimationSuspend(
    val shakeAnimatable: m0.a_2<Float, m0.n_2>
) : suspend (kotlinx.coroutines.k0_2) -> Unit {

    /**
     * Passes target 0f and the shared shakeAnimationSpec to the animatable on every invocation.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.k0_2) {
        shakeAnimatable.f(0f, shakeAnimationSpec)
    }

}
