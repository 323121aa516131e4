/*
 * Binds one MainResponseItem into the player-screen binding: common fields first, then one
 * inflated card per detail entry, split over two containers by index parity. Each card gets a paid
 * marker, its 1-based number, a rounded Glide thumbnail, an accessibility description, and a click
 * handler routed through ItemClickRouter.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.Arrays
import com.bumptech.glide.request.RequestOptions

class MainResponseViewHolder3(
    private val binding: PlayerScreenBinding,
    context: Context
) : BaseItemViewHolder(binding, context, 0) {

    fun bindMainResponse(item: MainResponseItem, position: Int) {
        // When EmptyChecks treats the item as empty, every view of the binding is hidden and
        // nothing else is bound.
        if (EmptyChecks.isEmpty2(item, "mainResponseItem")) {
            BaseItemViewHolder.hideAllViews(binding)
            return
        }
        
        bindMainResponse(item, binding)

        BaseItemViewHolder.applyViewType(this, binding, "VT37")

        val list = item.details
        val size = if (list.size % 2 == 0) list.size else list.size
        // Both containers are cleared first so that a rebind does not append cards to those left
        // from an earlier item.
        binding.badgeLayout.removeAllViews()
        binding.actionsLayout.removeAllViews()
        for (i in list.indices) {
            val row = CardItemBinding.inflate(LayoutInflater.from(context))
            
            row.subtitleView.paint.setStrokeWidth(5.0f)
            row.subtitleView.paint.setStyle(Paint.Style.STROKE)
            
            val rightImage: ImageView = row.imageView2
            val isPaid = list[i].isPayable
            // isPayable may arrive as a Boolean or an Int. Only true or 1 count as paid; any other
            // type gives null and falls through to the subscription check.
            val paidFlag = when (isPaid) {
                is Boolean -> isPaid
                is Int -> isPaid == 1
                else -> null
            }
            if (paidFlag == true) {
                rightImage.setVisibility(View.VISIBLE)
            } else {
                // An unpaid card still shows the right image when its subscriptions string is
                // non-empty, and hides it when that string is null or empty.
                val subs = list[i].subscriptions
                if (subs == null || subs.length == 0) {
                    rightImage.setVisibility(View.GONE)
                } else {
                    rightImage.setVisibility(View.VISIBLE)
                }
            }

            val titleView: TextView = row.titleView
            // The number itself is the format string, with no arguments, so the card at i = 0
            // shows "1".
            titleView.setText(String.format((i + 1).toString(), *Arrays.copyOf(arrayOf<Any>(), 0)))

            val subtitleView: TextView = row.subtitleView
            subtitleView.setText(String.format((i + 1).toString(), *Arrays.copyOf(arrayOf<Any>(), 0)))

            val image = list[i].image
            val thumbRequest = Glide.with(context).load(image)
            val requestOptions = (RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).error(ColorRes.placeholder)
            (GlideRequestFactory.buildRequest(requestOptions, DiskCacheStrategy.ALL, thumbRequest) as RequestBuilder<Drawable>).into(row.imageView)

            val leftImage: View = row.imageView
            val actionType = list[i].actionType
            // Unknown action types get the same "Play" wording as game_lunch; a title Chess with
            // game_detail reads "Chess Details".
            val desc = when (actionType) {
                "game_lunch" -> "Play " + list[i].title
                "game_detail" -> list[i].title + " Details"
                else -> ("Play " + list[i].title)
            }
            leftImage.setContentDescription(desc)

            // Even indices go to badgeLayout and odd ones to actionsLayout, so five details give
            // three and two cards.
            if (i % 2 == 0) {
                binding.badgeLayout.addView(row.rootView)
            } else {
                binding.actionsLayout.addView(row.rootView)
            }
            val rowIndex = i
            row.rootView.setOnClickListener {
                ItemClickRouter.handleItemClick(analytics, context, item, rowIndex, false)
            }
        }
    }
}
