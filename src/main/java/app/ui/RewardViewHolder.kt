/*
 * Binds one reward tier row for RewardAdapter. Views are looked up once at construction. bind then
 * reads the adapter's item at a position, formats and colours the rank label, and shows either a
 * crowns amount or a sponsored prize. Rows are recycled across positions, so bind resets the rank
 * colour to defaultRankColors when no special colour applies.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.StringIds
import app.util.MiniAppManager

class RewardViewHolder(val adapter: RewardAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val rankText: TextView
    val crownsText: TextView
    val crownsLayout: ConstraintLayout
    val prizeLayout: ConstraintLayout
    val prizeImage: ImageView
    val prizeNameText: TextView
    val prizeSubtitleText: TextView

    init {
        rankText = itemView.findViewById(IdRes.rank_text)
        crownsText = itemView.findViewById(IdRes.crowns_text)
        crownsLayout = itemView.findViewById(IdRes.crowns_layout)
        prizeLayout = itemView.findViewById(IdRes.prize_layout)
        prizeImage = itemView.findViewById(IdRes.prize_image)
        prizeNameText = itemView.findViewById(IdRes.prize_name_text)
        prizeSubtitleText = itemView.findViewById(IdRes.prize_subtitle_text)
    }

    /**
     * Declared after init because Kotlin runs initializers in source order, and rankText is only
     * assigned in that block. The value is captured before any bind changes the colour.
     */
    private val defaultRankColors = rankText.textColors

    fun bind(position: Int) {
        // A null items list makes currentItem null. A non-null list still throws for a position
        // that is out of range.
        val currentItem = adapter.items?.get(position)
        // Start 1 gives the label plus "#1". Equal bounds such as 4 and 4 give "4", and other
        // bounds give a range such as "5-10". A null item has both bounds null, which compare
        // equal, so the second branch handles it.
        if (currentItem?.rankStart == 1) {
            rankText.text = adapter.context.resources.getString(StringIds.rank_label)+" "+"#${currentItem?.rankStart}"
        } else if (currentItem?.rankStart == currentItem?.rankEnd) {
            rankText.text = adapter.context.resources.getString(StringIds.rank_label)+" "+"${currentItem?.rankStart}"
        } else {
            rankText.text = adapter.context.resources.getString(StringIds.rank_label)+" "+"${currentItem?.rankStart}-${currentItem?.rankEnd}"
        }


        // Colour follows the adapter position, not the rank. Other positions get the layout's
        // default colour.
        when(position) {
            0 -> rankText.setTextColor(ContextCompat.getColor(adapter.context,
                ColorRes.rank_first))
            1 -> rankText.setTextColor(ContextCompat.getColor(adapter.context,
                ColorRes.rank_second))
            else -> rankText.setTextColor(defaultRankColors)
        }

        // Bind values if items exist
        currentItem?.staticReward?.forEach { reward ->
            if (reward?.currencyType == "Crowns") {
                // Each reward overwrites the visibility and text that the previous one set, so
                // when there are several rewards the last one decides what the row shows.
                crownsLayout.visibility = View.VISIBLE
                prizeLayout.visibility = View.GONE
                crownsText.text = reward?.value.toString()
            } else {
                crownsLayout.visibility = View.GONE
                prizeLayout.visibility = View.VISIBLE
                // A missing sponsor or description shows as an empty string here.
                prizeNameText.text = reward?.currencyMetadata?.sponsorer?:""
                prizeSubtitleText.text = reward?.currencyMetadata?.description?:""

                // Handle clicks on the prize image
                prizeImage.setOnClickListener { view ->
                    MiniAppManager().setTooltipMessage(
                        adapter.context,
                        anchorView = prizeImage,
                        message = "${reward?.currencyMetadata?.description} @${reward?.currencyMetadata?.sponsorer}"
                    )
                }
            }
        }
    }
}
