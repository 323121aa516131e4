/*
 * Feeds a ViewPager with carousel pages that wrap around: with two or more items, one extra page
 * sits at each end and shows the item from the opposite end. Each page loads its item's thumbnail
 * with Glide and logs the link. On tap it records a click event and routes by link type through
 * Navigator. Every page reads the list set by setItems, and currentPosition only holds the item
 * index last computed in instantiateItem.
 */
package app.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ads.ColorRes
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class CarouselAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Replaced wholesale by setItems; each page reads from it when it is instantiated.
     */
    private var items: List<CarouselResponseItem> = emptyList()
    private var currentPosition = 0

    /**
     * Does not notify the pager; after a notifyDataSetChanged, POSITION_NONE from getItemPosition
     * makes every page rebuild from the new list.
     */
    fun setItems(items: List<CarouselResponseItem>) {
        this.items = items
    }

    override fun getCount(): Int {
        // Adds two wrap pages when there are at least two items: 3 items give 5 pages, while 1
        // item gives 1 page and no looping.
        return if (items.isEmpty()) 0 else if (items.size == 1) 1 else items.size + 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page's root view as its key, so identity with the view
        // decides ownership.
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflate the carousel item view
        val binding =
            CarouselItemBinding.inflate(LayoutInflater.from(container.context), container)

        val tracker: AppTracker = AppTracker.getInstance(context)
        currentPosition = position
        // Handle the cyclic looping by adjusting the position
        if (items.size > 1) {
            // With 3 items and 5 pages, position 0 shows item 2, positions 1 to 3 show items 0 to
            // 2, and position 4 shows item 0.
            currentPosition = if (position == 0) {
                items.size - 1 // Display last item at the start
            } else if (position >= count - 1) {
                0 // Display first item at the end
            } else {
                position - 1 // Otherwise map to actual item
            }
        }
        val imageView = binding.imageViewCarousel
        val carouselItem: CarouselResponseItem = items[currentPosition]
        // Decodes in RGB_565 and crops to fill; skips the memory cache but keeps all forms on
        // disk, and shows the placeholder color while loading and on error.
        ImageLoadUtils.apply(
            80,
            RequestOptions(),
            Glide.with(context)
                .load(carouselItem.thumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
        )
            .apply(
                RoundedCornersHelper.roundedCorners(4, RequestOptions())
                .error(ColorRes.placeholder)
                .skipMemoryCache(true)
                .diskCacheStrategy(
                    DiskCacheStrategy.ALL))
            .placeholder(ColorRes.placeholder)
            .into(imageView)

        MiniAppManager.utils.logMessage(
            Log.INFO,
            CarouselAdapter::class.java.simpleName,
            "LinkType: ${carouselItem.linkType},\nLink: ${carouselItem.link}"
        )

        imageView.setOnClickListener {
            tracker.markClickEvent(
                context.getString(StringIds.clickEventCategory),
                context.getString(StringIds.clickEventAction),
                context.getString(StringIds.clickEventAction) + (position + 1),
                carouselItem.link ?: "",
                carouselItem.videoId.toString(), "", "", ""
            )
            when (carouselItem.linkType) {
                "INTERNAL" -> {
                    // split always returns at least one element, so the first path segment is
                    // used; for a link "123/x" the id becomes "123".
                    val ch: List<String> = carouselItem.link!!.split("/")
                    if (ch.isNotEmpty()) {
                        var new_item =
                            "https://play.games.example/share?code=6300&id=" + ch.first()
                            .toString()
                        Navigator.toAnywhere(context, new_item)
                    }
                }

                "EXTERNAL" -> {
                    Navigator.toAnywhere(context, carouselItem.link)
                }

                "DEEP_LINK" -> {
                    Navigator.toAnywhere(context, carouselItem.link)
                }

                "AUTHORISED_VIEW" -> {
                    try {
                        var cookie = (MiniAppManager.utils.getDataFromSP(
                            context,
                            MiniAppManager.utils.getCookieKey(),
                            MiniAppManager.PrefType.STRING
                        ) ?: "").toString()
                        // An empty cookie still splits into one empty segment, which has no "="
                        // and so skips navigation. For "uid=42;path=/" the first segment gives
                        // "42", appended as "&id=42".
                        var split: List<String> = cookie.split(";")
                        if (split.isNotEmpty()) {
                            var userid: List<String> = split[0].split("=")
                            if (userid.size > 1) {
                                Navigator.toWebPage(
                                    context,
                                    carouselItem.link + "?referrer=PlayHub" + "&id=" + userid[1],
                                    carouselItem.title
                                )
                            }
                        }

                    } catch (e: Exception) {
                        // Any exception in this branch, including one from Navigator, is logged,
                        // and the tap does nothing further.
                        MiniAppManager.utils.logMessage(
                            1,
                            CarouselAdapter::class.java.simpleName,
                            "Exception AUTHORISED_VIEW: ${e.message}"
                        )
                    }

                }
            }

        }
        (container as ViewPager).addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
