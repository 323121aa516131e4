/*
 * Keeps one process-wide debug flag, false until enableDebug sets it true.
 */
package debug.flags

object DebugState {

    private var debugEnabled = false

    /**
     * Enables debug mode.
     */
    @JvmStatic
    fun enableDebug() {
        debugEnabled = true
    }

    private val tag = DebugState::class.java.canonicalName
}
