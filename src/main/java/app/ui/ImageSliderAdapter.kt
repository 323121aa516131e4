/*
 * PagerAdapter that creates one ImageView for each string in images and loads it with Glide
 * through ImageLoadUtils, showing a placeholder color while it loads. Each view is added to the
 * pager when it is instantiated and removed when it is destroyed.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/**
 * ImageSliderAdapter is adapter class for viewPager
 */
class ImageSliderAdapter(private val context: Context?, private val images: List<String>) :
    PagerAdapter() {
    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so an identity check is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object` as ImageView

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
       val imageView = ImageView(context)
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(imageView.context)
            .load(images[position])
        // Options from ImageLoadUtils are applied before the placeholder and the target view.
        ImageLoadUtils.applyRequestOption(80, RequestOptions(), requestBuilder)
            .placeholder(ColorRes.sliderImage)
            .into(imageView)
        (container as ViewPager).addView(imageView)
        return imageView
    }

    /**
     * Removes the same ImageView that instantiateItem returned for this page.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as ImageView)
    }

}
