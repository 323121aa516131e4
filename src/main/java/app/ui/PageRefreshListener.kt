package app.ui

/** A screen that can be asked to reload its page. */
interface PageRefreshListener {
    fun refreshPage()
}
