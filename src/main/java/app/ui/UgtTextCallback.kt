/*
 * Stores a non-null string as the UGT duration, marks settings ready and refreshes the create
 * button; null is ignored.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.arena.ugt.UGT

class UgtTextCallback(private val ugt: UGT) : Function1<String?, Unit> {
    override fun invoke(str: String?) {
        if (str != null) {
            ugt.duration = str
            ugt.isSettingsReady = true
            ugt.updateCreateButton()
        }
    }
}
