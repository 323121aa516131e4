/*
 * Inflates the screenshots layout without a parent and wraps its views in an
 * ActivityScreenshotsBinding. Each required child is found by id inside a nested chain of lookups.
 * The first missing child breaks the chain, and a NullPointerException then names that id. Each
 * call to invoke inflates a new view tree.
 */
package app.ui

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.galsavik.jiogamessdk.activity.Screenshots
import kotlin.jvm.internal.Lambda

internal class ScreenshotsInflater(
    val screenshots: Screenshots
) : Lambda<ActivityScreenshotsBinding>(0), () -> ActivityScreenshotsBinding {
    override fun invoke(): ActivityScreenshotsBinding {
        val inflated = screenshots.layoutInflater.inflate(LayoutIds.activityScreenshots, null, false)
        // viewId is reassigned just before each lookup, so on failure it holds the id that was not
        // found. For example, if playerViewLarge is missing, the message names that id, not
        // viewPagerAll's.
        var viewId: Int
        viewId = IdRes.logoImage
        // The root is cast to ConstraintLayout and fills two binding slots; a root of another type
        // fails with ClassCastException.
        return ViewBindings.findChildViewById<ImageView>(inflated, viewId)?.let { logoImage ->
            val rootLayout = inflated as ConstraintLayout
            viewId = IdRes.playVideoAnim
            ViewBindings.findChildViewById<LottieAnimationView>(inflated, viewId)?.let { playVideoAnim ->
                viewId = IdRes.playerViewLarge
                ViewBindings.findChildViewById<PlayerView>(inflated, viewId)?.let { playerViewLarge ->
                    viewId = IdRes.viewPagerAll
                    ViewBindings.findChildViewById<ViewPager>(inflated, viewId)?.let { viewPagerAll ->
                        return ActivityScreenshotsBinding(
                            rootLayout,
                            logoImage,
                            rootLayout,
                            playVideoAnim,
                            playerViewLarge,
                            viewPagerAll
                        )
                    }
                }
            }
        } ?: run {
            // This block runs only when a lookup returns null, since a complete chain leaves
            // invoke through the inner return.
            throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(viewId)}")
        }
    }
}
