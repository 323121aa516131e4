package app.ui

import kotlin.jvm.internal.Ref

class LastDayLabelUpdater(private val labelRef: Ref.ObjectRef<String>) : (Long, String?, Boolean?) -> Unit {
    /**
     * Only the label is used and time and flag are ignored; a null label becomes "Last Day".
     */
    override fun invoke(time: Long, label: String?, flag: Boolean?) {
        labelRef.element = label ?: "Last Day"
    }
}
