package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes

/**
 * The arena home's rows: one per section that ArenaHomeFragment.buildArenaSections built, drawn by
 * the holder of the section's kind (its type and viewType). A kind no holder draws gets no row:
 * RECENTLY_PLAYED, and any viewType outside the ones listed in [rowTypes].
 */
class HomeAdapter2(val context: Context, sections: List<ArenaMainResponseItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The sections that get a row; the holders read them by position. */
    val items: ArrayList<ArenaMainResponseItem> = sections.filterTo(ArrayList()) { rowType(it) != 0 }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = rowType(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ArenaPagerHolder(PagedBannerBinding.inflate(inflater, parent), context)
            // list_item and arena_section hold the views of several row kinds, each block hidden until shown: these
            // holders fill a block their code never shows (the section's See all; C10's pager, C7's card), and the
            // C2 row has no game icon or target of a challenge task.
            2 -> ArenaBannerViewHolder(ListItemBinding.inflate(inflater, parent).apply {
                subtitleView.isVisible = true
                listOf(IdRes.listItemLeadingIcon, IdRes.listItemValue).forEach { root.findViewById<View>(it).isVisible = false }
            }, context)
            4 -> ArenaMainViewHolder(FeedItemBinding.inflate(inflater, parent), context)
            3 -> ArenaViewHolder(ArenaItemBinding.inflate(inflater, parent), context)
            6 -> ArenaListViewHolder(ArenaListBinding.inflate(inflater, parent), context)
            9, 12 -> ArenaSliderViewHolder(ArenaSliderBinding.inflate(inflater, parent), context)
            10 -> ArenaItemViewHolder3(ArenaItemBinding.inflate(inflater, parent).apply { itemsLayout.isVisible = true }, context)
            11 -> ArenaItemViewHolder5(ArenaItemBinding.inflate(inflater, parent), context)
            7 -> ArenaItemViewHolder2(ArenaItemBinding.inflate(inflater, parent).apply { cardView.isVisible = true }, context)
            else -> ChallengeViewHolder3(ChallengeCardBinding.inflate(inflater, parent), context)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArenaPagerHolder -> holder.bindArenaPage(items, position)
            is ArenaBannerViewHolder -> holder.bindBanner(items, position)
            is ArenaMainViewHolder -> holder.bindMainItem(items, position)
            is ArenaViewHolder -> holder.bindArenaItem(items as ArrayList<Any>, position)
            is ArenaListViewHolder -> holder.bind(items, position)
            is ArenaSliderViewHolder -> holder.bind(items, position)
            is ArenaItemViewHolder3 -> holder.bind(items, position)
            is ArenaItemViewHolder5 -> holder.bindArenaItems(items, position)
            is ArenaItemViewHolder2 -> holder.bind(items, position)
            is ChallengeViewHolder3 -> holder.bind(items, position)
        }
    }

    companion object {
        /**
         * Tournament categories: C1 a pager of landscape cards, C2 square icons, C4 a list of up to
         * four cards with view-all. Sliders: C3 square tiles, C6 a list, C9 and C12 a titled pager,
         * C10 and C11 one banner. Challenges: C7 opens the C7 challenge list, C8 the C8 one.
         */
        val rowTypes = mapOf(
            "CATEGORY C1" to 1, "CATEGORY C2" to 2, "CATEGORY C4" to 4,
            "SLIDER C3" to 3, "SLIDER C6" to 6, "SLIDER C9" to 9, "SLIDER C10" to 10, "SLIDER C11" to 11, "SLIDER C12" to 12,
            "CHALLENGE C7" to 7, "CHALLENGE C8" to 8,
        )

        fun rowType(section: ArenaMainResponseItem): Int = rowTypes["${section.type} ${section.viewType}"] ?: 0
    }
}
