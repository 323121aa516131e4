/*
 * Binds a list of arena items to rows inflated from one layout. setData stores the context, items
 * and challenge type and refreshes the whole list, and it must run before any view is created
 * because context is lateinit.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

/**
 *  Adapter that shows arena items as list items
 */
class ChallengeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    var arenaItems: List<*>? = null
    var challengeType: String = ""

    fun setData(context: Context, mArenaItems: List<*>, mChallengeType: String) {
        this.context = context
        this.arenaItems = mArenaItems
        this.challengeType = mChallengeType
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arenaItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameViewHolder) {
            holder.bindPosition(position)
        }
    }

    /**
     * Each position is its own view type, so a holder created for one row is never reused for
     * another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view1   = LayoutInflater.from(context).inflate(LayoutIds.item_arena, parent, false)
        return GameViewHolder(this@ChallengeAdapter, view1)
    }
}
