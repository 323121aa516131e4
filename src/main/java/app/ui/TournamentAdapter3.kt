/*
 * Shows reward entries in a RecyclerView, with one RewardViewHolder per row, each inflated from
 * the host-game item layout and handed this adapter. A null items list counts as zero rows.
 * Binding passes only the position, so the holder must read its data through the adapter.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TournamentAdapter3(
    val context: Context, val items: List<RewardsItem?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only RewardViewHolder rows are bound, and any other holder type is left as is.
        if (holder is RewardViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_view_type_0_host_game, parent, false)
        return RewardViewHolder(this, view)
    }

}
