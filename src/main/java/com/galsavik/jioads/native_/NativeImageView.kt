package com.galsavik.jioads.native_

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.view.View
import android.widget.ImageView
import java.nio.ByteBuffer

/**
 * Makes the view a native ad's gif is drawn in; the view is a NativeImageLoader.
 */
class NativeImageView(context: Context) {
    val view: View = GifImageView(context)
}

/**
 * Decodes its bytes with ImageDecoder and starts the animation of an animated image; an image the
 * decoder cannot read is decoded as a still bitmap.
 */
internal class GifImageView(context: Context) : ImageView(context), NativeImageLoader {
    private var bytes: ByteArray? = null

    override fun loadBytes(bytes: ByteArray) {
        this.bytes = bytes
    }

    override fun display() {
        val data = bytes ?: return
        try {
            val drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(data)))
            setImageDrawable(drawable)
            (drawable as? AnimatedImageDrawable)?.start()
        } catch (e: Exception) {
            setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.size))
        }
    }
}
