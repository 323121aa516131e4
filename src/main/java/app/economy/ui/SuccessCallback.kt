/*
 * Adapts a no-argument callback to report true to onSuccess.
 */
package app.economy.ui

class SuccessCallback(private val onSuccess: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        onSuccess(true)
    }
}
