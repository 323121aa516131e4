/*
 * Turns the arena layout into an ArenaLayoutBinding for a GPArena. Called with no arguments, the
 * factory inflates the layout and looks up twenty-nine descendant views by id in one fixed order,
 * testing each result for null before the next lookup. One variable carries the id under test, so
 * when a lookup fails it still names that view, and the code after the nested checks turns it into
 * an error message. Only when every lookup succeeds does it cast the root and pass the root and
 * all views to the binding's constructor.
 */
package app.ui

import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
    /**
     * Each nested if runs only when every earlier view was found, so the return happens only in
     * the innermost branch. Any null drops out of the nest to the throw at the bottom. Nothing is
     * cached, so each call inflates a new view tree.
     */
    override fun invoke(): ArenaLayoutBinding {
        // Inflating with no parent and attachToRoot false gives a detached root. The root's layout
        // attributes are not resolved against any container here, and this code does not add the
        // view to the arena's window.
        val layoutView = arena.layoutInflater.inflate(LayoutIds.arenaLayout, null, false)
        // The id is written into this variable before every lookup and never after a failed one,
        // so after the nest it holds the id of the first missing view. For example, if both loader
        // checks before it pass but launchLoader is absent, the nest is left with the variable
        // holding IdRes.launchLoader, and the message names that resource.
        var `i`: Int = IdRes.constraintLayoutLottie
        // ViewBindings.findChildViewById searches the root's children and their descendants. It
        // returns null instead of throwing when no view has the id.
        val constraintLayoutLottie = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

        // The order of these checks decides which view is reported when several are missing: the
        // earliest one in this chain always wins.
        if (constraintLayoutLottie != null) {
            `i` = IdRes.deeplinkLoader
            val deeplinkLoader = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

            // Every level follows the same pattern: assign the id, look it up, and nest the next
            // step inside the non-null branch. This keeps every found view in scope for the final
            // constructor call.
            if (deeplinkLoader != null) {
                `i` = IdRes.launchLoader
                val launchLoader = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                if (launchLoader != null) {
                    `i` = IdRes.lottieTournament
                    val lottieTournament = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                    if (lottieTournament != null) {
                        `i` = IdRes.lottieTournamentDeeplink
                        val lottieTournamentDeeplink = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                        if (lottieTournamentDeeplink != null) {
                            `i` = IdRes.lottieChallenge
                            val lottieChallenge = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                            if (lottieChallenge != null) {
                                `i` = IdRes.lottieChallengeDeeplink
                                val lottieChallengeDeeplink = ViewBindings.findChildViewById<LottieAnimationView>(layoutView, `i`)

                                if (lottieChallengeDeeplink != null) {
                                    `i` = IdRes.challengeLaunchText
                                    val challengeLaunchText = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                    if (challengeLaunchText != null) {
                                        `i` = IdRes.contestLaunchText
                                        val contestLaunchText = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                        if (contestLaunchText != null) {
                                            `i` = IdRes.challengeDetailsLayout
                                            val challengeDetailsLayout = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                                            if (challengeDetailsLayout != null) {
                                                `i` = IdRes.gameIconImage
                                                val gameIconImage = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                if (gameIconImage != null) {
                                                    `i` = IdRes.gameNameText
                                                    val gameNameText = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                    if (gameNameText != null) {
                                                        `i` = IdRes.targetScoreText
                                                        val targetScoreText = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                        if (targetScoreText != null) {
                                                            `i` = IdRes.challengeRewardLayout
                                                            val challengeRewardLayout = ViewBindings.findChildViewById<LinearLayout>(layoutView, `i`)

                                                            if (challengeRewardLayout != null) {
                                                                `i` = IdRes.crownIcon
                                                                val crownIcon = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                                if (crownIcon != null) {
                                                                    `i` = IdRes.couponIcon
                                                                    val couponIcon = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                                    if (couponIcon != null) {
                                                                        `i` = IdRes.rewardText
                                                                        val rewardText = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                        // rewardText and sponsorRewardText are separate ids.
                                                                        // If both are missing, only rewardText is reported,
                                                                        // because it is checked first.
                                                                        if (rewardText != null) {
                                                                            `i` = IdRes.sponsorRewardText
                                                                            val sponsorRewardText = ViewBindings.findChildViewById<TextView>(layoutView, `i`)

                                                                            if (sponsorRewardText != null) {
                                                                                `i` = IdRes.rewardsLayout
                                                                                val rewardsLayout = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                                                                                if (rewardsLayout != null) {
                                                                                    `i` = IdRes.rewardsList
                                                                                    val rewardsList = ViewBindings.findChildViewById<LinearLayout>(layoutView, `i`)

                                                                                    if (rewardsList != null) {
                                                                                        `i` = IdRes.webView
                                                                                        // The WebView is required like the rest. A layout
                                                                                        // without it fails here and names webView, even if
                                                                                        // every later view exists.
                                                                                        val webView = ViewBindings.findChildViewById<WebView>(layoutView, `i`)

                                                                                        if (webView != null) {
                                                                                            `i` = IdRes.exitButton
                                                                                            val exitButton = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                                                            if (exitButton != null) {
                                                                                                `i` = IdRes.tutorialOverlay
                                                                                                val tutorialOverlay = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, `i`)

                                                                                                // tutorialOverlay and fabTutorial are as required as
                                                                                                // every other view. A layout that leaves out the
                                                                                                // tutorial parts throws here rather than binding
                                                                                                // with nulls.
                                                                                                if (tutorialOverlay != null) {
                                                                                                    `i` = IdRes.fabTutorial
                                                                                                    val fabTutorial = ViewBindings.findChildViewById<ImageView>(layoutView, `i`)

                                                                                                    if (fabTutorial != null) {
                                                                                                        `i` = IdRes.fab
                                                                                                        val fab = ViewBindings.findChildViewById<MovableFloatingActionButton>(layoutView, `i`)

                                                                                                        if (fab != null) {
                                                                                                            `i` = IdRes.fabMenu
                                                                                                            val fabMenu = ViewBindings.findChildViewById<LinearLayout>(layoutView, `i`)

                                                                                                            // fabMenu is checked before its three buttons. The
                                                                                                            // buttons are also looked up from the root, not from
                                                                                                            // inside fabMenu, so they are found wherever they
                                                                                                            // sit in the tree.
                                                                                                            if (fabMenu != null) {
                                                                                                                `i` = IdRes.leaderboardButton
                                                                                                                val leaderboardButton = ViewBindings.findChildViewById<FloatingActionButton>(layoutView, `i`)

                                                                                                                if (leaderboardButton != null) {
                                                                                                                    `i` = IdRes.storyButton
                                                                                                                    val storyButton = ViewBindings.findChildViewById<FloatingActionButton>(layoutView, `i`)

                                                                                                                    if (storyButton != null) {
                                                                                                                        `i` = IdRes.shareButton
                                                                                                                        val shareButton = ViewBindings.findChildViewById<FloatingActionButton>(layoutView, `i`)

                                                                                                                        // Reaching this branch means all twenty-nine lookups
                                                                                                                        // returned non-null views.
                                                                                                                        if (shareButton != null) {
                                                                                                                            // This cast requires the layout's root to be a ConstraintLayout. Any other root throws
                                                                                                                            // ClassCastException.
                                                                                                                            val view = layoutView as ConstraintLayout
                                                                                                                            // Arguments are positional and follow the order of
                                                                                                                            // the lookups. Many share a type (ConstraintLayout,
                                                                                                                            // TextView, ImageView, LinearLayout), so swapping
                                                                                                                            // two of the same type would still compile but bind
                                                                                                                            // the wrong views.
                                                                                                                            return ArenaLayoutBinding(
                                                                                                                                view, constraintLayoutLottie, deeplinkLoader, launchLoader, lottieTournament,
                                                                                                                                lottieTournamentDeeplink, lottieChallenge, lottieChallengeDeeplink, challengeLaunchText,
                                                                                                                                contestLaunchText, challengeDetailsLayout, gameIconImage, gameNameText, targetScoreText,
                                                                                                                                challengeRewardLayout, crownIcon, couponIcon, rewardText, sponsorRewardText,
                                                                                                                                rewardsLayout, rewardsList, webView, exitButton, tutorialOverlay, fabTutorial, fab,
                                                                                                                                fabMenu, leaderboardButton, storyButton, shareButton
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
        // Reached only when some lookup returned null, since the success path returns inside the
        // nest. getResourceName gives the full name in package:type/entry form, which identifies
        // the missing view more readably than the raw integer id.
        val missingId = layoutView.resources.getResourceName(`i`)
        // The failure is raised as a NullPointerException carrying that name. A layout lacking any
        // required view therefore fails at binding time instead of later, on first use of that
        // view.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
