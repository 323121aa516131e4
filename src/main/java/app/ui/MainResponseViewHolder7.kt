/*
 * Binds a main-response section as a ViewPager slider. An item that EmptyChecks.isEmpty2 reports
 * empty, or one whose details print as "[]", hides every view. Otherwise the base binding runs and
 * a 16:8.5 ratio is applied. The list is then hidden, and the padded pager gets a new
 * GameSliderAdapter2, selects index 1 and gets a fresh PagerLoopListener.
 */
package app.ui

import android.content.Context
import android.view.View

internal class MainResponseViewHolder7(
    @JvmField val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context) {

    private var pagerLoopListener: PagerLoopListener? = null

    fun bindMainResponse(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem") || mainResponseItem.details.toString() == "[]") {
            hideAllViews(binding)
            return
        }

        bindMainResponse(mainResponseItem, binding)

        val aspectRatio = "16:8.5"

        applyAspectRatio(binding, aspectRatio)

        binding.pager.setPadding(32, 0, 32, 0)
        binding.itemsList.visibility = View.GONE
        binding.pager.visibility = View.VISIBLE

        // Detaching the previous listener first keeps a rebound holder from stacking listeners.
        pagerLoopListener?.let { binding.pager.removeOnPageChangeListener(it) }
        binding.pager.adapter = GameSliderAdapter2(context, mainResponseItem)
        binding.pager.currentItem = 1
        pagerLoopListener = PagerLoopListener(this).also { binding.pager.addOnPageChangeListener(it) }
    }
}
