/*
 * Wraps a packed Long, and span reads its low 32 bits, so packedValue 3 gives span 3.
 */
package s0

@JvmInline
value class GridItemSpan internal constructor(private val packedValue: Long) {
    val span: Int
        get() = packedValue.toInt()
}
