package imaging

import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions

/**
 * Glide request options for the game screens' images: a RequestOptions of its own type, so each
 * option returns an ImageSource to chain on and any Glide request applies it. The game screens also
 * name a few options their own way: whether the memory cache may keep the image, the disk cache
 * strategy, the image shown when loading fails, and build (the options themselves).
 */
open class ImageSource : BaseRequestOptions<ImageSource>() {

    fun setCacheable(cacheable: Boolean): ImageSource = skipMemoryCache(!cacheable)

    fun setStrategy(strategy: DiskCacheStrategy): ImageSource = diskCacheStrategy(strategy)

    fun errorImage(@DrawableRes resourceId: Int): ImageSource = error(resourceId)

    fun build(): ImageSource = this
}
