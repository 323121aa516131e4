package ui

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object RequestOptionsHelper {
    /** The given options with corners rounded to radius pixels. */
    fun configure(radius: Int, options: RequestOptions): RequestOptions = options.transform(RoundedCorners(radius))
}
