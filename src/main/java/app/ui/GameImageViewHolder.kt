package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/**
 * Holds the adapter to read entries from its mainObject and to route clicks through its context.
 */
internal class GameImageViewHolder(val adapter: MainObjectAdapter2, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val viewModel: AppTracker = AppTracker.getInstance(adapter.context) as AppTracker

    fun bind(position: Int, layoutType: Int) {
        val imageView: ImageView
        if (layoutType == 0) {
            imageView = itemView.findViewById<ImageView>(IdRes.g7)!!
        } else {
            imageView = itemView.findViewById<ImageView>(IdRes.c6)!!
        }
        val paidIcon: ImageView = itemView.findViewById<ImageView>(IdRes.o5)!!
        val rn = adapter.mainObject.details[position] as OptimizedDetailsItem
        val isPayable = rn.isPayable
        // isPayable may arrive as a Boolean or an Int; only true or 1 count as payable, and any
        // other value, type or null counts as not payable.
        val isPayableFlag = when (isPayable) {
            is Boolean -> isPayable
            is Int -> isPayable == 1
            else -> false
        }
        if (isPayableFlag) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            paidIcon.setVisibility(0)
        } else {
            val subscriptions = rn.subscriptions
            // An empty subscriptions value hides the paid icon just as null does; any non-empty
            // value shows it even for free items.
            if (subscriptions != null && subscriptions.length != 0) {
                paidIcon.setVisibility(0)
            } else {
                paidIcon.setVisibility(8)
            }
        }

        val fullBitmap: RequestBuilder<Drawable> = Glide.with(adapter.context).load(rn.image)

        val optionsHeight = ImageLoadUtils.applyRequestOption(80, RequestOptions(), fullBitmap)

        val radius = RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions

        val builder = GlideHelper.loadImageResource(
            radius,
            ColorRes.n,
            optionsHeight
        )

        // Glide starts the load here, into whichever of the two image views layoutType picked.
        builder.into(imageView)

        val actionType = rn.actionType
        // Only "game_detail" reads "<title> Details"; "game_lunch" and every other action type,
        // null included, read "Play <title>".
        if (actionType == "game_lunch") {
            imageView.setContentDescription("Play " + rn.title)
        } else if (actionType == "game_detail") {
            imageView.setContentDescription(rn.title + " Details")
        } else {
            imageView.setContentDescription("Play " + rn.title)
        }

        // The click routes using the position captured at bind time, not a position read when the
        // tap happens.
        imageView.setOnClickListener {
            val tag = BaseItemViewHolder.TAG
            ItemClickRouter.handleItemClick(
                viewModel, adapter.context, adapter.mainObject, position, false
            )
        }
    }
}
