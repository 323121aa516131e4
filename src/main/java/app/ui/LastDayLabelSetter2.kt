/*
 * Stores the style label in the shared ref, or "Last Day" when it is null; time and lastDayAdded
 * are ignored.
 */
package app.ui

import kotlin.jvm.internal.Ref

class LastDayLabelSetter2(private val ref: Ref.ObjectRef<String>) : ((Long?, String?, Boolean?) -> Unit) {
    override fun invoke(time: Long?, styleLabel: String?, lastDayAdded: Boolean?) {
        ref.element = styleLabel ?: "Last Day"
    }
}
