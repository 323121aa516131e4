/*
 * Binds one row of a selectable list of numbers. The holder reads the selection from the shared
 * RankAdapter and paints the row with theme colors for selected or unselected. On a tap it writes
 * the new selection back to that adapter, reports the item through onItemClicked and asks the
 * adapter to redraw every row.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.ads.AttrRes
import com.google.android.material.color.MaterialColors

/**
 * Shows one number chip and marks it when it is the adapter's selected position.
 */
class ChipViewHolder(
    val adapter: RankAdapter,
    val binding: CardRowBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: Int?,
        position: Int
    ) {

        // The colors are resolved from the views' theme attributes on each bind.
        val selectedColor =
            MaterialColors.getColor(
                binding.contentLayout,
                AttrRes.selectedBackground
            )

        val selectedTextColor =
            Color.parseColor("#ffffff")

        val unselectedColor =
            MaterialColors.getColor(
                binding.contentLayout,
                AttrRes.unselectedBackground
            )

        val unselectedTextColor =
            MaterialColors.getColor(
                binding.titleText,
                AttrRes.unselectedText
            )

        // A null item shows as the text "null", since Kotlin's toString on a null Int? returns
        // that.
        binding.titleText.text = item.toString()

        if (adapter.selectedPosition == position) {

            binding.contentLayout.setBackgroundColor(selectedColor)

            binding.titleText.setTextColor(selectedTextColor)

        } else {

            binding.contentLayout.setBackgroundColor(unselectedColor)

            binding.titleText.setTextColor(unselectedTextColor)
        }

        // The listener keeps the bind-time position. If row 1 was selected and row 3 is tapped,
        // selectedPosition becomes 3, and the full redraw repaints row 1 as unselected.
        binding.contentLayout.setOnClickListener {

            adapter.selectedPosition = position

            adapter.onItemClicked.invoke(item)

            adapter.notifyDataSetChanged()
        }
    }
}
