/*
 * Feeds a RecyclerView of category cards. setCategories stores the list and the style, and
 * onBindViewHolder flattens each item into strings and flags for the matching GameCardViewHolder
 * bind method. The last bound holder is kept in currentHolder, and a scroll listener on an outer
 * NestedScrollView plays or pauses that holder's video. setCategories does not notify the adapter,
 * so callers must trigger a refresh themselves.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.util.MiniAppManager
import app.util.VideoPlaybackLayout

/**
 * Adapter for a category listing; layoutType picks the card style, and every row uses
 * GameCardViewHolder.
 */
class ViewAllCategoryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no data yet and gives zero rows.
     */
    var categories: List<CategoryItem>? = null
    /**
     * Values 0 through 7 are handled in onBindViewHolder; any other value binds nothing.
     */
    var layoutType: Int = 3
    var mainPlayer: ExoPlayer? = null
    /**
     * Updated on every bind, so it points at the most recently bound holder, not necessarily the
     * one on screen.
     */
    var currentHolder: GameCardViewHolder? = null
    val logTag = "ViewAllCategoryAdapter"
    var previewPlayer: ExoPlayer? = null
    var playerView: PlayerView? = null
    var playbackStarted = false
    var visibleItem: VideoPlaybackLayout? = null
    var container: FrameLayout? = null

    fun setCategories(list: ArrayList<CategoryItem>?, layout: Int) {
        this.categories = list
        this.layoutType = layout
    }

    /**
     * Replaces any scroll listener already set on the view. Until a holder has been bound,
     * scrolling does nothing.
     */
    fun attachScrollListener(scrollView: NestedScrollView) {
        scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (currentHolder != null) {
                    val container = visibleItem
                    // Video plays only when visibleItem is set and matchesVisibility reports a
                    // match against View.GONE; a null visibleItem always pauses.
                    if (container != null && MiniAppManager.utils.matchesVisibility(container, View.GONE)) {
                        currentHolder?.playVideo()
                    } else {
                        currentHolder?.pauseVideo()
                    }
                }
            }
        )
    }

    override fun getItemCount(): Int = categories?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PlayerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
        return GameCardViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gameHolder = holder as GameCardViewHolder
        // Marking the holder non-recyclable keeps it from being reused for another position.
        holder.setIsRecyclable(false)

        val item = categories?.get(position)
        val listPos = position + 1
        val layout = layoutType
        val appTracker = AppTracker.getInstance(context)

        val iconList = item?.availableIcons

        // Icon URLs default to empty strings. A later icon with the same name overwrites an
        // earlier one, and a null imageUrl becomes the text "null".
        var portrait = ""
        var square = ""
        var landscape = ""

        if (iconList != null && iconList.isNotEmpty()) {
            for (icon in iconList) {
                val name = icon?.name ?: ""
                if (name == "square") square = icon?.imageUrl.toString()
                if (name == "portrait") portrait = icon?.imageUrl.toString()
                if (name == "landscape") landscape = icon?.imageUrl.toString()
            }
        } else if (item != null && item.thumbnail != null) {
            square = item.thumbnail as String
        }

        // toString on a null id or name gives the text "null" rather than an empty string.
        val categoryId = item?.categoryId.toString()
        val title = item?.categoryName.toString()
        val count = (item?.itemCount ?: 0).toString()
        val gameId = item?.gameId ?: ""
        val gameIndex = item?.sortOrder ?: 0
        val shareUrl = item?.shareUrl ?: ""
        val gameName = item?.gameTitle ?: ""
        val gameCat = item?.gameType ?: ""
        val thumbnail = item?.coverUrl ?: ""
        val isProduction = item?.isPremium ?: false
        val isFeatured = item?.isFeatured ?: false
        val isLive = item?.subtitle ?: ""
        val isNew = item?.price.toString()

        when (layout) {
            0, 3 -> gameHolder.bindStaticCard(context, appTracker, gameName, isFeatured, isLive, portrait, gameId, listPos, categoryId)
            1 -> gameHolder.bindRatedCard(context, appTracker, gameName, isFeatured, isLive, square, gameId, listPos, categoryId)
            2 -> gameHolder.bindPlainCard(context, appTracker, gameName, isFeatured, isLive, square, gameId, listPos, categoryId)
            4 -> gameHolder.bindFullCard(context, appTracker, gameName, isFeatured, isLive, square, gameId, listPos, categoryId, title, thumbnail, shareUrl, isProduction, gameCat, gameIndex)
            5 -> {
                // A video URL that is null, empty or ends in /None falls back to fallbackVideoUrl,
                // or to an empty string if that is null too. For example, a path ending /None
                // plays the fallback.
                val videoUrl = if (item?.videoUrl != null && item?.videoUrl!!.isNotEmpty() && !item?.videoUrl!!.endsWith("/None")) item?.videoUrl ?: "" else item?.fallbackVideoUrl ?: ""
                gameHolder.bindVideoCard(context, appTracker, gameName, isFeatured, videoUrl, gameId, listPos, categoryId, gameName, title, shareUrl, isProduction, isNew, landscape)
            }
            6 -> gameHolder.bindGameCard(context, appTracker, gameName, isFeatured, isLive, square, gameId, listPos, categoryId)
            7 -> {
                val videoUrl = if (item?.videoUrl != null && item?.videoUrl!!.isNotEmpty() && !item?.videoUrl!!.endsWith("/None")) item?.videoUrl ?: "" else item?.fallbackVideoUrl ?: ""
                gameHolder.bindBigNumberCard(context, appTracker, gameName, isFeatured, videoUrl, gameId, listPos, categoryId, gameName, title, shareUrl, isProduction, isNew, landscape)
            }
        }

        // Set last, so currentHolder tracks the latest bind and the scroll listener acts on it.
        currentHolder = gameHolder
    }
}
