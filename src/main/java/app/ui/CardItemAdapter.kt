/*
 * Shows one tile per entry in mainObject.details, sized so that four tiles fit across the screen.
 * onCreateViewHolder inflates the card layout, checks that each child view it needs exists, sets
 * the tile width and side margins, and hands a GameItemBinding to GameViewHolder3 together with
 * this adapter. onBindViewHolder only passes the position on to that holder.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds

class CardItemAdapter(
    val context: Context,
    val mainObject: MainResponseItem,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mainObject.details.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameViewHolder3) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.card_item, parent, false)
        // Look up every child view the binding needs; stop at the first one missing
        var missingId = IdRes.card_view
        run {
            val cardView = ViewBindings.findChildViewById<CardView>(view, missingId) ?: return@run
            val root = view as ConstraintLayout
            missingId = IdRes.game_image
            val gameImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = IdRes.game_name
            val gameName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            val binding: GameItemBinding = GameItemBinding(root, cardView, gameImage, gameName)

            val paddingDp = 16f // Outer padding in dp
            val spaceBetween = 8f // Space between items in dp

            // Convert dp to pixels
            val totalPadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    (paddingDp * 2) + (spaceBetween * 5) + 3, // two paddings, five spaces and 3dp extra
                    view.resources.displayMetrics,
                ).toInt()

            // The screen width comes from the adapter's context, while the dp conversions use the
            // inflated view's resources.
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Worked example: the padding is 16*2 + 8*5 + 3 = 75dp. At a density of 2 that is
            // 150px, so a 1080px-wide screen gives (1080 - 150) / 4 = 232px per tile, and integer
            // division drops any remainder.
            val itemWidth = (screenWidth - totalPadding) / 4 // 4 items per row

            // This replaces the width set in the layout file; the height wraps the content.
            view.layoutParams.width = itemWidth
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val margin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f, // 4dp on each side
                    view.resources.displayMetrics,
                ).toInt()
            val sideMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f, // 4dp on each side
                view.resources.displayMetrics,
            ).toInt()

            // The cast requires the layout params to support margins. The 4dp on each side adds
            // 8dp per tile on top of the computed width.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(margin, 0, sideMargin, 0) // Only left/right margins
            view.layoutParams = params

            return GameViewHolder3(this, binding, parent.context)
        }
        // Reached only after a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
