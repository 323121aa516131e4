/*
 * Inflates the cloud-games layout for a CloudGames screen and gathers its child views into a
 * CloudGamesBinding. A call inflates once, then looks up each required id in a fixed order. Every
 * lookup is nested inside the previous null check, so the first missing view ends the chain and
 * falls through to the exception at the end. Some views are only checked for presence and are not
 * passed into the binding.
 */
package app.ui

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.galsavik.jiogamessdk.activity.cloud.CloudGames
import androidx.viewbinding.ViewBindings

/**
 * Acts as a no-argument function. Each call inflates a fresh view tree from cloudGames'
 * layoutInflater and returns the binding typed as Any, so callers must cast it.
 */
class CloudGamesViewBinder(val cloudGames: CloudGames) : () -> Any {
    override fun invoke(): Any {

        val inflater = cloudGames.layoutInflater
        val layoutId = LayoutIds.cloudGames
        // With a null parent and attachToRoot false, the returned tree is detached, and whoever
        // uses the binding must add its root to a container.
        val view = inflater.inflate(layoutId, null, false)
        // Holds the id being looked up so a missing view can be reported by name
        var id = IdRes.firstCard
        // findChildViewById searches the inflated tree for the id and yields null when it is
        // absent. The nullable cast lets a missing view reach the null check instead of throwing
        // here, but a view of another type carrying this id would still throw ClassCastException.
        val firstCard = ViewBindings.findChildViewById<View>(view, id) as CardView?
        if (firstCard != null) {
            id = IdRes.secondCard
            val secondCard = ViewBindings.findChildViewById<View>(view, id) as CardView?
            if (secondCard != null) {
                id = IdRes.container
                val container = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                if (container != null) {
                    id = IdRes.firstImage
                    val firstImage = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                    if (firstImage != null) {
                        id = IdRes.secondImage
                        val secondImage = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                        if (secondImage != null) {
                            id = IdRes.firstRow
                            val firstRow = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                            if (firstRow != null) {
                                id = IdRes.secondRow
                                // The second row must exist for the binding to be built, but its
                                // reference is not kept.
                                if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) != null) {
                                    id = IdRes.firstAnimation
                                    val firstAnimation = ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView?
                                    if (firstAnimation != null) {
                                        id = IdRes.secondAnimation
                                        val secondAnimation = ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView?
                                        if (secondAnimation != null) {
                                            id = IdRes.thirdAnimation
                                            val thirdAnimation = ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView?
                                            if (thirdAnimation != null) {
                                                id = IdRes.firstText
                                                // This is the same presence-only check as the second
                                                // row: firstText is required yet not handed to the
                                                // binding.
                                                if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                    id = IdRes.secondText
                                                    val secondText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                    if (secondText != null) {
                                                        id = IdRes.thirdText
                                                        val thirdText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                        if (thirdText != null) {
                                                            id = IdRes.fourthText
                                                            val fourthText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                            if (fourthText != null) {
                                                                id = IdRes.fifthText
                                                                // This is the last presence-only check before the
                                                                // web view; fifthText is required but not kept.
                                                                if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                                    id = IdRes.webView
                                                                    val webView = ViewBindings.findChildViewById<View>(view, id) as WebView?
                                                                    if (webView != null) {
                                                                        // Arguments are positional, so their order must
                                                                        // match CloudGamesBinding's constructor. The root
                                                                        // cast assumes the layout's top element is a
                                                                        // ConstraintLayout.
                                                                        return CloudGamesBinding(
                                                                            view as ConstraintLayout,
                                                                            firstCard,
                                                                            secondCard,
                                                                            container,
                                                                            firstImage,
                                                                            secondImage,
                                                                            firstRow,
                                                                            firstAnimation,
                                                                            secondAnimation,
                                                                            thirdAnimation,
                                                                            secondText,
                                                                            thirdText,
                                                                            fourthText,
                                                                            webView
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. For example, if firstImage is
        // absent, id still holds IdRes.firstImage, so its full resource name goes into the
        // message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
