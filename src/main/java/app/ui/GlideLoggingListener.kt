/*
 * Glide request listener that only logs, failures at level 0 with the exception message and
 * successes at level 4.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.util.MiniAppManager

class GlideLoggingListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        val simpleName = GlideLoggingListener::class.java.simpleName
        MiniAppManager.utils.logMessage(
            0,
            simpleName,
            "ImageLoading Glide Error : " + e?.message
        )
        // Returning false tells Glide the event is not consumed, so it still runs its own failure
        // handling, such as showing an error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val simpleName = GlideLoggingListener::class.java.simpleName
        MiniAppManager.utils.logMessage(4, simpleName, "Image loaded..")
        // Returning false lets Glide put the resource on the target as usual.
        return false
    }
}
