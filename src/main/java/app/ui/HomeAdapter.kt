/*
 * Adapter for one challenge's entries. Its category chooses one view type for every row:
 * "CouponCDS" gives leaderboard rows, and any other value gives game rows. The two counts passed
 * to every bind are the challenge ID and the slot ID, stored as columnCount and rowCount.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds

/**
 * Adapter that shows game items for "Crowns" and leaderboard items for "CouponCDS".
 */
class HomeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The secondary constructor overwrites this with challengeId.
     */
    var columnCount: Int? = 0
    /**
     * Starts as the initial value of columnCount (0). The secondary constructor overwrites it with
     * slotId.
     */
    var rowCount: Int? = columnCount
    var category = ""
    /**
     * Only the secondary constructor sets this, so it must be used before views are created.
     */
    private lateinit var mContext: Context

    /** The challenge's tasks, one row each. */
    var items: List<ArenaChallengeEntry> = emptyList()

    /** The list of one challenge: its tasks, its type (the category) and its challenge and slot ids (the counts). */
    constructor(context: Context, items: List<ArenaChallengeEntry>, category: String, challengeId: Int?, slotId: Int?) : this() {
        // Stores the context, the list and the category, then puts the challenge ID and slot ID
        // into columnCount and rowCount.
        mContext = context; this.items = items; this.category = category; columnCount = challengeId; rowCount = slotId
    }

    /**
     * The result ignores position, so all rows share one type. Unknown categories fall back to the
     * game layout, type 0.
     */
    override fun getItemViewType(position: Int): Int = when (category) {
        "Crowns" -> 0
        "CouponCDS" -> 1
        else -> 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
                GameItemHolder(binding, mContext)
            }
            1 -> {
                // The leaderboard row is bound by hand. A breakable do-while(false) block checks
                // each required child in order.
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.leaderboardItem, parent, false)
                // id always holds the last ID looked up. After a break, the exception therefore
                // names the first view that was missing.
                var id = IdRes.ivUserImg
                // Stops at the first required view that is missing
                bind@ do {
                    // Some children are only checked for existence and are not passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<CardView>(view, id) == null) break@bind
                    id = IdRes.cardParent
                    if (ViewBindings.findChildViewById<CardView>(view, id) == null) break@bind
                    id = IdRes.minimumRankLayout
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break@bind
                    id = IdRes.tvEntriesCaption
                    val tvEntriesCaption = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
                    id = IdRes.ivRankIcon
                    val ivRankIcon = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
                    id = IdRes.tvRank
                    val tvRank = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
                    id = IdRes.timerRankLayout
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break@bind
                    id = IdRes.tvEntries
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) == null) break@bind
                    id = IdRes.tvPrizePool
                    val tvPrizePool = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
                    id = IdRes.tvPrizePoolCaption
                    val tvPrizePoolCaption = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
                    id = IdRes.tvTimerCaption
                    val tvTimerCaption = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
                    val binding = LeaderboardItemBinding(
                        view as ConstraintLayout, tvEntriesCaption, ivRankIcon, tvRank,
                        tvPrizePool, tvPrizePoolCaption, tvTimerCaption
                    )
                    // Returns from onCreateViewHolder directly, so the throw below runs only after
                    // a break.
                    return LeaderboardItemHolder(binding, mContext)
                } while (false)
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            else -> {
                val binding = ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent)
                GameItemHolder(binding, mContext)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the category is empty, nothing is bound.
        if (category.isNotEmpty()) {
            when (category) {
                "Crowns" -> if (holder is GameItemHolder) {
                    // Each holder receives the whole list and its position, plus the challenge ID
                    // and slot ID. The is-check skips a holder whose type does not match the
                    // category.
                    holder.bind(items, position, columnCount, rowCount)
                }
                "CouponCDS" -> if (holder is LeaderboardItemHolder) {
                    holder.bind(items, position, columnCount, rowCount)
                }
                else -> if (holder is GameItemHolder) {
                    holder.bind(items, position, columnCount, rowCount)
                }
            }
        }
    }
}
