package app.ui

class LongValueSetter(val category: AppTracker) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Null leaves primaryKey unchanged. A value that is not a Long throws a cast exception.
        category.primaryKey = (it as Long?) ?: return
    }
}
