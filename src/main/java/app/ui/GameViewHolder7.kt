/*
 * Binds one CategoryItem to a game row: it sets the title and first genre, wires taps on the
 * button and on the row to game navigation, shows or hides the live badge, and loads the logo into
 * a rounded thumbnail with Glide. Each bind sets new click listeners that capture that item's
 * values, so a recycled holder no longer uses the previous item's handlers. A null item still
 * binds, with empty text, an empty game id and client id 0.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class GameViewHolder7(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val thumbnail: ImageView = itemView.findViewById(IdRes.thumbnail)
    val liveBadge: ImageView = itemView.findViewById(IdRes.liveBadge)
    val titleText: TextView = itemView.findViewById(IdRes.titleText)
    val subtitleText: TextView = itemView.findViewById(IdRes.subtitleText)
    val actionButton: Button = itemView.findViewById(IdRes.actionButton)
    val container: LinearLayout = itemView.findViewById(IdRes.container)

    fun bind(context: Context, item: CategoryItem?) {
        titleText.text = item?.gameName

        // Only the first genre is shown; a null or empty genre list gives an empty subtitle.
        subtitleText.text = item?.genres?.firstOrNull()?.name ?: ""

        val gameId = item?.gameId ?: ""
        val clientId = item?.clientId ?: 0
        val navUrl = item?.livePlayUrl ?: ""
        val logo = item?.logo
        val gameName = item?.gameName ?: ""
        val provider = item?.provider
        // A null item or a null isLive counts as not live.
        val isLive = item?.isLive ?: false
        val imageLabel = item?.imageLabel ?: ""
        actionButton.setOnClickListener {
            // CLOUD games open by id with "s", as a row tap does; any other provider, including
            // null, goes to playGame with the play URL, client id, logo and name.
            if (provider == "CLOUD") {
                Navigator.helper.openGame(context, gameId.toString(), "s")
            } else {
                Navigator.helper.playGame(context, gameId.toString(), navUrl, clientId, logo.toString(), gameName)
            }
        }

        container.setOnClickListener {
            Navigator.helper.openGame(context, gameId.toString(), "s")
        }

        // The badge also shows for an item that is not live but has a non-empty image label.
        if (isLive || imageLabel.isNotEmpty()) {
            liveBadge.visibility = View.VISIBLE
        } else {
            liveBadge.visibility = View.GONE
        }

        val requestBuilder = Glide.with(thumbnail.context)
            .load(item?.logo)
            .centerCrop()
        // Rounded corners, the placeholder colour for errors and caching of every disk cache
        // strategy are applied on top of the builder that applyRequestOption returns.
        ImageLoadUtils.applyRequestOption(80, RequestOptions(), requestBuilder)
            .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).error(ColorRes.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(thumbnail)
    }
}
