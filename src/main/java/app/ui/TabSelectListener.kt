package app.ui

import android.view.View

/**
 * Forwards a tab picked in a view-type-25 row to the games home: shows the row's progress bar,
 * then, when the row sits in a JioGamesHomeFragment, loads the picked tab for the row at index.
 */
class TabSelectListener(private val host: ViewType25ViewHolder, private val index: Int) : TabListener {
    override fun onTabSelected(position: Int, item: OptimizedDetailsItem?) {
        host.binding.progressBar.visibility = View.VISIBLE
        val fragment = host.fragment
        if (fragment is JioGamesHomeFragment) {
            fragment.trackAndLoadTab(index, position, item)
        }
    }
}
