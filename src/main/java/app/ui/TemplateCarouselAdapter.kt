/*
 * ViewPager adapter that renders each ArenaItem of an ArenaMainResponse as a rounded image page
 * and routes taps by the item's title string. Four title strings each map to a Navigator or
 * DeeplinkJobs call, and any other title does nothing on tap. Unlike SliderPagerAdapter, it
 * records no click events.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.util.DeeplinkJobs
import app.util.Navigator

class TemplateCarouselAdapter(val context: Context, val items: ArenaMainResponse) : PagerAdapter() {

    init {
        // Makes sure the tracker instance exists
        AppTracker.getInstance(context)
    }

    override fun getCount(): Int {
        return items.arenaItems.size
    }

    override fun getPageWidth(position: Int): Float {
        // Each page takes 98% of the pager width, so a sliver of the next page shows at the edge.
        return 0.98f
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
         return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layoutInflater = LayoutInflater.from(context)
        val itemView = layoutInflater.inflate(LayoutIds.templateCarouselItem, container, false) as ViewGroup
        val imageView = itemView.findViewById<ImageView>(IdRes.templateImage)

        val item = items.arenaItems.get(position)
        val request = Glide.with(context).load(item.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .dontAnimate()
        // The memory cache is skipped for these images, so reopening a page reloads from the disk
        // cache or the network. DiskCacheStrategy.AUTOMATIC lets Glide choose what to store on
        // disk.
        ImageLoadUtils.apply(80, RequestOptions(), request)
            .apply(
                RoundedCornersHelper.roundedCorners(2, RequestOptions()).placeholder(ColorRes.imagePlaceholder).skipMemoryCache(true).diskCacheStrategy(
                    DiskCacheStrategy.AUTOMATIC))
            .error(ColorRes.imagePlaceholder).into(imageView)

        imageView.setOnClickListener {v -> onTemplateItemClick(item, v)}
        // Only the Web View and Intent titles get a content description. For Intent the label
        // depends on codes in the click URL, and an Intent URL matching none of them stays
        // unlabelled.
        when (item.title) {
            "Web View" -> {
                imageView.contentDescription = item.gameName
            }
            "Intent" -> {
                when {
                    // 7301 is checked before 7302, so a URL containing both gets the join label.
                    item.clickUrl.contains("7301") -> {
                        imageView.contentDescription = "Join private tournament"
                    }
                    item.clickUrl.contains("7302") -> {
                        imageView.contentDescription = "Host private tournament"
                    }
                    item.clickUrl.contains("7001") || item.clickUrl.contains("7002") -> {
                        imageView.contentDescription = "Play the game and win the perks"
                    }
                }
            }
            else -> {}
        }

        container.addView(itemView)
        return itemView
    }

    private fun onTemplateItemClick(item: ArenaItem, v: View) {
        when (item.title) {
            "Web View" -> {
                Navigator.toWebPage2(context,item.clickUrl,item.gameName)
            }
            "Intent" -> {
                // This follows the same 7301 rule as ItemClickRouter: the join bottom sheet opens
                // instead of the URL going to DeeplinkJobs.
                if(item.clickUrl.contains("7301")) {
                    Navigator.showJoinTournamentBottomSheet(context)
                } else {
                    DeeplinkJobs.getInstance(context).handleUrl(item.clickUrl)
                }
            }
            "JioGames Template" -> {
                // gameId is used as the template id here, whereas ItemClickRouter uses elementId.
                Navigator.toTidActivity(context,item.gameId.toString(),item.gameName)
            }
            "External Link" -> {
                Navigator.toAnywhere(context,item.clickUrl)
            }
        }
    }

}
