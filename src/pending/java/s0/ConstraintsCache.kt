/*
 * Memoises measureFn for the most recent density and constraints and keeps a single result. The
 * first call always measures because nothing is cached yet. Later calls reuse the result until the
 * constraints or density.density change.
 */
package s0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

internal class ConstraintsCache(
    private val measureFn: (Density, Constraints) -> d0_2
) : ConstraintsMeasurer {

    private var cachedResult: d0_2? = null
    private var lastConstraints: Constraints = Constraints()
    private var lastDensity: Float = 0f

    override fun measure(density: Density, constraints: Constraints): d0_2 {
        val result = cachedResult
        return if (result == null || lastConstraints != constraints ||
            lastDensity != density.density
        ) {
            lastConstraints = constraints
            lastDensity = density.density
            measureFn(density, constraints).also {
                cachedResult = it
            }
        } else {
            result
        }
    }
}
