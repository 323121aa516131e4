/*
 * Pages a section's detail images as a slider that adds two extra pages once there are at least
 * two items, folding every page position back onto a real item. Each page inflates a card and
 * loads the image with rounded corners. It sets a screen-reader description from the action type
 * and routes taps with the real index to ItemClickRouter.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

class GameSliderAdapter2(
    private val context: Context,
    mainObject: MainResponseItem,
) : PagerAdapter() {
    private val sliderData: MainResponseItem = mainObject

    private val tracker = AppTracker.getInstance(context)

    companion object {
        // Taps pass the real item index, so the extra pages act on the same items they repeat.
        private fun onSliderClick(
            adapter: GameSliderAdapter2,
            position: Int,
            it: View,
        ) {
            ItemClickRouter.handleItemClick(
                adapter.tracker,
                adapter.context,
                adapter.sliderData,
                position,
                false,
            )
        }
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any,
    ) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        val size = sliderData.details.size

        // 0 items give 0 pages, 1 item gives 1 page with no extras, and 3 items give 5 pages, the
        // last two repeating the first two items.
        return when {
            size == 0 -> 0
            size < 2 -> size
            else -> size + 2
        }
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        // Positions wrap by modulo: with 3 items, pages 3 and 4 show items 0 and 1.
        val realPos = position % sliderData.details.size

        val card = CardImageBinding.inflate(layoutInflater, container)

        // Inserted at child index 0, so the new card is drawn beneath existing children.
        container.addView(card.root, 0)

        // Only the left card is used by this slider; the right one stays hidden.
        card.leftCard.setVisibility(View.VISIBLE)
        card.rightCard.setVisibility(View.GONE)

        val imageView = card.firstImage
        val item = sliderData.details[realPos]

        if (item.isPayable is Boolean && item.isPayable == true ||
            item.isPayable is Int && item.isPayable == 1
        ) {
        }

        Glide.with(context)
            .load(item.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .centerCrop()
            .let {
                ImageLoadUtils.applyRequestOption(
                    80,
                    RequestOptions(),
                    it,
                )
            }
            .apply(
                RoundedCornersHelper.roundedCorners(
                    8,
                    RequestOptions(),
                )
                    .error(ColorRes.imagePlaceholder)
                    .skipMemoryCache(true),
            ).placeholder(ColorRes.imagePlaceholder)
            .into(imageView)

        // Screen readers hear "Play" plus the title for launch items and the title plus "Details"
        // for detail items; any other type gets an empty description.
        when (item.actionType) {
            "game_lunch" -> {
                imageView.contentDescription = "Play ${item.title}"
            }
            "game_detail" -> {
                imageView.contentDescription = "${item.title} Details"
            }
            else -> {
                imageView.contentDescription = ""
            }
        }

        imageView.setOnClickListener { view ->
            onSliderClick(this, realPos, view)
        }

        return card.root
    }

    override fun isViewFromObject(
        view: View,
        `object`: Any,
    ): Boolean = view === `object`
}
