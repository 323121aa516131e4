package app.ui

/** Told which tab of a tab strip (TabAdapter) was picked, with that tab's item. */
interface TabListener {
    fun onTabSelected(position: Int, item: OptimizedDetailsItem?)
}
