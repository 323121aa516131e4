package app.ui

import android.widget.TextView
import kotlin.jvm.internal.Ref

class LastDayLabelUpdater(private val labelRef: Ref.ObjectRef<String>, private val labelView: TextView? = null) : (Long, String?, Boolean?) -> Unit {
    /**
     * Only the label is used and time and flag are ignored; a null label becomes "Last Day". It
     * is shown on labelView, when given, at each tick.
     */
    override fun invoke(time: Long, label: String?, flag: Boolean?) {
        labelRef.element = label ?: "Last Day"
        labelView?.text = labelRef.element
    }
}
