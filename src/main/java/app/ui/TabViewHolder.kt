package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.ads.R
import com.google.android.material.color.MaterialColors

/**
 * Shows one tab label split across two TextViews and highlights the tab at
 * adapter.selectedPosition.
 */
class TabViewHolder(
    private val adapter: TextListAdapter,
    private val binding: CardTwoTextBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("ResourceAsColor")
    fun bind(position: Int, item: String?) {
        val backgroundColor = MaterialColors.getColor(binding.contentLayout, R.attr.colorPrimary)
        val white= Color.parseColor("#ffffff")
        val non_selected = MaterialColors.getColor(binding.contentLayout, R.attr.colorSurface)
        val on_non_selected = MaterialColors.getColor(binding.contentLayout, R.attr.colorOnSurface)

        // Set the text for two TextViews based on the item name
        binding.firstText.text = item.toString().split(" ").get(0)
        // A label without a space leaves the second text empty. "Top Games" gives "Top" and
        // "Games", and "A B C" drops "C". A null item becomes the text "null".
        binding.secondText.text = item.toString().split(" ").getOrNull(1) ?: ""

        // Modify the appearance based on selection
        if (adapter.selectedPosition == position) {
            binding.contentLayout.setBackgroundColor(backgroundColor)
            binding.firstText.setTextColor(white) // Change color when selected
            binding.secondText.setTextColor(white) // Change color when selected

        } else {
            binding.contentLayout.setBackgroundColor(non_selected)
            binding.firstText.setTextColor(on_non_selected) // Default color
            binding.secondText.setTextColor(on_non_selected) // Default color

        }

        // Set the click listener
        binding.contentLayout.setOnClickListener {
            // The selection is stored before notifying, so every rebound row compares against the
            // new position. Redrawing all rows clears the old highlight.
            adapter.selectedPosition = position
            adapter.onItemClicked(item)
            adapter.notifyDataSetChanged()
        }
    }
}
