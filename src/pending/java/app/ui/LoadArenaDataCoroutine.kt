/*
 * Rebuilds the arena home list in the background and then shows it. The old sections are cleared
 * and the adapter notified first, so stale rows disappear. The new items are built on
 * Dispatchers.IO. Back on the caller's dispatcher, which must be the main thread for these view
 * changes, the shimmer and loading layouts are hidden and a new HomeAdapter2 is attached to the
 * RecyclerView.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that rebuilds the arena home items and displays them in the home RV.
 */
class LoadArenaDataCoroutine(
    val host: ArenaHomeFragment,
    val items: List<Any?>
) {
    suspend fun load() {
        host.homeSections.clear()
        host.adapter?.notifyDataSetChanged()
        withContext(Dispatchers.IO) {
            BuildArenaItemsCoroutine(host, items).load()
        }.let {
            // The built result must be an ArrayList, or this cast throws.
            host.items = it as ArrayList<Any?>
            host.binding.shimmerLayout.stopShimmer()
            host.binding.shimmerLayout.visibility = View.GONE
            host.binding.loadingLayout.visibility = View.GONE

            // If the fragment has no context, the adapter is null and the list becomes visible
            // without any adapter. The !! is safe because items was just assigned.
            host.adapter = host.context?.let { context -> HomeAdapter2(context, host.items!!) }
            host.recyclerView = host.binding.recyclerViewArenaHome
            host.recyclerView.visibility = View.VISIBLE
            // Each load attaches a new layout manager and a new adapter.
            host.recyclerView.layoutManager = LinearLayoutManager(host.context)
            host.recyclerView.adapter = host.adapter
        }
    }
}
