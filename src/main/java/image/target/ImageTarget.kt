package image.target

/** Coil's image target (coil.target.Target), as drawable/dispatch names it. */
typealias ImageTarget = coil.target.Target
