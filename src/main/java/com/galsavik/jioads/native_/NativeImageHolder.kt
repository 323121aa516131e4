package com.galsavik.jioads.native_

import android.view.ViewGroup
import android.widget.ImageView

/**
 * One image of a native ad: its bytes, the size it is decoded for and the view it is shown in.
 */
class NativeImageHolder(
    val width: Int,
    val height: Int,
    val imageUrl: String?,
    val loadImageFromCache: Boolean
) {
    var imageByteArray: ByteArray = ByteArray(0)

    var imageView: ImageView? = null

    /**
     * A gif by its URL or by the "GIF8" signature of its bytes.
     */
    val isGif: Boolean
        get() = imageUrl?.lowercase()?.endsWith(".gif") == true ||
            (imageByteArray.size >= 4 && imageByteArray[0] == 'G'.code.toByte() &&
                imageByteArray[1] == 'I'.code.toByte() && imageByteArray[2] == 'F'.code.toByte() &&
                imageByteArray[3] == '8'.code.toByte())

    /**
     * The holder's image view, detached from any earlier parent so it can be placed again.
     */
    fun createView(): ImageView {
        val view = imageView ?: throw IllegalStateException("No image view set for $imageUrl")
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }
}
