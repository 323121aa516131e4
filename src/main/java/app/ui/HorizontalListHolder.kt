/*
 * Binds one feed section into a FeedItemBinding. With no details, every part of the section is
 * hidden. Otherwise all parts are shown, a GridItemAdapter with the section's limit as its column
 * count fills the list, and the title and See All footer are shown or hidden by the section's own
 * fields. A footer click records a click event with the one-based position and the section's
 * category id, then navigates to the full list for that category. Any exception while binding is
 * logged under the ItemClickRouter tag instead of propagating.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator

/**
 * Renders a horizontal grid section with title, subtitle, and optional "See All" link.
 */
class HorizontalListHolder(
    private val binding: FeedItemBinding,
    context: Context
) : BaseSectionHolder(binding, context) {

    @SuppressLint("SetTextI18n")
    fun bindItems(item: MainResponseItem, position: Int) {
        try {
            when {
                // Empty details collapse the whole section, so it takes no space in the feed.
                item.details.isEmpty() -> {
                    binding.titleText.visibility = View.GONE
                    binding.footerText.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.footerDivider.visibility = View.GONE
                    binding.imageView.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                }
                else -> {
                    // Everything is reset to visible first, so views hidden by an earlier empty
                    // bind of this binding come back; the title and footer are then narrowed
                    // below.
                    binding.titleText.visibility = View.VISIBLE
                    binding.footerText.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.footerDivider.visibility = View.VISIBLE
                    binding.imageView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.dividerView.visibility = View.VISIBLE

                    val gridAdapter = GridItemAdapter(columns = item.limit, context = context, mainObject = item.details)
                    binding.recyclerView.adapter = gridAdapter

                    when {
                        item.title.isNotEmpty() -> {
                            binding.titleText.visibility = View.VISIBLE
                            binding.titleText.text = item.title
                            binding.titleText.contentDescription = item.title
                        }
                        else -> binding.titleText.visibility = View.GONE
                    }

                    when {
                        // Without seeAll the footer becomes INVISIBLE rather than GONE, so it
                        // keeps its space and the layout below doesn't shift.
                        item.seeAll -> {
                            binding.footerText.visibility = View.VISIBLE
                            binding.footerText.contentDescription = "See all in ${item.title}"
                        }
                        else -> binding.footerText.visibility = View.INVISIBLE
                    }

                    binding.footerText.setOnClickListener {
                        // The position is reported one-based: the section at position 0 is sent as
                        // "1".
                        analytics.markClickEvent(
                            context.getString(StringIds.eventCategory),
                            context.getString(StringIds.eventAction),
                            (position + 1).toString(),
                            item.arenaCategoryId, "", "", "", ""
                        )
                        Navigator.helper.navigateToList(context, item.arenaCategoryId, item.title)
                    }
                }
            }
        } catch (e: Exception) {
            MiniAppManager.utils.logMessage(
                0,
                ItemClickRouter.TAG,
                "exception bind: " + e.message
            )
        }
    }

}
