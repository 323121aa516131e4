/*
 * Binds one square thumbnail tile in a RecyclerView list. bindItem reads the adapter's mainObject
 * details entry at the given position, forces the thumbnail, gradient overlay and card to a 1:1
 * ratio, and loads the image through Glide with sizing, rounded-corner and placeholder options. It
 * then sets the badge, overlay and content description. Taps on the icon, and on the overlay when
 * it is shown, go to ItemClickRouter with the AppTracker, the adapter's context and object, and
 * the bound position.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

class ArenaItemViewHolder(
    private val adapter: MainItemAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.iivThumbnail)

    private val overlay: View = itemView.findViewById(R.id.vvThumbnailGrad)
    private val card: CardView = itemView.findViewById(R.id.cdofaIcon)
    private val badge: ImageView = itemView.findViewById(R.id.btvDisplayBadge)
    /**
     * Fetched once per holder from the adapter's context and reused for every click routed from
     * this tile.
     */
    private val itemHelper: AppTracker = AppTracker.getInstance(adapter.context)

    fun bindItem(position: Int) {
        // The cast throws if the entry at this position is not an OptimizedDetailsItem, and
        // position must lie within details.
        val detailsItem = (adapter.mainObject.details[position] as OptimizedDetailsItem)

        val lp1 = icon.layoutParams as ConstraintLayout.LayoutParams
        // With "H,1:1" the height is derived from the width, so each of the three views stays
        // square whatever width its constraints give it.
        lp1.dimensionRatio = "H,1:1"
        icon.layoutParams = lp1

        val lp2 = overlay.layoutParams as ConstraintLayout.LayoutParams
        lp2.dimensionRatio = "H,1:1"
        overlay.layoutParams = lp2

        val lp3 = card.layoutParams as ConstraintLayout.LayoutParams
        lp3.dimensionRatio = "H,1:1"
        card.layoutParams = lp3

        val request: RequestBuilder<Drawable> = Glide.with(icon.context).load(detailsItem.image)
        // The request is wrapped twice: apply with 80, then withPlaceholder with 4-unit rounded
        // corners and the placeholder colour; into(icon) starts the finished chain.
        val sizedRequest = ImageLoadUtils.apply(80, RequestOptions(), request)
        ImageLoadUtils.withPlaceholder(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()),
            R.color.image_placeholder,
            sizedRequest
        ).into(icon)

        // isPayable is matched by value first and then by type. A Boolean true shows the badge at
        // once. Any other Boolean, any Int other than 1, and any other value or null show it only
        // when subscriptions has an entry, so isPayable 0 with an empty list hides it.
        when (detailsItem.isPayable) {
            true -> badge.visibility = View.VISIBLE
            is Boolean -> {
                if (detailsItem.subscriptions.isNullOrEmpty()) {
                    badge.visibility = View.GONE
                } else {
                    badge.visibility = View.VISIBLE
                }
            }
            is Int -> {
                if (detailsItem.isPayable == 1) {
                    badge.visibility = View.VISIBLE
                } else {
                    if (detailsItem.subscriptions.isNullOrEmpty()) {
                        badge.visibility = View.GONE
                    } else {
                        badge.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                if (detailsItem.subscriptions.isNullOrEmpty()) {
                    badge.visibility = View.GONE
                } else {
                    badge.visibility = View.VISIBLE
                }
            }
        }

        // Only view type 7 fills title and subtitle and shows a clickable overlay; every other
        // type hides the overlay, which leaves the icon as the click target.
        if (adapter.mainObject.viewType == 7) {
            val title = itemView.findViewById<TextView>(R.id.tvTitle)
            val subtitle = itemView.findViewById<TextView>(R.id.tvSubtitle)
            title.text = detailsItem.title
            subtitle.text = detailsItem.subtitle
            overlay.visibility = View.VISIBLE

            overlay.setOnClickListener {
                ItemClickRouter.handleItemClick(itemHelper, adapter.context, adapter.mainObject, position, false)
            }
        } else {
            overlay.visibility = View.GONE
        }


        // An actionType of "game_detail" gives "<title> Details"; anything else gives "Play
        // <title>".
        if (detailsItem.actionType == "game_detail") {
            icon.contentDescription = detailsItem.title.plus(" Details")
        } else {
            icon.contentDescription = "Play ${detailsItem.title}"
        }
        // The lambda captures the position passed to this bindItem call, and that position is the
        // one it reports on a tap.
        icon.setOnClickListener {
            ItemClickRouter.handleItemClick(itemHelper, adapter.context, adapter.mainObject, position, false)
        }
    }
}
