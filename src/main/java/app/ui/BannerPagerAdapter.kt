/*
 * Supplies up to four banner pages to a ViewPager from a list of CategoryItem. For each page,
 * instantiateItem inflates the banner layout, picks image URLs from the item's icons or its
 * thumbnail, loads the landscape image with Glide, fills the text views, and wires the play and
 * info buttons to Navigator. The inflated view itself is the page key, which isViewFromObject
 * compares by equality and destroyItem removes from the container.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.LayoutIds
import app.util.MiniAppManager
import app.util.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

class BannerPagerAdapter(
    private val context: Context,
    private val items: ArrayList<CategoryItem>?
) : PagerAdapter() {

    // Shows at most four banners
    override fun getCount(): Int {
        // A null list counts as empty; for example seven items give 4 and three items give 3.
        val size = items?.size ?: 0
        return if (size >= 4) {
            4
        } else {
            size
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This works because instantiateItem returns the inflated layout itself as the page key.
        return view == `object`
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val layout = LayoutInflater.from(context).inflate(LayoutIds.bannerItem, collection, false) as ViewGroup
        val gameImage =layout.findViewById<ImageView>(IdRes.gameImage)
        val gameNameText = layout.findViewById<TextView>(IdRes.gameName)
        val tagline = layout.findViewById<TextView>(IdRes.tagline)
        val metadataText = layout.findViewById<TextView>(IdRes.metadataText)
        val multiplayerText = layout.findViewById<TextView>(IdRes.multiplayerText)
        val descriptionText = layout.findViewById<TextView>(IdRes.descriptionText)
        val playBtn = layout.findViewById<CardView>(IdRes.playBtn)
        val infoBtn = layout.findViewById<CardView>(IdRes.infoBtn)

        val gameDetails = items?.get(position)
        var iconUrl = ""
        var age: String = gameDetails?.age ?: ""
        val id = gameDetails?.id
        val subtitle = gameDetails?.subtitle
        val gameID = (gameDetails?.gameId ?: 0).toString()
        val gameName: String = gameDetails?.gameName ?: ""
        val orientation = gameDetails?.clientId ?: 0
        val livePlayUrl: String = gameDetails?.playUrl ?: ""
        val description: String = gameDetails?.description ?: ""
        var thumb1 = ""

        // When icons is non-empty, the last icon named "square" becomes the play thumbnail and the
        // last one named "landscape" the banner image. thumbnail is used only when icons is null
        // or empty, so a non-empty icon list without a landscape entry leaves thumb1 empty.
        if (gameDetails?.icons?.isNotEmpty() == true) {
            for (item in gameDetails.icons) {
                if ((item?.name ?: "") == "square")iconUrl = item?.image.toString()

                if ((item?.name ?: "") == "landscape") thumb1 =
                    item?.image.toString()

            }
        }else{
            thumb1 = gameDetails?.thumbnail ?: ""
        }

        val request = Glide.with(context).load(
            thumb1
        )
            .format(DecodeFormat.PREFER_RGB_565)
            .centerCrop()
        // The same color resource is the placeholder while loading and the error image, and
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        ImageLoadUtils.apply(80, RequestOptions(), request)
            .apply(
                RoundedCornersHelper.roundedCorners(
                    4, RequestOptions()
                ).error(ColorRes.imagePlaceholder).diskCacheStrategy(DiskCacheStrategy.ALL)
            ).placeholder(ColorRes.imagePlaceholder)
            .into(gameImage)

        // Drop the last character of the age rating before showing it
        if (age.length > 0) {
            age = age.substring(0, age.length - 1)
        }

        gameNameText.text = gameName
        tagline.text = (gameDetails?.subtitle ?: "")
        // An age of "16+" is cut to "16" above and shows as "U/A 16+", while an empty age shows
        // "U/A +".
        metadataText.text = String.format("U/A %s+", age)

        // Html.fromHtml takes a mode flag from API 24 (N), and older releases use the one-argument
        // form. Each line starts with the HTML bullet entity. If any call throws, both the
        // description and the player-count texts are hidden and the exception is logged, so the
        // page still shows.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                descriptionText.text = Html.fromHtml("&#8226;  $description", Html.FROM_HTML_MODE_LEGACY)
            else
                descriptionText.text = Html.fromHtml("&#8226;  $description")

            if (gameDetails?.multiplayer == true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    multiplayerText.text = Html.fromHtml("&#8226;  Multiplayer", Html.FROM_HTML_MODE_LEGACY)
                else
                    multiplayerText.text = Html.fromHtml("&#8226;  Multiplayer")
            else
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    multiplayerText.text = Html.fromHtml("&#8226;  Single player", Html.FROM_HTML_MODE_LEGACY)
                else
                    multiplayerText.text = Html.fromHtml("&#8226;  Single player")
        }
        catch (e:Exception){
            multiplayerText.visibility= View.GONE
            descriptionText.visibility=View.GONE
            MiniAppManager.utils.logMessage(1,BannerPagerAdapter::class.java.simpleName,"Exception instantiateItem: ${e.message}")
        }
        // The listeners capture the values read above, so a click uses the item's data as it was
        // when the page was created.
        playBtn.setOnClickListener {openLivePlay(iconUrl,gameID, livePlayUrl,orientation, gameName,it)  }
        infoBtn.setOnClickListener {openGameDetails(gameID,it)  }

        // The layout was inflated without attaching, so it must be added here before it is
        // returned as the page key.
        collection.addView(layout)
        return layout
    }

    private fun openGameDetails(
        gameId: String,
        it: View?
    ) {
        Navigator.helper.toGameDetails(context,gameId,"cla")
    }

    private fun openLivePlay(
        thumb: String,
        gameId: String,
        url: String,
        i: Int,
        name: String,
        it: View?
    ) {
        // clientId, read into orientation above, is passed as the integer argument.
        Navigator.helper.toGamePlay(context,gameId,url,i,thumb,name)
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }
}
