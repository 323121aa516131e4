/*
 * A Glide request listener that only logs the outcome of each image load through
 * MiniAppManager.utils. Both callbacks return false, which tells Glide the event was not consumed,
 * so it goes on to update the target or apply its error handling as usual.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.util.Log
import app.util.MiniAppManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Handle image load failure
        val utils = MiniAppManager.utils
        // The exception may be null, in which case the logged text is onLoadFailed: null.
        utils.logMessage(0, ImageLoadListener::class.java.simpleName, "onLoadFailed: " + e?.message)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val utils = MiniAppManager.utils
        utils.logMessage(Log.INFO, ImageLoadListener::class.java.simpleName, "Image Load successfully")
        return false
    }
}
