/*
 * Supplies ViewPager pages that show the entries of mainObject.details as rounded images. With two
 * or more entries, it adds one extra page at each end and maps every page to an entry. Each page
 * loads its entry's image, takes its label from actionType and sends taps to ItemClickRouter with
 * the entry's index. destroyItem removes the view that instantiateItem returned.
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

class GameSliderAdapter(
    val context: Context,
    val mainObject: MainResponseItem
) : PagerAdapter() {

    /**
     * Holds the entry index of the page instantiated most recently; each call to instantiateItem
     * overwrites it.
     */
    var position = 0
    val prefs: AppTracker = AppTracker.getInstance(context)

    override fun getCount(): Int {
        // For 3 entries the count is 5; for 0 or 1 entries no extra pages are added.
        return if (mainObject.details.size < 2) mainObject.details.size else mainObject.details.size + 2
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        var pageIndex = i
        position = pageIndex

        // Create item view
        val binding = CardImageBinding.inflate(inflater, container)

        // Infinite scroll logic
        if (mainObject.details.size > 1) {
            // Page 0 shows the last entry, the last page shows entry 0, and any other page i shows
            // entry i-1. With 3 entries, pages 0 to 4 show entries 2, 0, 1, 2, 0.
            if (pageIndex == 0) {
                position = mainObject.details.size - 1
            } else if (pageIndex >= getCount() - 1) {
                position = 0
            } else {
                position = pageIndex - 1
            }
        }

        // Setup visibility
        binding.leftCard.visibility = View.GONE
        binding.rightCard.visibility = View.VISIBLE
        binding.thirdImage.visibility = View.GONE

        // Load image with Glide
        val imageView = binding.secondImage
        val item = mainObject.details[position]
        // The index is copied into a local so each page's click listener keeps its own value. The
        // shared field changes as later pages are built.
        val itemPosition = position

        val request = Glide.with(context)
            .load(item.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .centerCrop()
        ImageLoadUtils.applyRequestOption(80, RequestOptions(), request)
            .apply((RoundedCornersHelper.roundedCorners(8, RequestOptions()) as RequestOptions).error(ColorRes.placeholder).skipMemoryCache(true))
            .placeholder(ColorRes.placeholder)
            .into(imageView)

        when (item.actionType) {
            "game_lunch" ->  imageView.contentDescription = "Play ${item.title}"
            "game_detail" -> imageView.contentDescription = "${item.title} Details"
            else -> imageView.contentDescription = "Play ${item.title}"
        }
        imageView.setOnClickListener { view ->
            ItemClickRouter.handleItemClick(prefs,context,mainObject,itemPosition,false)
        }

        // Add to container
        container.addView(binding.root, 0)

        return binding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, `object`: Any) {
        collection.removeView(`object` as View)
    }

}
