/*
 * Validation that always returns false, so reportNonFatal's check never blocks reporting.
 */
package core.modules

internal object DefaultValidation : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
