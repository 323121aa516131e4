/*
 * Binds one number chip in a single-selection list. The chip is highlighted only when its position
 * equals the adapter's shared selectedPosition. A tap stores the new position, reports the value
 * through onItemClicked and redraws every row, so the previously selected chip loses its
 * highlight.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import app.ads.ThemeAttrs
import com.google.android.material.color.MaterialColors

class ColorChipViewHolder(
    private val adapter: ItemAdapter2,
    private val binding: CardItemBinding2,
    context: Context
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.cardRoot) {
    fun bind(integer: Int?, i: Int) {
        val color = MaterialColors.getColor(binding.contentLayout, ThemeAttrs.chipSelectedBg)
        val color2 = MaterialColors.getColor(binding.contentLayout, ThemeAttrs.chipUnselectedBg)
        val parseColor = Color.parseColor("#ffffff")
        val color3 = MaterialColors.getColor(binding.contentLayout, ThemeAttrs.chipUnselectedText)
        // A null value is shown as the text "null", because toString is called on the nullable
        // Int.
        binding.titleText.text = integer.toString()
        if (adapter.selectedPosition == i) {
            binding.contentLayout.setBackgroundColor(color)
            binding.titleText.setTextColor(parseColor)
        } else {
            binding.contentLayout.setBackgroundColor(color2)
            binding.titleText.setTextColor(color3)
        }
        binding.contentLayout.setOnClickListener {
            adapter.selectedPosition = i
            adapter.onItemClicked(integer)
            adapter.notifyDataSetChanged()
        }
    }
}
