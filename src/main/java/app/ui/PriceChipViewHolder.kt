/*
 * Binds a chip in NumberListAdapter's single-selection list, with an image that is hidden when the
 * value is zero. Highlighting follows the adapter's shared selectedPosition. A tap updates that
 * field, passes the value to onItemClicked and redraws every row so only one chip stays
 * highlighted.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import app.ads.ThemeAttrs
import com.google.android.material.color.MaterialColors

/**
 * ViewHolder for selectable value chips; zero is shown as FREE.
 */
class PriceChipViewHolder(
    private val adapter: NumberListAdapter,
    private val binding: CardHeaderBinding,
    context: Context
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
    fun bind(integer: Int?, i: Int) {
        val color = MaterialColors.getColor(binding.containerLayout, ThemeAttrs.chipSelectedBg)
        val parseColor = Color.parseColor("#ffffff")
        val color2 = MaterialColors.getColor(binding.containerLayout, ThemeAttrs.chipUnselectedBg)
        val color3 = MaterialColors.getColor(binding.titleView, ThemeAttrs.chipUnselectedText)
        // The image is made visible again on every bind, because a recycled holder may still be
        // GONE from a zero value bound earlier.
        binding.imageView.visibility = View.VISIBLE
        if (integer != null && integer == 0) {
            binding.imageView.visibility = View.GONE
            binding.titleView.text = "FREE"
        } else {
            // A null value also takes this branch and is rendered as the text "null".
            binding.titleView.text = integer.toString()
        }

        if (adapter.selectedPosition == i) {
            binding.containerLayout.setBackgroundColor(color)
            binding.titleView.setTextColor(parseColor)
        } else {
            binding.containerLayout.setBackgroundColor(color2)
            binding.titleView.setTextColor(color3)
        }

        binding.containerLayout.setOnClickListener {
            adapter.selectedPosition = i
            adapter.onItemClicked(integer)
            adapter.notifyDataSetChanged()
        }
    }
}
