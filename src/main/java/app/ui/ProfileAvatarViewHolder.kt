/*
 * Loads a user's avatar into a circular image. The URL comes from a JSON object of size keys, with
 * the current game name appended as a query parameter. Any exception is logged instead of thrown.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.JpegCompressTransformation
import app.util.MiniAppManager
import org.json.JSONObject

class ProfileAvatarViewHolder(val binding: ImagePairBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun loadAvatar(items: JSONObject, context: Context?) {
        try {
            // Prefers the smallest size available. For example {"150X150":"u","200X200":"v"}
            // yields "u", then "u?AkaToken=<current game name>". With no size key the URL is only
            // the query string, so the load fails and the error image is shown.
            val imgUrl: String = if (items.has("100X100")) {
                items.getString("100X100") ?: ""
            } else if (items.has("150X150")) {
                items.getString("150X150") ?: ""
            } else if (items.has("200X200")) {
                items.getString("200X200") ?: ""
            } else ""

            val url = "$imgUrl?AkaToken=${MiniAppManager.getCurrentGameName()}"

            // A null context skips loading, which leaves the previous image in place.
            if (context != null) {
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions().transform(JpegCompressTransformation(80)))
                    .centerCrop()
                    .error("https://assets.example/mc/sp/miniapp/default_user.png")
                    .listener(GlideLoggingListener())
                    .apply(RequestOptions().circleCrop())
                    .into(binding.firstImage)
            }

        } catch (e: Exception) {
            // Logs at level 1 under this class's simple name.
            MiniAppManager.logMessage(
                1, ProfileAvatarViewHolder::class.java.getSimpleName(),
                "Exception ProfileAvatarViewHolder: " + e.message
            )
        }
    }
}
