package com.galsavik.jioads.native_

/**
 * A view that shows an image, animated when it is a gif, from its bytes.
 */
interface NativeImageLoader {
    fun loadBytes(bytes: ByteArray)

    fun display()
}
