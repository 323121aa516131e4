/*
 * Binds one arena item from the adapter's mainObject to an image row, loads its picture, sets an
 * accessibility description and routes taps by the item's title. bindItem looks the item up by
 * position and builds the Glide request through ImageLoadUtils and GlideRequestFactory, with
 * rounded corners, a placeholder colour and full disk caching. It then installs a click listener.
 * The handler dispatches on title to a web page, a template activity or an external link. Intent
 * items open either a join-tournament sheet or a deep link.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util.DeeplinkJobs
import app.util.Navigator
import com.bumptech.glide.request.RequestOptions

class ItemViewHolder3(
    private val adapter: ItemsAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val image: ImageView = itemView.findViewById(IdRes.idItemImage)

    fun bindItem(position: Int) {
        // position must be a valid index into arenaItems, or this lookup throws.
        val item = adapter.mainObject.arenaItems[position]
        // Using Glide to load the image from URL
        Glide.with(adapter.context)
            .load(item.image)
            .let { glideRequest ->
                ImageLoadUtils.apply(80, RequestOptions(), glideRequest)
            }
            .let { glideRequest ->
                GlideRequestFactory.buildRequest(
                    (RoundedCornersHelper.roundedCorners(
                        4, RequestOptions()
                    ) as RequestOptions).placeholder(ColorRes.colorPlaceholder),
                    DiskCacheStrategy.ALL,
                    glideRequest
                )
            }
            .into(image)
        // Only "Web View" and "Intent" set a description; other titles leave it cleared.
        image.contentDescription = null
        when(item.title) {
            "Web View" -> image.contentDescription = item.gameName
            "Intent" -> {
                when {
                    // The checks run in order, so a clickUrl containing both 7301 and 7302 gets
                    // the join description.
                    item.clickUrl.contains("7301") -> image.contentDescription = "Join private tournament"
                    item.clickUrl.contains("7302") -> image.contentDescription = "Host private tournament"
                }
            }
        }
        // A new listener is set on each bind, so a recycled view acts on the item it currently
        // shows rather than an earlier one.
        image.setOnClickListener { view ->
            handleItemClick(item,adapter)
        }
    }

    private fun handleItemClick(item: ArenaItem, adapter: ItemsAdapter) {
        // Titles other than these four do nothing when tapped.
        when(item.title){
            "Web View" -> Navigator.helper.toWebPage(adapter.context, item.clickUrl, item.gameName)
            "JioGames Template" -> Navigator.helper.toTidActivity(adapter.context, item.gameId.toString(), item.gameName)
            "External Link" -> Navigator.helper.toAnywhere(adapter.context, item.clickUrl)
            "Intent" -> {
                // This uses the same 7301 test as the description above, so an image labelled for
                // joining opens the join sheet.
                if(item.clickUrl.contains("7301")) {
                    // Open join tournament dialog
                    Navigator.helper.showJoinTournamentBottomSheet(adapter.context)
                } else {
                    // For host tournament (7302) or other cases, use deep link
                    DeeplinkJobs.get(adapter.context).handleUrl(item.clickUrl)
                }
            }
        }
    }
}
