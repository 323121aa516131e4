package app.ui

/**
 * A screen held in SharedItems.items: the plan screens register here, and the cloud game screen
 * tells every entry when a payment stops.
 */
interface SharedItemsListener : BackPressObserver {
    fun onEmptyAction() {}

    fun onFinishAction() {}

    fun stop() {}
}
