package s0

import e3.c_2

/**
 * Calls measureFn again only when the constraints or the density differ from the last call.
 */
internal class ConstraintsCache(
    private val measureFn: (e3.e_2, e3.b_2) -> d0_2
) : ConstraintsMeasurer {

    private var cachedResult: d0_2? = null
    /**
     * The starting key never matters, because a null cachedResult forces the first measure.
     */
    private var lastConstraints: Long = c_2.b(0, 0, 0, 0, 15, null)
    private var lastDensity: Float = 0f

    override fun measure(density: e3.e_2, constraints: Long): d0_2 {
        val result = cachedResult
        return if (result == null || !e3.b_2.g(lastConstraints, constraints) ||
            lastDensity != density.getDensity()
        ) {
            // The keys are stored before measureFn runs.
            lastConstraints = constraints
            lastDensity = density.getDensity()
            measureFn(density, e3.b_2.b(constraints)).also {
                cachedResult = it
            }
        } else {
            result
        }
    }
}
