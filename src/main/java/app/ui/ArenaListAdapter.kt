/*
 * RecyclerView adapter that shows up to maxItems winners, each in a WinItemViewHolder inflated
 * from the win item layout. It keeps the challenge type and arena challenge id for the holders,
 * which receive the adapter itself.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutIds

class ArenaListAdapter(
    context: Context,
    mainObject: java.util.ArrayList<WinnerItem>,
    maxItems: Int,
    mChallengeType: String,
    mArenaChallengeId: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<WinnerItem>
    val context: Context
    val challengeType: String
    val arenaChallengeId: String
    val maxItems: Int

    init {
        // The caller's list object is stored without a copy, so later changes to it show up here.
        this.items = mainObject
        this.context = context
        this.challengeType = mChallengeType
        this.arenaChallengeId = mArenaChallengeId
        this.maxItems = maxItems
    }

    override fun getItemCount(): Int {
        // The count is capped by maxItems; for example, 10 winners with maxItems 3 show only the
        // first 3.
        return minOf(items.size, maxItems)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns WinItemViewHolder, so this check passes for every
        // holder.
        if (holder is WinItemViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(LayoutIds.winItem, parent, false)
        return WinItemViewHolder(this, itemView)
    }

    /**
     * Each position is given its own view type, so holders are only reused at the same position;
     * onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



}
