package app.economy.ui

/**
 * An economy screen that follows the connection: ListenerRegistry.notifyListeners tells each one
 * whether it is up, through updateUI.
 */
interface ConnectionListener {
    fun updateUI(isInternetAvailable: Boolean)

    fun onConnectionChanged(connected: Boolean) {
        updateUI(connected)
    }
}

/** The name the polls sheet implements it under. */
typealias UpdateUiListener = ConnectionListener
