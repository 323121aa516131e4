/*
 * Feeds a nullable list of LeaderBoardItem entries into LeaderBoardViewHolder3 rows inflated from
 * a single layout, ranking them from one. Null entries still count toward getItemCount but are
 * left unbound, and isHorizontal from the constructor is passed to every bind.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

internal class ChallengeListAdapter @JvmOverloads constructor(
    private val context: Context,
    private val isHorizontal: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<LeaderBoardItem?>? = null

    /**
     * The list is replaced without a notify call.
     */
    fun setItems(itemsA: ArrayList<LeaderBoardItem?>?) {
        items = itemsA
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = (holder as LeaderBoardViewHolder3)
        val item = items?.get(position)
        imageViewHolder.setIsRecyclable(false);
        // A null entry leaves the freshly inflated row as it is.
        if (item != null)
            // The rank shown is one-based, so position 0 binds as rank 1.
            imageViewHolder.bind(
                item,
                context,
                position + 1,
                isHorizontal
            )

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, rowType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(LayoutIds.item_leaderboard, viewGroup, false)
        return LeaderBoardViewHolder3(view)

    }


}
