/*
 * Builds the rows of an arena game list, one per entry of mainObject.details. onCreateViewHolder
 * inflates the arena game item, checks its required child views and wraps them in a
 * GameItemBinding for a GameViewHolder9; onBindViewHolder passes only the row position to that
 * holder.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.IdRes
import app.ads.LayoutIds
import androidx.viewbinding.ViewBindings

class ArenaAdapter4(
    val context: Context,
    val mainObject: MainResponseItem
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.arenaGameItem, parent, false)
        // The root is cast before any lookup, so a root other than ConstraintLayout fails here,
        // before the missing-view check.
        val rootLayout = view as ConstraintLayout
        // id holds the ID looked up last, so the exception below names the first missing view. For
        // example, when the icon is found but the title is not, the message names gameTitle.
        var id = IdRes.gameIcon
        val gameIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (gameIcon != null) {
            id = IdRes.gameTitle
            val gameTitle = ViewBindings.findChildViewById<TextView>(view, id)
            if (gameTitle != null) {
                id = IdRes.gameItemGuide
                if (ViewBindings.findChildViewById<View>(view, id) != null) {
                    // This layout has no card view, so the binding's card stays null (the holder
                    // uses only the image and the title).
                    val binding = GameItemBinding(rootLayout, null, gameIcon, gameTitle)
                    return GameViewHolder9(
                        this,
                        binding,
                        parent.context
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun getItemCount() = mainObject.details.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameViewHolder9) {
            holder.bind(position)
        }
    }
}
