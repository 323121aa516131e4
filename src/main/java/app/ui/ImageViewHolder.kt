/*
 * Binds one ActionItem into a row with four image containers, showing only the container that the
 * view type selects. For view types 24, 14, 17 and 0 it picks icon URLs from the item's games and
 * loads one with Glide, center-cropped, with rounded corners and a placeholder color. It then sets
 * a click listener that hands the item, a URL and the position back to the ActionListAdapter. A
 * null item, or any other view type, changes neither visibility, image nor listener.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

class ImageViewHolder internal constructor(presenter: ActionListAdapter, binding: ItemGameBinding, context: Context) : RecyclerView.ViewHolder(binding.root) {
    private val binding: ItemGameBinding = binding
    private val presenter: ActionListAdapter = presenter

    /**
     * Shows the container for the view type and loads the matching icon size of the item's games.
     * A game without icon sizes falls back to the item's own image.
     */
    fun bind(item: ActionItem?, context: Context, viewType: Int, position: Int) {
        if (item != null) {
            // Both URLs start empty. If every game has size entries but none carries the wanted
            // name, that URL stays an empty string, because the item.imageUrl fallback never runs
            // for such games.
            var imageUrl = ""
            var squareUrl = ""
            when (viewType) {
                24 -> {
                    // Each branch makes exactly one of the four containers visible and hides the
                    // other three.
                    this.binding.defaultContainer.visibility = View.GONE
                    this.binding.portraitContainer.visibility = View.GONE
                    this.binding.squareContainer.visibility = View.GONE
                    this.binding.landscapeContainer.visibility = View.VISIBLE
                    val games = item.games
                    if (games != null && games.isNotEmpty()) {
                        // Every game is visited, and later games overwrite earlier ones. A game
                        // with size entries sets only the URLs whose names match, then skips the
                        // fallback through continue. A null game, or one without sizes, resets
                        // both URLs to item.imageUrl. For games [A with landscape a.png, B with no
                        // sizes], imageUrl ends as item.imageUrl; in the order [B, A] it ends as
                        // a.png, while squareUrl stays item.imageUrl unless A has a square entry.
                        for (gamesItem in games) {
                            if (gamesItem != null) {
                                val availableIconSizes = gamesItem.availableIconSizes
                                if (availableIconSizes != null && availableIconSizes.isNotEmpty()) {
                                    for (availableIconSizesItem in availableIconSizes) {
                                        if (availableIconSizesItem != null && availableIconSizesItem.name == "landscape") {
                                            imageUrl = availableIconSizesItem.image ?: ""
                                        }
                                        if (availableIconSizesItem != null && availableIconSizesItem.name == "square") {
                                            squareUrl = availableIconSizesItem.image ?: ""
                                        }
                                    }
                                    // Skips the two fallback assignments below, so they run only
                                    // for a null game or a game with an empty or null size list.
                                    continue
                                }
                            }
                            imageUrl = item.imageUrl ?: ""
                            squareUrl = item.imageUrl ?: ""
                        }
                    } else {
                        // A null or empty games list uses the item's own image for both URLs.
                        imageUrl = item.imageUrl ?: ""
                        squareUrl = item.imageUrl ?: ""
                    }
                    val landscapeRequest = Glide.with(context).load(imageUrl).centerCrop()
                    // ImageLoadUtils.apply and RoundedCornersHelper.roundedCorners get the fixed
                    // arguments 80 and 4, each with a fresh RequestOptions. The placeholder color
                    // is set on the corner options and again on the request itself.
                    val landscapeSizedRequest = ImageLoadUtils.apply(80, RequestOptions(), landscapeRequest)
                    val landscapeCorners: BaseRequestOptions<*> = RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions
                    val landscapeRes = ColorRes.placeholder
                    landscapeSizedRequest.apply(landscapeCorners.placeholder(landscapeRes)).placeholder(landscapeRes)
                        .into(this.binding.landscapeImage)
                    // This branch passes imageUrl, the landscape icon, to onItemAction, while the
                    // portrait, square and default branches pass squareUrl. The lambda reads the
                    // variable when clicked, after the lookup above has finished.
                    this.binding.landscapeImage.setOnClickListener { view: View? ->
                        presenter.onItemAction(item, imageUrl, position)
                    }
                }

                // View type 14 matches size entries named portrait into imageUrl, which is the URL
                // loaded here. squareUrl is still collected because the click hands it to the
                // presenter.
                14 -> {
                    this.binding.defaultContainer.visibility = View.GONE
                    this.binding.portraitContainer.visibility = View.VISIBLE
                    this.binding.squareContainer.visibility = View.GONE
                    this.binding.landscapeContainer.visibility = View.GONE
                    val games = item.games
                    if (games != null && games.isNotEmpty()) {
                        for (gamesItem in games) {
                            if (gamesItem != null) {
                                val availableIconSizes = gamesItem.availableIconSizes
                                if (availableIconSizes != null && availableIconSizes.isNotEmpty()) {
                                    for (availableIconSizesItem in availableIconSizes) {
                                        if (availableIconSizesItem != null && availableIconSizesItem.name == "portrait") {
                                            imageUrl = availableIconSizesItem.image ?: ""
                                        }
                                        if (availableIconSizesItem != null && availableIconSizesItem.name == "square") {
                                            squareUrl = availableIconSizesItem.image ?: ""
                                        }
                                    }
                                    continue
                                }
                            }
                            imageUrl = item.imageUrl ?: ""
                            squareUrl = item.imageUrl ?: ""
                        }
                    } else {
                        imageUrl = item.imageUrl ?: ""
                        squareUrl = item.imageUrl ?: ""
                    }
                    val portraitRequest = Glide.with(context).load(imageUrl).centerCrop()
                    // Same request chain as the landscape branch, only loaded into the portrait
                    // image view.
                    val portraitSizedRequest = ImageLoadUtils.apply(80, RequestOptions(), portraitRequest)
                    val portraitCorners: BaseRequestOptions<*> = RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions
                    val portraitRes = ColorRes.placeholder
                    portraitSizedRequest.apply(portraitCorners.placeholder(portraitRes)).placeholder(portraitRes)
                        .into(this.binding.portraitImage)
                    this.binding.portraitImage.setOnClickListener { view: View? -> presenter.onItemAction(item, squareUrl, position) }
                }

                // View type 17 needs only the square icon, so only squareUrl is looked up, loaded
                // and passed on click, and imageUrl stays empty. Games without size entries still
                // reset squareUrl to item.imageUrl, as in the other branches.
                17 -> {
                    this.binding.defaultContainer.visibility = View.GONE
                    this.binding.portraitContainer.visibility = View.GONE
                    this.binding.squareContainer.visibility = View.VISIBLE
                    this.binding.landscapeContainer.visibility = View.GONE
                    val games = item.games
                    if (games != null && games.isNotEmpty()) {
                        for (gamesItem in games) {
                            if (gamesItem != null) {
                                val availableIconSizes = gamesItem.availableIconSizes
                                if (availableIconSizes != null && availableIconSizes.isNotEmpty()) {
                                    for (availableIconSizesItem in availableIconSizes) {
                                        if (availableIconSizesItem != null && availableIconSizesItem.name == "square") {
                                            squareUrl = availableIconSizesItem.image ?: ""
                                        }
                                    }
                                    continue
                                }
                            }
                            squareUrl = item.imageUrl ?: ""
                        }
                    } else {
                        squareUrl = item.imageUrl ?: ""
                    }
                    val squareRequest = Glide.with(context).load(squareUrl).centerCrop()
                    val squareSizedRequest = ImageLoadUtils.apply(80, RequestOptions(), squareRequest)
                    val squareCorners: BaseRequestOptions<*> = RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions
                    val squareRes = ColorRes.placeholder
                    squareSizedRequest.apply(squareCorners.placeholder(squareRes)).placeholder(squareRes)
                        .into(this.binding.squareImage)
                    this.binding.squareImage.setOnClickListener { view: View? -> presenter.onItemAction(item, squareUrl, position) }
                }

                // View type 0 collects URLs exactly like type 24: landscape into imageUrl for the
                // image, square into squareUrl for the click. Only afterwards does it show the
                // default container, which does not change which URLs are chosen.
                0 -> {
                    val games = item.games
                    if (games != null && games.isNotEmpty()) {
                        for (gamesItem in games) {
                            if (gamesItem != null) {
                                val availableIconSizes = gamesItem.availableIconSizes
                                if (availableIconSizes != null && availableIconSizes.isNotEmpty()) {
                                    for (availableIconSizesItem in availableIconSizes) {
                                        if (availableIconSizesItem != null && availableIconSizesItem.name == "landscape") {
                                            imageUrl = availableIconSizesItem.image ?: ""
                                        }
                                        if (availableIconSizesItem != null && availableIconSizesItem.name == "square") {
                                            squareUrl = availableIconSizesItem.image ?: ""
                                        }
                                    }
                                    continue
                                }
                            }
                            imageUrl = item.imageUrl ?: ""
                            squareUrl = item.imageUrl ?: ""
                        }
                    } else {
                        imageUrl = item.imageUrl ?: ""
                        squareUrl = item.imageUrl ?: ""
                    }
                    this.binding.defaultContainer.visibility = View.VISIBLE
                    this.binding.portraitContainer.visibility = View.GONE
                    this.binding.squareContainer.visibility = View.GONE
                    this.binding.landscapeContainer.visibility = View.GONE
                    val defaultRequest = Glide.with(context).load(imageUrl).centerCrop()
                    val defaultSizedRequest = ImageLoadUtils.apply(80, RequestOptions(), defaultRequest)
                    val defaultCorners: BaseRequestOptions<*> = RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions
                    val defaultRes = ColorRes.placeholder
                    defaultSizedRequest.apply(defaultCorners.placeholder(defaultRes)).placeholder(defaultRes)
                        .into(this.binding.defaultImage)
                    // Unlike the landscape branch, the default image reports squareUrl, so for an
                    // item whose game has both sizes the click carries the square icon, not the
                    // landscape icon shown.
                    this.binding.defaultImage.setOnClickListener { view: View? -> presenter.onItemAction(item, squareUrl, position) }
                }
            }
        }
    }
}
