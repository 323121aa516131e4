package app.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LastDayLabelSetter(
    private val labelRef: Ref.ObjectRef<String>,
) : Lambda<Unit>(3),
    Function3<Long?, String?, Boolean?, Unit> {
    override operator fun invoke(
        timestamp: Long?,
        label: String?,
        isLastDay: Boolean?,
    ) {
        // Only the label is used, and a null label becomes "Last Day".
        labelRef.element = label ?: "Last Day"
    }
}
