/*
 * Shows one leaderboard row per entry in mainObject.details. Each row is inflated from the
 * leaderboard item layout and handed, with this adapter, to LeaderBoardViewHolder, which binds by
 * position.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class SimpleListAdapter(
    val context: Context,
    val mainObject: MainResponseItem
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeaderBoardViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates with the adapter's own context rather than the parent's, and leaves attaching
        // the view to RecyclerView.
        val view = LayoutInflater.from(context).inflate(LayoutIds.b_leader_board_item, parent, false)
        return LeaderBoardViewHolder(this, view)
    }
}
