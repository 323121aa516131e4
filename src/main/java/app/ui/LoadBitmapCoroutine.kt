package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import kotlin.jvm.internal.Ref

/**
 * Marked suspend, but it blocks on the Glide future instead of suspending.
 */
suspend fun loadBitmap(
    context: Context,
    urlRef: Ref.ObjectRef<String>
): Bitmap {
    val request = Glide.with(context).asBitmap()

    val optionRequest = ImageLoadUtils.applyRequestOption(
        80,
        RequestOptions(),
        request
    )

    // Now load the image with the optionRequest
    val futureTarget: FutureTarget<Bitmap> = optionRequest
        .load(urlRef.element) // Load the image by URL
        .submit() // Start the image loading request

    // Blocks until the bitmap loads or the load fails. Glide rejects this call on the main thread.
    return futureTarget.get() // Get the loaded bitmap
}
