package size

/** Coil's requested image size (coil.size.Size), as the interceptor names it. */
typealias Size = coil.size.Size
