/*
 * Finishes loading the home feed for JioGamesHomeFragment. run first waits for a ListLoadCoroutine
 * on the IO dispatcher. It then resumes on the caller's dispatcher to set up the fragment's
 * RecyclerView when the carousel is enabled, and to load the JGS and arena sections when their
 * node lists are non-empty. Half a second later it hides the shimmer. Because this view work comes
 * after withContext, run must be called from the main thread.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FeedLoadContinuation(
    private val enableCarousel: Boolean,
    private val fragment: JioGamesHomeFragment,
    private val responseList: List<*>
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            ListLoadCoroutine(fragment, responseList).load()
        }

        if (enableCarousel) {
            fragment.recyclerView.itemAnimator = null
            fragment.recyclerView.visibility = View.VISIBLE
            val context = fragment.context
            // With no context no adapter is built, and the later ?. calls on the adapter then do
            // nothing.
            fragment.adapter = if (context != null) {
                ItemAdapter(fragment, context, fragment.items, fragment.profileId)
            } else {
                null
            }
            fragment.recyclerView.layoutManager = LinearLayoutManager(fragment.context)
            fragment.recyclerView.adapter = fragment.adapter
            fragment.adapter?.setScrollListener(scrollView = fragment.binding.nestedScrollView)
        }

        if (fragment.jgsNodes.isNotEmpty()) {
            fragment.loadJgsNodes(isReload = false)
            if (!fragment.receiverRegistered) {
                fragment.registerRewardReceiver()
            }
        }

        if (fragment.arenaNodes.isNotEmpty()) {
            fragment.loadArena()
        }

        fragment.adapter?.notifyItemChanged(fragment.items.size)

        // Hide the loading shimmer shortly after the list is shown
        Handler(Looper.getMainLooper()).postDelayed({
            hideShimmer(fragment)
        }, 500L)
    }
}

/**
 * Stops the animation before removing the layout.
 */
private fun hideShimmer(fragment: JioGamesHomeFragment) {
    fragment.binding.shimmerLayout.stopShimmer()
    fragment.binding.shimmerLayout.visibility = View.GONE
}
