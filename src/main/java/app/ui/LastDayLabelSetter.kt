package app.ui

import android.widget.TextView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LastDayLabelSetter(
    private val labelRef: Ref.ObjectRef<String>,
    private val labelView: TextView? = null,
) : Lambda<Unit>(3),
    Function3<Long?, String?, Boolean?, Unit> {
    override operator fun invoke(
        timestamp: Long?,
        label: String?,
        isLastDay: Boolean?,
    ) {
        // Only the label is used, and a null label becomes "Last Day". It is shown on labelView,
        // when given, at each tick.
        labelRef.element = label ?: "Last Day"
        labelView?.text = labelRef.element
    }
}
