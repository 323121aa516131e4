/*
 * ViewPager adapter that builds one page per entry of a MainResponseItem's details list. Each page
 * loads the entry image with Glide into a rounded ImageView backed by a placeholder, shows a coins
 * icon for payable or subscription items and sets an accessibility label. Taps go to
 * ItemClickRouter with fromTab false. The pages are the inflated views themselves, added to and
 * removed from the container directly.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

class SliderPagerAdapter(
    private val context: Context,
    private val mainObject: MainResponseItem
) : PagerAdapter() {

    private val appTracker: AppTracker = AppTracker.getInstance(context)

    override fun getCount(): Int = mainObject.details.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(LayoutIds.sliderItem, container, false) as ViewGroup
        val img = itemView.findViewById<ImageView>(IdRes.sliderImage)
        val ivCoins = itemView.findViewById<ImageView>(IdRes.coinsIcon)

        val details = mainObject.details.get(position)
        val isPayable = details.isPayable
        // isPayable may arrive as a Boolean or an Int. A value of true, a value of 1 or a
        // non-empty subscriptions list each show the coin icon, so an isPayable of 0 with one
        // subscription still shows it.
        val isVisible = (isPayable is Boolean && isPayable) || (isPayable is Int && isPayable == 1) || !details.subscriptions.isNullOrEmpty()
        ivCoins.visibility = if (isVisible) View.VISIBLE else View.GONE

        val request = Glide.with(context).load(details.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .dontAnimate()
        ImageLoadUtils.apply(80, RequestOptions(), request)
            .apply(RoundedCornersHelper.roundedCorners(4, RequestOptions()).placeholder(ColorRes.imagePlaceholder))
            .error(ColorRes.imagePlaceholder)
            .into(img)

        // The position is captured per page, so the router looks up the same details entry this
        // page was built from.
        img.setOnClickListener { v -> onSliderItemClick(position, v) }

        // Set content description for accessibility
        when (details.actionType) {
            "game_lunch" -> {
                img.contentDescription = "Play ${details.title}"
            }
            "game_detail" -> {
                img.contentDescription = "${details.title} Details"
            }
            else -> {
                img.contentDescription = "Play ${details.title}"
            }
        }

        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    private fun onSliderItemClick(position: Int, view: View) {
        val TAG = BaseItemViewHolder.TAG
        ItemClickRouter.handleItemClick(appTracker, context, mainObject, position, false)
    }
}
