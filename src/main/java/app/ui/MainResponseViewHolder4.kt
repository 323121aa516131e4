/*
 * Binds one MainResponseItem into a paged banner section. An empty details list hides the
 * section's views. Otherwise a GameCardPagerAdapter fills the pager, and the title, count text and
 * see-all link are shown or hidden from the item's fields. Tapping see-all records a click event
 * and then opens the item's category. Any exception during binding is logged instead of thrown, so
 * the section can be left partly set.
 */
package app.ui

import android.content.Context
import android.view.View
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator

class MainResponseViewHolder4(
    private val binding: PagedBannerBinding,
    context: Context
) : BaseSectionHolder(binding, context, 0) {
    fun bindMainResponse(mainResponseItem: MainResponseItem, position: Int) {
        try {
            // subtitleText is not touched in this branch, so it keeps whatever visibility this
            // recycled holder last had.
            if (mainResponseItem.details.isEmpty()) {
                binding.titleText.visibility = View.GONE
                binding.footerDivider.visibility = View.GONE
                binding.bannerImage.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.countText.visibility = View.GONE
                binding.pager.visibility = View.GONE
                binding.divider.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.footerDivider.visibility = View.VISIBLE
                binding.bannerImage.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.countText.visibility = View.VISIBLE
                binding.pager.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                // A new adapter is built on every bind, using the item's limit and its details
                // list.
                val adapter1 = GameCardPagerAdapter(mainResponseItem.limit, this.context, mainResponseItem.details)
                binding.pager.setAdapter(adapter1)
                // details is non-empty here, so the offscreen limit is at least 1 and equals the
                // page count, which keeps every page created.
                binding.pager.setOffscreenPageLimit(mainResponseItem.details.size)
                if (mainResponseItem.title.length > 0) {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = mainResponseItem.title
                    binding.titleText.contentDescription = mainResponseItem.title
                } else {
                    binding.titleText.visibility = View.GONE
                }
                if (mainResponseItem.subTitle.length > 0) {
                    binding.countText.visibility = View.VISIBLE
                    binding.countText.text = mainResponseItem.subTitle
                    binding.countText.contentDescription = mainResponseItem.subTitle
                } else {
                    binding.countText.visibility = View.GONE
                }
                if (mainResponseItem.seeAll) {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.subtitleText.contentDescription =
                        "See all in ${mainResponseItem.title}"
                    // With see-all on but no title, the title becomes INVISIBLE instead of GONE,
                    // so the header keeps its space.
                    if (mainResponseItem.title.isEmpty()) {
                        binding.titleText.visibility = View.INVISIBLE
                    }
                } else {
                    binding.subtitleText.visibility = View.INVISIBLE
                }
                // The listener is set even when the link is INVISIBLE, and it captures the
                // position and item passed to this bind.
                binding.subtitleText.setOnClickListener { view ->
                    onSeeAllClicked(view, position, mainResponseItem)
                }
            }
        } catch (e: Exception) {
            MiniAppManager.utils
                .logMessage(0, ItemClickRouter.TAG, "exception bind: ${e.message}")
        }
    }

    private fun onSeeAllClicked(view: View, position: Int, item: MainResponseItem) {
        val tracker = this.analytics
        val str = context.getString(StringIds.click_event_category)
        val str2 = context.getString(StringIds.click_event_action)
        val sb = str2
        // The third argument is built by NumberUtils.sumToString from the action string, the
        // position and 1; the last four fields are sent empty.
        tracker.markClickEvent(
            str,
            str2,
            NumberUtils.sumToString(sb, "getString(...)", position, 1),
            item.arenaCategoryId,
            "",
            "",
            "",
            ""
        )
        // Navigation runs only after the event has been recorded, and it uses the same
        // arenaCategoryId together with the title.
        Navigator.helper.openCategory(context, item.arenaCategoryId, item.title)
    }


}
