/*
 * Runs each image through lossy JPEG encoding at the chosen quality and decodes the result again
 * as a Glide bitmap transformation. The output keeps the input's pixel size but carries
 * compression artifacts and loses any transparency.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/**
 * Re-encodes bitmaps as JPEG with the given [quality].
 */
class JpegCompressTransformation(
    private val quality: Int
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Quality is part of the cache key, so results for different qualities are cached
        // separately, and instances with equal quality share cache entries.
        val id = "compress-$quality"
        messageDigest.update(id.toByteArray())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outputWidth: Int,
        outputHeight: Int
    ): Bitmap {

        val out = ByteArrayOutputStream()
        // Quality follows Bitmap.compress, where 0 is the smallest file and 100 the best quality.
        toTransform.compress(Bitmap.CompressFormat.JPEG, quality, out)

        val compressedBytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.size)
    }
}
