package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Called once per page fetch to display loading or error UI conditionally.
 */
class LoadStateHandler(
    val binding: JioGamesHomeFragment,
    val mode: String
) : Lambda<Unit>(1), Function1<HomeResponse?, Unit> {

    override fun invoke(result: HomeResponse?) {
        if (result != null) {
            binding.binding.nestedScrollView.visibility = View.VISIBLE
            // A missing flag counts as no more pages, and a missing count counts as zero pages.
            binding.hasMore = result.hasNext ?: false
            binding.totalPages = result.totalNumPages ?: 0
            // With no result list this clears the loading flag, hides the loaders and returns
            // early. The page counter does not advance.
            val data = result.result ?: run {
                binding.isLoadingMore = false
                hideLoaders(binding)
                return
            }
            // Only the first page is treated as a fresh load. parseHome moves the counter on once
            // the page is parsed, so this check sees the page just fetched.
            binding.parseHome(data, binding.currentPage == 1)
            binding.isLoadingMore = false

            // Loaders are hidden one second later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                hideLoaders(binding)
            }, 1000L)
        } else {
            // Mode "1" shows the full error screen. Other modes only hide the page loader.
            if (mode == "1") {
                binding.binding.layoutError.visibility = View.VISIBLE
                binding.binding.buttonRetry.visibility = View.VISIBLE
                binding.binding.shimmerLayout.visibility = View.GONE
                binding.binding.shimmerLayout.stopShimmer()
                binding.binding.lottieLoading.visibility = View.GONE
                binding.binding.shimmerLayout.visibility = View.GONE
            } else {
                binding.binding.layoutLoadMore.visibility = View.GONE
            }
            binding.isLoadingMore = false
        }
    }
    companion object {
        fun hideLoaders(fragment: JioGamesHomeFragment) {
            fragment.binding.layoutLoadMore.visibility = View.GONE
            fragment.binding.lottieLoading.visibility = View.GONE
            fragment.binding.shimmerLayout.visibility = View.GONE
        }
    }
}
