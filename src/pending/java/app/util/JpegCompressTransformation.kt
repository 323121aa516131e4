package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import imagepool.CheckLikeData
import imaging.BitmapTransform
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/**
 * Re-encodes bitmaps as JPEG with the given [quality].
 */
class JpegCompressTransformation(
    private val quality: Int
) : BitmapTransform() {

    /**
     * The quality is part of the key, so results at different qualities are cached separately.
     */
    override fun updateDigest(messageDigest: MessageDigest) {
        val id = "compress-$quality"
        messageDigest.update(id.toByteArray())
    }

    override fun transform(
        pool: CheckLikeData,
        toTransform: Bitmap,
        outputWidth: Int,
        outputHeight: Int
    ): Bitmap {

        val out = ByteArrayOutputStream()
        toTransform.compress(Bitmap.CompressFormat.JPEG, quality, out)

        val compressedBytes = out.toByteArray()
        // Decoding the JPEG bytes back gives a bitmap with the compression loss applied, at the
        // source size.
        return BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.size)
    }
}
