/*
 * Inflates the tournament story layout and checks each required child view in a fixed order,
 * building an ArenaStoryBinding once all are found. The local id always holds the id being looked
 * up, so the first missing view ends the nested checks and the thrown exception names that view's
 * resource.
 */
package app.ui

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.galsavik.jiogamessdk.activity.arena.TournamentStory
import com.galsavik.jiogamessdk.utils.ProgressView
import com.galsavik.jiogamessdk.utils.PullDismissLayout

/** Inflates the [TournamentStory] layout and binds its views. */
internal class TournamentBindingFactory(private val story: TournamentStory) : () -> ArenaStoryBinding {
    /**
     * Each call inflates a fresh view tree, so every invocation yields a separate binding.
     */
    override fun invoke(): ArenaStoryBinding {
        // Inflated with no parent and not attached; the caller places the root view.
        val view = story.layoutInflater.inflate(LayoutIds.tournamentStory, null, false)
        var id = IdRes.storyButton
        val button = ViewBindings.findChildViewById<Button>(view, id)
        if (button != null) {
            id = IdRes.storyContainer
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (container != null) {
                id = IdRes.storyImage
                val image = ViewBindings.findChildViewById<ImageView>(view, id)
                if (image != null) {
                    id = IdRes.storyAnimation
                    val animation = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                    if (animation != null) {
                        // The root must be a PullDismissLayout; another root type fails here with
                        // ClassCastException rather than the missing-view exception.
                        val root = view as PullDismissLayout
                        id = IdRes.storyProgress
                        val progress = ViewBindings.findChildViewById<ProgressView>(view, id)
                        if (progress != null) {
                            id = IdRes.storyShimmer
                            val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                            if (shimmer != null) {
                                id = IdRes.storyTitle
                                val title = ViewBindings.findChildViewById<TextView>(view, id)
                                if (title != null) {
                                    id = IdRes.storySubtitle
                                    // Required in the layout, but not kept in the binding
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = IdRes.storyPager
                                        val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                        if (pager != null) {
                                            // The root is passed twice, as the binding's root and
                                            // as its pull-to-dismiss layout.
                                            return ArenaStoryBinding(
                                                root, button, container, image, animation, root,
                                                progress, shimmer, title, pager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that lookup's id; for
        // example, if the image is missing, id is storyImage and the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
