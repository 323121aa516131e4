/*
 * Shows leaderboard rows. Each row's view is inflated and checked for every required child, and
 * those children are then packed into a LeaderBoardRowBinding. That binding and the adapter's
 * context are handed to the view holder, which does the binding. The context is lateinit and is
 * not set in this class, so the code that owns the adapter must assign it before the first view
 * holder is created.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds

class LeaderBoardsAdapter(leaderBoardsItems: List<LeadersItem?>) :
    RecyclerView.Adapter<LeaderBoardViewHolder2>() {
    /**
     * Null entries still take a position and count toward the item count.
     */
    var items: List<LeadersItem?> = leaderBoardsItems
    lateinit var context: Context
    override fun onBindViewHolder(holder: LeaderBoardViewHolder2, position: Int) {
        // A null entry skips bind, so the row keeps whatever the recycled holder last showed.
        val item = items.get(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardViewHolder2 {
        // Inflates with the parent's context, while the holder receives the separately assigned
        // context field.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.leader_board_row, parent, false)
        // These views are only checked for presence, the binding does not keep them
        view.requireChild<CardView>(IdRes.head_card)
        view.requireChild<CardView>(IdRes.topheader_view)
        view.requireChild<ConstraintLayout>(IdRes.item_card)
        view.requireChild<FrameLayout>(IdRes.profile_grid)
        // Each lookup throws as soon as a child is missing, so a layout change that drops or
        // renames an id fails at view creation, not later during binding.
        val move_up_down: ImageView = view.requireChild(IdRes.move_up_down)
        val bg_logo: ImageView = view.requireChild(IdRes.bg_logo)
        val countryflag: ImageView = view.requireChild(IdRes.countryflag)
        val row_layout: LinearLayout = view.requireChild(IdRes.row_layout)
        val rank_card: CardView = view.requireChild(IdRes.rank_card)
        val name: TextView = view.requireChild(IdRes.name)
        val country: TextView = view.requireChild(IdRes.country)
        val views: TextView = view.requireChild(IdRes.views)
        val rank: TextView = view.requireChild(IdRes.rank)
        val country_heading: TextView = view.requireChild(IdRes.country_heading)

        // The cast requires the row layout's root to be a ConstraintLayout. Otherwise it throws
        // ClassCastException.
        val binding = LeaderBoardRowBinding(
            view as ConstraintLayout,
            move_up_down,
            bg_logo,
            countryflag,
            row_layout,
            rank_card,
            name,
            country,
            views,
            rank,
            country_heading
        )
        // Reads the lateinit context, which throws UninitializedPropertyAccessException if it was
        // never assigned.
        return LeaderBoardViewHolder2(binding, context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Finds a child view by ID, throwing an exception if not found.
     *
     * @param id The ID of the view to find.
     * @return The view associated with the given ID.
     * @throws NullPointerException if the view is null or not found.
     */
    private inline fun <reified T : View> View.requireChild(id: Int): T {
        // The reified cast checks the real class, so a child of another type throws
        // ClassCastException rather than the NullPointerException described above.
        return ViewBindings.findChildViewById<View>(this, id)?.let { it as T }
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
