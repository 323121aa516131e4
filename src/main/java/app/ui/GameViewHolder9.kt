/*
 * Binds one game tile in an ArenaAdapter4 list. It loads the item's image through Glide with a
 * placeholder, passing the request through ImageLoadUtils with 80 and adding rounded-corner
 * options of 4. It then sets the title and an accessibility label and routes taps to
 * ItemClickRouter with the adapter's data and this holder's AppTracker.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

internal class GameViewHolder9(
    private val adapter: ArenaAdapter4,
    private val binding: GameItemBinding,
    context: Context,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Fetched once when the holder is created and reused for every click routed from it.
     */
    private val appTracker: AppTracker = AppTracker.Companion.getInstance(context)

    companion object {
        internal fun onItemClick(
            holder: GameViewHolder9,
            adapter: ArenaAdapter4,
            position: Int,
            it: View,
        ) {
            // Routes with the position captured when bind ran, not the holder's current adapter
            // position, and always with fromTab false.
            ItemClickRouter.handleItemClick(
                appTracker = holder.appTracker,
                context = adapter.context,
                mainObject = adapter.mainObject,
                position = position,
                fromTab = false
            )
        }
    }

    fun bind(position: Int) {
        // The item at this position must be a OptimizedDetailsItem, or the cast throws.
        val item = adapter.mainObject.details[position] as OptimizedDetailsItem
        val request: RequestBuilder<Drawable> = Glide.with(adapter.context).load(item.image)
        val sizedRequest = ImageLoadUtils.apply(80, RequestOptions(), request)
        GlideHelper.loadImageResource(
            RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions, DrawableIds.placeholder, sizedRequest
        ).into(binding.image)
        binding.title.text = item.title
        // game_detail gets a Details label, while game_lunch and every other value get a Play
        // label.
        when (item.actionType) {
            "game_lunch" -> binding.image.contentDescription = "Play ${item.title}"
            "game_detail" -> binding.image.contentDescription = "${item.title} Details"
            else -> binding.image.contentDescription = "Play ${item.title}"
        }
        // Each bind sets a new listener, replacing the one left from the item previously shown in
        // this holder.
        binding.image.setOnClickListener {
            onItemClick(this, adapter, position, it)
        }
    }
}
