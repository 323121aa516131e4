/*
 * Shows one game card per entry of mainObject.details in a RecyclerView. onCreateViewHolder
 * inflates the card layout, checks that its child views exist and wraps them in a
 * GameCardViewHolder2. onBindViewHolder then passes that holder the position so it can fill
 * itself.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds

/**
 * A [RecyclerView.Adapter] implementation for displaying prizes.
 *
 * @param context     The context.
 * @param mainObject  The main data object containing information about the prizes.
 */
class PrizeListAdapter(val context: Context, val mainObject: MainResponseItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are left unbound; onCreateViewHolder either returns a
        // GameCardViewHolder2 or throws.
        if (holder is GameCardViewHolder2) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.itemGameCard, parent, false)
        // id is reassigned before each lookup so that after an early return@run it names the view
        // not found; e.g. a missing title leaves id = gameTitle for the exception message.
        var id = IdRes.gameCard
        // Resolves every required child view; the id of the first missing one is reported.
        run {
            val cardView = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            val root = view as ConstraintLayout
            id = IdRes.gameImage
            val imageView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = IdRes.gameTitle
            val titleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.gameCardSpacer
            // The spacer is only checked for presence and is not passed into ItemCardBinding.
            if (ViewBindings.findChildViewById<View>(view, id) == null) return@run
            val binding = ItemCardBinding(root, cardView, imageView, titleView)
            // This return leaves onCreateViewHolder from inside run, so the throw below is reached
            // only through an early return@run.
            return GameCardViewHolder2(this, binding, parent.context)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
