/*
 * Shows one arena game icon from TournamentCardAdapter2's arenaItems. bind loads the item's image
 * into the icon with rounded corners, a placeholder color and full disk caching, and sets the
 * title as the content description. A tap opens that game through Navigator.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class GameIconViewHolder(
    val adapter: TournamentCardAdapter2,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val icon: ImageView = itemView.findViewById(IdRes.gameIcon)


    fun bind(position: Int) {
        // The item is read from the adapter's arenaItems at bind time. position must be within that
        // list.
        val item = adapter.mainObject.arenaItems[position]
        icon.contentDescription = item.title

        val request = ImageLoadUtils.applyRequestOption(80, RequestOptions(), Glide.with(adapter.context).load(item.image))
        GlideRequestFactory.buildRequest(
            (RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).placeholder(ColorRes.placeholder),
            DiskCacheStrategy.ALL,
            request
        ).into(icon)

        // The click uses the item captured at bind time, with its gameId turned into a string.
        icon.setOnClickListener {
            Navigator.Instance.openGame(adapter.context, item.gameId.toString(), "s")
        }
    }
}
