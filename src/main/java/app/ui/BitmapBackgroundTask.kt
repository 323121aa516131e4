/*
 * Sets the given bitmap as the background of the holder's background view, mirrors that view on
 * both axes, and then clears Glide's in-memory cache.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide

internal class BitmapBackgroundTask(
    private val binding: TournamentViewHolder3,
    private val context: Context,
    private val bitmap: Bitmap,
) {
    fun run() {
        binding.background.background = BitmapDrawable(context.resources, bitmap)
        // Mirror the background by toggling its scale on both axes
        binding.background.scaleX = if (binding.background.scaleX == 1f) -1f else 1f
        binding.background.scaleY = if (binding.background.scaleY == 1f) -1f else 1f
        Glide.get(context).clearMemory()
    }
}
