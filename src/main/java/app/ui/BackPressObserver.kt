package app.ui

/**
 * An entry of SharedItems.items: told when the cloud game screen's back press interrupts a pending
 * payment. The plan screens are activities, whose own onBackPressed answers it.
 */
interface BackPressObserver {
    fun onBackPressed()
}
