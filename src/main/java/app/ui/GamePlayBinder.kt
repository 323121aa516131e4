/*
 * Inflates the game-play layout for a GamePlay activity and looks up each required child view by
 * id. It returns a GamePlayLayoutBinding built from the root and the views it found. Lookups run
 * in a fixed order inside a run block, and the first lookup that returns null exits the block. The
 * id held in resId at that moment is then reported, by resource name, in a NullPointerException.
 * Some views are looked up only to confirm they exist and are not passed to the binding.
 */
package app.ui

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galsavik.jiogamessdk.activity.GamePlay
import com.galsavik.jiogamessdk.utils.MovableFloatingActionButton

internal class GamePlayBinder(private val play: GamePlay)
    : () -> GamePlayLayoutBinding {

    override fun invoke(): GamePlayLayoutBinding {
        // The layout is inflated with no parent and attachToRoot false, so the root comes back
        // detached and its XML layout params are not resolved against any parent.
        val root = play.layoutInflater.inflate(LayoutIds.gamePlay, null, false)
        // resId always holds the id currently being looked up, so it must be advanced before each
        // lookup, never after it.
        var resId = IdRes.adView

        // Stops at the first missing view; resId then names it in the exception below.
        run {
            val adView         = ViewBindings.findChildViewById<LottieAnimationView>(root, resId) ?: return@run
            resId = IdRes.adLayout
            val adLayout       = ViewBindings.findChildViewById<LinearLayout>(root, resId) ?: return@run
            resId = IdRes.closeAd
            val closeAd        = ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.adCard
            // The card, background image, cancel button, title and message views are checked but
            // not kept; dropping any of these lookups would let a layout without them pass
            // silently.
            ViewBindings.findChildViewById<CardView>(root, resId) ?: return@run
            resId = IdRes.gameContainer
            val gameContainer  = ViewBindings.findChildViewById<ConstraintLayout>(root, resId) ?: return@run
            resId = IdRes.expand
            val expand         = ViewBindings.findChildViewById<FloatingActionButton>(root, resId) ?: return@run
            resId = IdRes.refresh
            val refresh        = ViewBindings.findChildViewById<FloatingActionButton>(root, resId) ?: return@run
            resId = IdRes.home
            val home           = ViewBindings.findChildViewById<FloatingActionButton>(root, resId) ?: return@run
            resId = IdRes.menuFab
            val menuFab        = ViewBindings.findChildViewById<MovableFloatingActionButton>(root, resId) ?: return@run
            resId = IdRes.close
            val close          = ViewBindings.findChildViewById<FloatingActionButton>(root, resId) ?: return@run
            resId = IdRes.backgroundImage
            ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.searchIcon
            val searchIcon     = ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.voiceIcon
            val voiceIcon      = ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.tr
            val tr             = ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.bl
            val bl             = ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.micIcon
            val micIcon        = ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.nextGameThumb
            val nextGameThumb  = ViewBindings.findChildViewById<ImageView>(root, resId) ?: return@run
            resId = IdRes.nextPrompt
            val nextPrompt     = ViewBindings.findChildViewById<LinearLayout>(root, resId) ?: return@run
            resId = IdRes.playAgain
            val playAgain      = ViewBindings.findChildViewById<ConstraintLayout>(root, resId) ?: return@run
            resId = IdRes.cancelBtn
            ViewBindings.findChildViewById<ConstraintLayout>(root, resId) ?: return@run
            resId = IdRes.gameFrame
            val gameFrame      = ViewBindings.findChildViewById<FrameLayout>(root, resId) ?: return@run
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException rather than the missing-view error.
            val layoutRoot     = root as ConstraintLayout
            resId = IdRes.titleText
            ViewBindings.findChildViewById<TextView>(root, resId) ?: return@run
            resId = IdRes.messageText
            ViewBindings.findChildViewById<TextView>(root, resId) ?: return@run
            resId = IdRes.webContainer
            val webContainer   = ViewBindings.findChildViewById<ConstraintLayout>(root, resId) ?: return@run
            resId = IdRes.webView
            val webView        = ViewBindings.findChildViewById<WebView>(root, resId) ?: return@run
            // Argument order must match the GamePlayLayoutBinding constructor; views of the same
            // type, such as the FloatingActionButtons, would still compile if swapped but would
            // bind to the wrong fields.
            return GamePlayLayoutBinding(layoutRoot,
                adView, adLayout, closeAd, gameContainer, expand, refresh, home,
                menuFab, close, searchIcon, voiceIcon, tr, bl, micIcon,
                nextGameThumb, nextPrompt, playAgain,
                gameFrame,
                webContainer, webView)
        }
        // Reached only when a lookup returned null; for example, if expand is missing, resId is
        // IdRes.expand and the message names that resource.
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(resId))
        )
    }
}
