package navigation

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Blurs a bitmap for the game icon's background: the image is scaled down by scale (so a small
 * radius covers more of it) and blurred with the platform's intrinsic Gaussian blur, whose radius
 * must lie in (0, 25].
 */
object BlurUtils {
    @Suppress("DEPRECATION")
    fun blur(context: Context, image: Bitmap, scale: Float, radius: Float): Bitmap {
        val width = Math.round(image.width * scale).coerceAtLeast(1)
        val height = Math.round(image.height * scale).coerceAtLeast(1)
        val input = Bitmap.createScaledBitmap(image, width, height, false)
        val output = Bitmap.createBitmap(input)
        val rs = RenderScript.create(context)
        try {
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val inAlloc = Allocation.createFromBitmap(rs, input)
            val outAlloc = Allocation.createFromBitmap(rs, output)
            script.setRadius(radius)
            script.setInput(inAlloc)
            script.forEach(outAlloc)
            outAlloc.copyTo(output)
        } finally {
            rs.destroy()
        }
        return output
    }
}
