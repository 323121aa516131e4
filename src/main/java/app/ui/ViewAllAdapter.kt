/*
 * Lists tournaments from a nullable list, one card per entry, for the ViewAllT screen.
 * onCreateViewHolder always inflates the tournament item layout, checks that each required child
 * view exists, and builds a TournamentItemBinding for TournamentViewHolder2. onBindViewHolder
 * passes the item, the screen, the position and itemLayout to that holder. itemLayout reaches the
 * holder only through bindItem.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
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
import com.galsavik.jiogamessdk.activity.arena.ViewAllT

// Define a custom adapter for the RecyclerView
class ViewAllAdapter(
    private val itemLayout: Int,
    private val context: ViewAllT,
    private val items: ArrayList<TournamentsItem?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created or bound.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates TournamentViewHolder2.
        val viewHolder = holder as TournamentViewHolder2
        val item = items?.get(position)

        // Set on every bind, so RecyclerView keeps this holder out of its reuse pool.
        viewHolder.setIsRecyclable(false)
        // A null entry is skipped, which leaves the row unbound.
        item?.let {
            viewHolder.bindItem(it, context, position,itemLayout)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.a_tournament_item, parent, false)
        // Look up every child view the binding needs; stop at the first one missing
        var missingId = IdRes.tournament_image
        run {
            val tournamentImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_icon
            val tournamentIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_info_layout
            val tournamentInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = IdRes.tournament_title
            val tournamentTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_subtitle
            val tournamentSubtitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_date
            val tournamentDate = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_time
            val tournamentTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.entry_fee_icon
            val entryFeeIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = IdRes.entry_fee_layout
            val entryFeeLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = IdRes.prize_layout
            val prizeLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = IdRes.prize_text
            val prizeText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.status_label
            // This lookup only checks that the view exists. status_label, tournament_inner_icon
            // and tournament_divider are all required, but none of them is passed into the
            // binding.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.status_text
            val statusText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_card
            val tournamentCard = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_card_layout
            val tournamentCardLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = IdRes.tournament_inner_card
            val tournamentInnerCard = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_inner_image
            val tournamentInnerImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_inner_icon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_inner_title
            val tournamentInnerTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_inner_subtitle
            val tournamentInnerSubtitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_inner_date
            val tournamentInnerDate = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_inner_time
            val tournamentInnerTime = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = IdRes.tournament_divider
            ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // The arguments are positional, so their order must match the TournamentItemBinding
            // constructor. The root is cast to ConstraintLayout, which the layout's top view must
            // be.
            val binding: TournamentItemBinding = TournamentItemBinding(
                view as ConstraintLayout, tournamentImage, tournamentIcon,
                tournamentInfoLayout, tournamentTitle, tournamentSubtitle, tournamentDate, tournamentTime,
                entryFeeIcon, entryFeeLayout, prizeLayout, prizeText, statusText,
                tournamentCard, tournamentCardLayout, tournamentInnerCard, tournamentInnerImage, tournamentInnerTitle,
                tournamentInnerSubtitle, tournamentInnerDate, tournamentInnerTime
            )
            // Returning here leaves onCreateViewHolder, so the throw below runs only when a lookup
            // failed.
            return TournamentViewHolder2(binding, parent.context)
        }
        // getResourceName turns the id into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
