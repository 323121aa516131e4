/*
 * Binds a MainResponseItem to the player screen. If EmptyChecks reports the item as empty, every
 * view is hidden and the method returns before any pager is set up. Otherwise the shared fields
 * are bound, an aspect ratio is chosen from viewType, and a fresh SliderPagerAdapter is attached
 * to the pager and its tabs.
 */
package app.ui

import android.content.Context
import android.view.View

class ContentViewHolder(
    private val binding: PlayerScreenBinding, context: Context
) : BaseItemViewHolder(binding, context, 0) {
    fun bind(mainResponseItem: MainResponseItem, position: Int) {
        if (EmptyChecks.isEmpty2(mainResponseItem, "mainResponseItem")) {
            hideAllViews(binding)
            return
        }

        bindMainResponse(mainResponseItem, binding)

        // View types other than 6, 21, 22 and 26 keep the layout's existing aspect ratio. Only
        // type 6 makes the tab layout visible here.
        when(mainResponseItem.viewType) {
            6 -> {
                applyAspectRatio(binding, "16:9")
                binding.tabLayout.visibility = View.VISIBLE
            }
            21 -> {
                applyAspectRatio(binding, "16:9")
            }

            22 -> {
                applyAspectRatio(binding, "1:1")
            }

            26 -> {
                applyAspectRatio(binding, "7:1")
            }
        }

        binding.pager.setPadding(0,0,0,0)
        val adapter = SliderPagerAdapter(context, mainResponseItem)
        binding.pager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.pager, true)
    }
}
