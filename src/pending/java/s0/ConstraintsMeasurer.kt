/*
 * Single-method interface, so a lambda can stand in for it; ConstraintsCache implements it.
 */
package s0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

internal fun interface ConstraintsMeasurer {
    fun measure(density: Density, constraints: Constraints): d0_2
}
