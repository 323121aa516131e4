package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

/**
 * Shows the games of one home section as cards, two to a row in ResponseItemHolder's grid. Each
 * card is a GameViewHolder8, which reads the section and the context back from this adapter.
 */
class TournamentAdapter(
    val context: Context,
    val mainObject: MainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The context the card clicks route from. */
    val hostActivity: Context get() = context

    /** The section the card clicks are reported for. */
    val section: MainResponseItem get() = mainObject

    override fun getItemCount(): Int = mainObject.details.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.itemGameCard, parent, false)
        return GameViewHolder8(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameViewHolder8) {
            holder.bind(position)
        }
    }
}
