package s0

/**
 * A fun interface, so a lambda can be passed as a measurer.
 */
internal fun interface ConstraintsMeasurer {
    fun measure(density: e3.e_2, constraints: Long): d0_2
}
