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
import com.galsavik.jiogamessdk.activity.arena.GPArena
import com.galsavik.jiogamessdk.utils.MovableFloatingActionButton
import kotlin.jvm.internal.Lambda

// Inflates and binds the arena layout; fails with the resource name of the first missing view
class ArenaBindingFactory(val arena: GPArena) : Lambda<ArenaLayoutBinding>(0), Function0<ArenaLayoutBinding> {
    override fun invoke(): ArenaLayoutBinding {
        // The view is inflated with no parent, so the root element's layout params are dropped and
        // nothing attaches the view here.
        val layoutView = arena.layoutInflater.inflate(LayoutIds.arenaLayout, null, false)
        // Before each lookup its id is stored in `i`. When a lookup returns null, control falls
        // out of the nesting with `i` still naming that view.
        var `i`: Int = IdRes.cardTop
        // findChildViewById searches only below the root and never matches the root itself. Lookup
        // order decides which id is reported when several are missing; only the first is.
        val cardTop = ViewBindings.findChildViewById<CardView>(layoutView, `i`)

        if (cardTop != null) {
            `i` = IdRes.cardBottom
            val cardBottom = ViewBindings.findChildViewById<CardView>(layoutView, `i`)

            if (cardBottom != null) {
                `i` = IdRes.layoutTop
                val layoutTop = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                if (layoutTop != null) {
                    `i` = IdRes.layoutMiddle
                    val layoutMiddle = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                    if (layoutMiddle != null) {
                        `i` = IdRes.layoutLower
                        val layoutLower = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                        if (layoutLower != null) {
                            `i` = IdRes.layoutFooter
                            val layoutFooter = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                            if (layoutFooter != null) {
                                `i` = IdRes.layoutFabs
                                val layoutFabs = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                                if (layoutFabs != null) {
                                    `i` = IdRes.fabMenu
                                    val fabMenu = ViewBindings.findChildViewById<FloatingActionButton>(layoutView, `i`)

                                    if (fabMenu != null) {
                                        `i` = IdRes.fabShare
                                        val fabShare = ViewBindings.findChildViewById<FloatingActionButton>(layoutView, `i`)

                                        if (fabShare != null) {
                                            `i` = IdRes.fabMovable
                                            val fabMovable = ViewBindings.findChildViewById<MovableFloatingActionButton>(layoutView, `i`)

                                            if (fabMovable != null) {
                                                `i` = IdRes.fabExit
                                                val fabExit = ViewBindings.findChildViewById<FloatingActionButton>(layoutView, `i`)

                                                if (fabExit != null) {
                                                    `i` = IdRes.imageBackground
                                                    val imageBackground = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                    if (imageBackground != null) {
                                                        `i` = IdRes.imageLogo
                                                        val imageLogo = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                        if (imageLogo != null) {
                                                            `i` = IdRes.imageIcon
                                                            val imageIcon = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                            if (imageIcon != null) {
                                                                `i` = IdRes.imageTrophy
                                                                val imageTrophy = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                                if (imageTrophy != null) {
                                                                    `i` = IdRes.imageCoin
                                                                    val imageCoin = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                                    if (imageCoin != null) {
                                                                        // This cast requires the layout's root to be a
                                                                        // ConstraintLayout. Any other root throws
                                                                        // ClassCastException before the remaining lookups
                                                                        // run.
                                                                        val view = layoutView as ConstraintLayout
                                                                        `i` = IdRes.layoutButtons
                                                                        val layoutButtons = ViewBindings.findChildViewById<LinearLayout>(layoutView, `i`)

                                                                        if (layoutButtons != null) {
                                                                            `i` = IdRes.animationCelebrate
                                                                            val animationCelebrate = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                                                                            if (animationCelebrate != null) {
                                                                                `i` = IdRes.animationConfetti
                                                                                val animationConfetti = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                                                                                if (animationConfetti != null) {
                                                                                    `i` = IdRes.animationLoader
                                                                                    val animationLoader = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                                                                                    if (animationLoader != null) {
                                                                                        `i` = IdRes.animationCoins
                                                                                        val animationCoins = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                                                                                        if (animationCoins != null) {
                                                                                            `i` = IdRes.frameContent
                                                                                            val frameContent = ViewBindings.findChildViewById<FrameLayout>(layoutView, `i`)

                                                                                            if (frameContent != null) {
                                                                                                `i` = IdRes.textTitle
                                                                                                val textTitle = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                if (textTitle != null) {
                                                                                                    `i` = IdRes.textPrize
                                                                                                    val textPrize = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                    if (textPrize != null) {
                                                                                                        `i` = IdRes.textRank
                                                                                                        val textRank = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                        if (textRank != null) {
                                                                                                            `i` = IdRes.textParticipants
                                                                                                            val textParticipants = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                            if (textParticipants != null) {
                                                                                                                `i` = IdRes.textStatus
                                                                                                                val textStatus = ViewBindings.findChildViewById<TextView>(layoutView, `i`)
                                                                                                                if (textStatus != null) {
                                                                                                                    `i` = IdRes.textSubtitle
                                                                                                                    val textSubtitle = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                                    if (textSubtitle != null) {
                                                                                                                        `i` = IdRes.textFooter
                                                                                                                        val textFooter = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                                        if (textFooter != null) {
                                                                                                                            `i` = IdRes.textWinner
                                                                                                                            val textWinner = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                                            if (textWinner != null) {
                                                                                                                                `i` = IdRes.textWinnerPrize
                                                                                                                                val textWinnerPrize = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                                                if (textWinnerPrize != null) {
                                                                                                                                    `i` = IdRes.textEntryFee
                                                                                                                                    val textEntryFee = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                                                    if (textEntryFee != null) {
                                                                                                                                        `i` = IdRes.textNote
                                                                                                                                        val textNote = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                                                                                        if (textNote != null) {
                                                                                                                                            `i` = IdRes.layoutWebContainer
                                                                                                                                            val layoutWebContainer = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                                                                                                                                            if (layoutWebContainer != null) {
                                                                                                                                                `i` = IdRes.webView
                                                                                                                                                val webView = ViewBindings.findChildViewById<WebView>(layoutView, `i`)

                                                                                                                                                if (webView != null) {
                                                                                                                                                    // Arguments are positional and must follow
                                                                                                                                                    // ArenaLayoutBinding's constructor order, with the
                                                                                                                                                    // root view first.
                                                                                                                                                    return ArenaLayoutBinding(
                                                                                                                                                        view, cardTop, cardBottom, layoutTop, layoutMiddle, layoutLower,
                                                                                                                                                        layoutFabs, fabMenu, fabShare, fabMovable, fabExit,
                                                                                                                                                        imageLogo, imageIcon, imageTrophy, imageCoin, layoutButtons,
                                                                                                                                                        animationCelebrate, animationConfetti, animationLoader, animationCoins, frameContent,
                                                                                                                                                        textPrize, textRank, textParticipants, textStatus,
                                                                                                                                                        textWinner, textWinnerPrize,
                                                                                                                                                        textEntryFee,
                                                                                                                                                        layoutWebContainer, webView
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives a name in the form
        // "package:id/entry" and throws Resources.NotFoundException for an id with no name.
        val missingId = layoutView.resources.getResourceName(`i`)
        // A missing view fails at bind time with its resource name, rather than later as a null
        // dereference somewhere else.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
