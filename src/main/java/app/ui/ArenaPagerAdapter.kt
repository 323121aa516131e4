/*
 * Feeds a ViewPager with banner pages built from one arena response. Each page inflates a layout,
 * picks one of three image views by viewType, loads the item's image into it through Glide, sets a
 * description from the item's title and clickUrl, and sends clicks to the companion onItemClick.
 * The returned layout is both the added view and the page key.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import com.bumptech.glide.Glide
import app.util.DeeplinkJobs
import app.util.Navigator
import com.bumptech.glide.request.RequestOptions

class ArenaPagerAdapter(
    val context: Context,
    val arenaMainResponseItem: ArenaMainResponse
) : PagerAdapter() {

    init {
        AppTracker.getInstance(context)
    }

    override fun getCount(): Int {
        // C10, C11 and C12 always report one page, so only arenaItems[0] is shown for them; any
        // other viewType gets one page per item.
        return if (arenaMainResponseItem.viewType == "C10" || arenaMainResponseItem.viewType == "C11" || arenaMainResponseItem.viewType == "C12") {
            1
        } else {
            arenaMainResponseItem.arenaItems.size
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getPageWidth(position: Int): Float {
        return 1f
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false, so the addView call below is the only place the page
        // joins the container.
        val layout = LayoutInflater.from(context).inflate(LayoutIds.arenaPagerItem, container, false) as ViewGroup

        val card = layout.findViewById<CardView>(IdRes.bannerCard)

        // Only C12 turns the card visible; for other types it keeps whatever visibility the layout
        // gives it.
        if (arenaMainResponseItem.viewType == "C12") {
            card.visibility = View.VISIBLE
        }

        val imageView: ImageView = if (arenaMainResponseItem.viewType == "C10") {
            layout.findViewById(IdRes.bannerImageC10)
        } else if (arenaMainResponseItem.viewType == "C11") {
            layout.findViewById(IdRes.bannerImageC11)
        } else {
            layout.findViewById(IdRes.bannerImage)
        }
        imageView.visibility = View.VISIBLE


        val item = arenaMainResponseItem.arenaItems[position]


        val builder = Glide.with(context).load(item.image)
        val roundedRequest = ImageLoadUtils.apply(80, RequestOptions(), builder)

        // Rounded corners and an error colour are set here, then merged with the builder under the
        // ALL disk cache strategy, which keeps both the source and the transformed image.
        val requestOption = (RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions).error(ColorRes.imagePlaceholder)

        val finalRequest = GlideRequestFactory.buildRequest(
            requestOption,
            com.bumptech.glide.load.engine.DiskCacheStrategy.ALL,
            roundedRequest
        ) as com.bumptech.glide.RequestBuilder<*>
        finalRequest.into(imageView)

        // Checks run in order, so a clickUrl containing both 7301 and 7302 gets the join text;
        // titles other than Web View and Intent get no description.
        if (item.title == "Web View") {
            imageView.setContentDescription(item.gameName)
        } else if (item.title == "Intent") {
            if (item.clickUrl.contains("7301")) {
                imageView.setContentDescription("Join private tournament")
            } else if (item.clickUrl.contains("7302")) {
                imageView.setContentDescription("Host private tournament")
            } else if (item.clickUrl.contains("7001") || item.clickUrl.contains("7002")) {
                imageView.setContentDescription("Play the game and win the perks")
            }
        }

        imageView.setOnClickListener { view ->
            onItemClick(item, this, view)
        }

        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    companion object {
        fun onItemClick(item: ArenaItem, adapter: ArenaPagerAdapter, view: View) {
            // Unmatched titles do nothing. For Intent, only a clickUrl containing 7301 opens the
            // bottom sheet; 7302, 7001 and every other URL go to DeeplinkJobs.handleUrl.
            when (item.title) {
                "JioGames Template" -> {
                    Navigator.Instance.toTidActivity(adapter.context, item.gameId.toString(), item.gameName)
                }
                "Web View" -> {
                    Navigator.Instance.toWebPage(adapter.context, item.clickUrl, item.gameName)
                }
                "External Link" -> {
                    Navigator.Instance.toAnywhere(adapter.context, item.clickUrl)
                }
                "Intent" -> {
                    if (item.clickUrl.contains("7301")) {
                        Navigator.Instance.showJoinTournamentBottomSheet(adapter.context)
                    } else {
                        DeeplinkJobs.getInstance(adapter.context).handleUrl(item.clickUrl)
                    }
                }
            }
        }
    }
}
