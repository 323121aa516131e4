/*
 * Process-wide list of connection listeners; notifyListeners calls each added listener in the
 * order it was added.
 */
package app.economy.ui

object ListenerRegistry {
    val listeners = ArrayList<ConnectionListener>()

    fun addListener(listener: ConnectionListener) {
        listeners.add(listener)
    }

    fun notifyListeners(connected: Boolean) {
        listeners.forEach { it.onConnectionChanged(connected) }
    }
}
