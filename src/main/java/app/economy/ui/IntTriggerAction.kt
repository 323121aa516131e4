package app.economy.ui

// Ignores the index and runs the callback.
class IntTriggerAction(
    private val onTrigger: () -> Unit,
) : Function1<Int, Unit> {
    /**
     * Every value, including negatives, triggers the same single callback.
     */
    override fun invoke(v: Int) {
        onTrigger()
    }
}
