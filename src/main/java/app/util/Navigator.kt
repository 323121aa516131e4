/*
 * Opens the SDK's screens and bottom sheets from any Context through launchers on Navigator's
 * companion object. Callers reach them through Navigator.helper or through the many alias names,
 * each of which forwards to one real launcher. Most real launchers follow one shape: ask
 * MiniAppManager.isOnline, log the call, and start the target activity with FLAG_ACTIVITY_NEW_TASK
 * only when MiniAppManager.lastPlayedGame is non-empty. They log any exception instead of throwing
 * it, and they show a connection toast when offline. A few launchers skip the connectivity or
 * lastPlayedGame check, and two hand a JSON code to DeeplinkLauncher instead of starting an
 * activity. The bottom-sheet launchers need the Context to be a FragmentActivity.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.ui.ArenaItems
import app.ui.ArenaTournamentSheet
import app.ui.ClipboardSheetFragment
import app.ui.GameListBottomSheet
import app.ui.GameInfoOptionSheet as GameShareSheet
import app.ui.BetAmountSheet as HostPrizeBreakupSheet
import app.ui.JoinTournamentBottomSheet
import app.ui.RankRewardItem
import app.ui.TournamentGameItem

import deeplink.DeeplinkLauncher

import com.galsavik.jiogamessdk.activity.Fantasy
import com.galsavik.jiogamessdk.activity.GameDetails
import com.galsavik.jiogamessdk.activity.GamePlay
import com.galsavik.jiogamessdk.activity.JGSrch
import com.galsavik.jiogamessdk.activity.JGWebView
import com.galsavik.jiogamessdk.activity.JioGamesHome
import com.galsavik.jiogamessdk.activity.LeaderBoard
import com.galsavik.jiogamessdk.activity.MarketPlace
import com.galsavik.jiogamessdk.activity.Profile
import com.galsavik.jiogamessdk.activity.Template
import com.galsavik.jiogamessdk.activity.UserName
import com.galsavik.jiogamessdk.activity.ViewAllCategory
import com.galsavik.jiogamessdk.activity.ViewAllSlider
import com.galsavik.jiogamessdk.activity.arena.GPArena
import com.galsavik.jiogamessdk.activity.arena.HomeArena
import com.galsavik.jiogamessdk.activity.arena.LeaderBoardA
import com.galsavik.jiogamessdk.activity.arena.MyTournament
import com.galsavik.jiogamessdk.activity.arena.TournamentStory
import com.galsavik.jiogamessdk.activity.arena.ViewAllC7
import com.galsavik.jiogamessdk.activity.arena.ViewAllC8
import com.galsavik.jiogamessdk.activity.arena.ViewAllT
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import com.galsavik.jiogamessdk.activity.cloud.CloudGames
import com.galsavik.jiogamessdk.activity.cloud.MyPlans
import com.galsavik.jiogamessdk.activity.cloud.Subscription
import com.galsavik.jiogamessdk.activity.earnCrown.EarnCrowns
import com.galsavik.jiogamessdk.activity.earnCrown.TransactionH
import com.galsavik.jiogamessdk.activity.esports.HomeESP
import com.galsavik.jiogamessdk.activity.watch.HomeWatch

import java.util.ArrayList

import org.json.JSONObject

import parsing.IntParser

/**
 * Navigator holds no fields of its own. Every launcher reads MiniAppManager fresh on each call, so a
 * change in connectivity or lastPlayedGame applies to the next call without any reset here.
 */
class Navigator {
    // Screen and bottom-sheet launchers; most of them need connectivity and a non-empty lastPlayedGame.
    companion object Instance {

        /**
         * The launchers under the names the SDK's entry points use: helper is this companion,
         * openHome opens the games home (toJGHome), openUrl hands a link to the system (toAnywhere).
         */
        @JvmField val helper = this

        /**
         * Takes on all of toJGHome's behaviour, including that the home screen opens without
         * requiring a non-empty lastPlayedGame.
         */
        fun openHome(context: Context) = toJGHome(context)

        /**
         * Two arguments select this overload; the five-argument openUrl further down goes to the
         * cloud-game web view instead. The URL gets no checks here, so a link no installed app can
         * open ends in toAnywhere's "Could not find app" toast.
         */
        fun openUrl(context: Context, url: String) = toAnywhere(context, url)

        /**
         * The launchers under the names DeeplinkJobs routes its codes to, each the screen that
         * holds that page: the wallet is the economy's crowns page, a game's lobby and info its
         * details page (which reads only the game id and source, so a deep link's flags and
         * tournament id go no further), the store the marketplace, a tournament tier its category list, a
         * tournament's details the user tournament page, a mini game the arena tournament story
         * for that game, an arena's details its tournament list. No screen lists every
         * leaderboard: that code opens the arena home, where the tournaments' boards are.
         */
        fun toWallet(context: Context) = toAppEconomyCrown(context)

        /** The info button beside the crowns balance of the arena's lists: the crowns history. */
        fun showInfo(context: Context) = toTransactionHistory(context)

        /**
         * The src value reaches GameDetails unchanged as its "src" extra, unlike toGameDetail and
         * toGameInfo, which send it empty.
         */
        fun toGameLobby(context: Context, gameId: String, src: String) = toGameDetails(context, gameId, src)

        fun toGameStore(context: Context) = toMarketPlace(context)

        /**
         * gType and recom default to ""; gId, fData and parentViewType are not passed, so
         * toCategoryList's own "" defaults fill them.
         */
        fun toTournamentTier(context: Context, categoryId: String, erefId: Int, categoryName: String, src: String, gType: String = "", recom: String = "") =
            toCategoryList(context, categoryId, erefId, categoryName, src, gType, recomm = recom)

        /**
         * The category name is sent empty, so ViewAllT gets the id under "categoryId" and "" under
         * "categoryName".
         */
        fun toArenaDetails(context: Context, catId: String) = toArenaViewAll(context, catId, "")

        /**
         * Every argument passes straight through, nulls included; toUGTDetails stores them as
         * intent extras as they are.
         */
        fun toTournamentDetails(context: Context, code: String?, headerText: String?, bannerURL: String?, isDialogShow: Boolean) =
            toUGTDetails(context, code, headerText, bannerURL, isDialogShow)

        /**
         * No position is given, so TournamentStory receives toArenaTournamentStory's default
         * position of -1.
         */
        fun toMiniGame(context: Context, gameName: String, tournamentID: Int) = toArenaTournamentStory(context, gameName, tournamentID)

        /**
         * isFromDeeplink, isTournament and tId do not reach the call: GameDetails gets gameId and
         * an empty src whatever they hold.
         */
        fun toGameDetail(context: Context, gameId: String, isFromDeeplink: Boolean = false, isTournament: Boolean = false, tId: String = "") =
            toGameDetails(context, gameId, "")

        /**
         * Eight parameters, the last optional, pick this overload and the C7 list; the
         * ten-parameter overload below, with remainingTime as a Long, picks C8. Neither the C7 nor
         * the C8 launcher checks connectivity or lastPlayedGame.
         */
        fun toArenaChallengeViewAll(context: Context, catId: String, catName: String, remainingDays: String, reward: String, challengeType: String, backGroundColor: String, isDeeplink: Boolean = false) =
            toArenaChallengeViewAllC7(context, catId, catName, remainingDays, reward, challengeType, backGroundColor, isDeeplink)

        /**
         * All ten arguments are required here. A caller with fewer fields can call
         * toArenaChallengeViewAllC8 directly, which has defaults for everything after catName.
         */
        fun toArenaChallengeViewAll(context: Context, catId: String, catName: String, challengeSubHeader: String, remainingTime: Long, challengeType: String, challengeIcon: String, totalWinning: String, totalWon: String, isDeeplink: Boolean) =
            toArenaChallengeViewAllC8(context, catId, catName, challengeSubHeader, remainingTime, challengeType, challengeIcon, totalWinning, totalWon, isDeeplink)

        /**
         * As in toGameDetail, isFromDeeplink is dropped and src is sent as "".
         */
        fun toGameInfo(context: Context, gameId: String, isFromDeeplink: Boolean = false) = toGameDetails(context, gameId, "")

        /**
         * Goes through toArena, so the same connectivity and lastPlayedGame checks apply before
         * HomeArena opens.
         */
        fun toAllLeaderboards(context: Context) = toArena(context)

        /**
         * The launchers under the names the home's rails, cards and the cloud pages use: a game's
         * details page (openGame with a source), its play page (playGame, openGame
         * with the play URL, orientation, icon and name), an arena category's tournaments
         * (openSeeAll, openCategory, navigateToList), a category list (toGameCategory; a null game
         * type or parent view type is sent as ""), a template, a slider list, a web page, a link
         * handed to the system, the plans and the profile. A page with a full-screen flag and an
         * orientation (openUrl and toWebPage2 with five arguments: the checkout page) opens in the
         * cloud game's web view.
         */
        fun openGame(context: Context, gameId: String, src: String) = toGameDetails(context, gameId, src)

        /**
         * Six arguments pick this overload and the GamePlay screen, while three pick the details
         * page. Both play names lead to toGamePlay, which refuses a call whose URL is empty and
         * whose gameId is "0".
         */
        fun openGame(context: Context, gameId: String, gamePlayUrl: String, orientation: Int, iconUrl: String, gameName: String) =
            toGamePlay(context, gameId, gamePlayUrl, orientation, iconUrl, gameName)

        /**
         * Identical in effect to the six-argument openGame; both forward every argument to
         * toGamePlay in the same order.
         */
        fun playGame(context: Context, gameId: String, gamePlayUrl: String, orientation: Int, iconUrl: String, gameName: String) =
            toGamePlay(context, gameId, gamePlayUrl, orientation, iconUrl, gameName)

        /**
         * openSeeAll, openCategory and navigateToList make the same call, so a change to
         * toArenaViewAll changes all three.
         */
        fun openSeeAll(context: Context, catId: String, catName: String) = toArenaViewAll(context, catId, catName)

        fun openCategory(context: Context, catId: String, catName: String) = toArenaViewAll(context, catId, catName)

        fun navigateToList(context: Context, catId: String, catName: String) = toArenaViewAll(context, catId, catName)

        /**
         * Example: gType = null and parentViewType = "home" reach ViewAllCategory as "" and
         * "home"; every other argument passes through unchanged.
         */
        fun toGameCategory(context: Context, categoryId: String, erefId: Int, categoryName: String, src: String, gType: String?, gId: String, recomm: String, fData: String, parentViewType: String?) =
            toCategoryList(context, categoryId, erefId, categoryName, src, gType ?: "", gId, recomm, fData, parentViewType ?: "")

        /**
         * The two toWebPage2 overloads are told apart by the types of the fourth and fifth
         * arguments. (url, title, true, false) lands here and opens JGWebView, while (url, title,
         * true, 1) lands on the next overload and opens CloudGames.
         */
        fun toWebPage2(context: Context, url: String, title: String, lockOrientation: Boolean = true, isFullScreen: Boolean = false) =
            toWebPage(context, url, title, lockOrientation, isFullScreen)

        /**
         * The title and fullscreen flag pass through; jsInjection and gameID fall to toCloudGame's
         * empty defaults.
         */
        fun toWebPage2(context: Context, url: String, title: String, isFullScreen: Boolean, orientation: Int) =
            toCloudGame(context, url, title, isFullScreen, orientation)

        /**
         * Same target as the five-argument toWebPage2: CloudGames with no script and no game id.
         */
        fun openUrl(context: Context, url: String, title: String, isFullScreen: Boolean, orientation: Int) =
            toCloudGame(context, url, title, isFullScreen, orientation)

        /**
         * toMyPlanActivity makes no connectivity check, so this and handleSubscription open
         * MyPlans even offline, as long as lastPlayedGame is set.
         */
        fun toMyPlans(context: Context) = toMyPlanActivity(context)

        /** The subscription page's "my plans" action. */
        fun handleSubscription(context: Context) = toMyPlanActivity(context)

        /**
         * A cloud game from its details page: the web launcher (toCloudGame) with the game's
         * playable id as the orientation, as the details page's toGamePlay call passes it, and
         * the local-storage script as the page's injection.
         */
        fun toCloudGamePlay(context: Context, url: String, title: String, playableId: Int, localStorageData: String, gameId: String) =
            toCloudGame(context, url, title, orientation = playableId, jsInjection = localStorageData, gameID = gameId)

        /** A link of the SDK's own share form (aId or code and its parameters), routed in the app. */
        fun openDeepLink(context: Context, url: String) = DeeplinkJobs.get(context).handleUrl(url)

        /** A tournament row's info: the tournament's story for that game. */
        fun openTournamentInfo(context: Context, gameName: String, tournamentID: Int) =
            toArenaTournamentStory(context, gameName, tournamentID)

        /**
         * A user-hosted tournament's page (toUGTDetails) from the tournament rows: the id is the
         * code the page loads; the other two values go where the rows pass them.
         */
        fun toTournamentDetails2(context: Context, tournamentId: Int?, headerText: Any?, bannerURL: String?, isDialogShow: Boolean) =
            toUGTDetails(context, tournamentId?.toString(), headerText?.toString(), bannerURL, isDialogShow)

        /** toGamePlayArena without the direct-play flag (a challenge card's play). */
        fun toArenaGamePlay(
            context: Context,
            tournamentID: String,
            gameId: String,
            gamePlayUrl: String,
            orientation: Int,
            gameName: String,
            gameIcon: String,
            isChallengeMode: Boolean,
            taskId: String,
            slotId: String,
            challengeId: String,
            target: String,
            rewards: String,
            sponsor: String,
            challengeType: String
        ) = toGamePlayArena(
            context, tournamentID, gameId, gamePlayUrl, orientation, false, gameName, gameIcon, isChallengeMode,
            taskId, slotId, challengeId, target, rewards, sponsor, challengeType
        )

        /**
         * toGamePlayArena under the names the challenge leaderboard row passes: the square
         * thumbnail is the icon, fromArena the challenge mode, progress, total giveaway and rank
         * the task, slot and challenge ids, the coupon's description the rewards, its sponsor the
         * sponsor and the prize's currency type the challenge type.
         */
        fun toGamePlayArena(
            context: Context,
            tournamentID: String,
            gameId: String,
            gamePlayUrl: String,
            orientation: Int,
            gameName: String,
            squareThumbnail: String,
            fromArena: Boolean,
            progress: String,
            totalGiveaway: String,
            rank: String,
            target: String,
            description: String,
            sponsorer: String,
            currencyType: String
        ) = toGamePlayArena(
            context, tournamentID, gameId, gamePlayUrl, orientation, false, gameName, squareThumbnail, fromArena,
            progress, totalGiveaway, rank, target, description, sponsorer, currencyType
        )

        /**
         * toGamePlayArena under the names the tournament rows pass: the tournament's title is the
         * game name, its image the icon, its rewards (a JSON array's text) the rewards and its
         * action type the challenge type.
         */
        fun toGamePlayArena(context: Context, tournamentID: String, gameId: String, gamePlayUrl: String, orientation: Int, title: String, imageUrl: String, rewardArray: String) =
            toGamePlayArena(context, tournamentID, gameId, gamePlayUrl, orientation, gameName = title, gameIcon = imageUrl, rewards = rewardArray)

        /**
         * Named arguments are used because the full toGamePlayArena has isDirectPlay between
         * orientation and gameName, and positional passing would shift every value. isDirectPlay
         * and isChallengeMode stay false, and taskId, slotId, challengeId, target and sponsor keep
         * their "" defaults.
         */
        fun toGamePlayArena(context: Context, tournamentID: String, gameId: String, gamePlayUrl: String, orientation: Int, gameName: String, gameIcon: String, tournamentRewards: String, actionType: String) =
            toGamePlayArena(context, tournamentID, gameId, gamePlayUrl, orientation, gameName = gameName, gameIcon = gameIcon, rewards = tournamentRewards, challengeType = actionType)

        /**
         * More launchers under the names the arena, tournament and home screens use, each the
         * launcher of the same page: the earn-crowns page (openEarnCrowns: the rewards page) and a
         * web page (toWebView).
         */
        fun openEarnCrowns(context: Context) = toRewards(context)

        /**
         * lockOrientation and isFullScreen take toWebPage's defaults, true and false.
         */
        fun toWebView(context: Context, url: String, title: String) = toWebPage(context, url, title)

        /**
         * Opens a tournament's game once the user has joined it (JoinTournamentCallback), under
         * that callback's names: gameId carries the game's name, prizeInfo its icon, joinInfo the
         * rewards and joinSource the challenge type; position is the game's orientation.
         */
        fun openTournament(
            context: Context,
            tournamentID: String,
            gameID: String,
            gamePlayUrl: String,
            position: Int,
            gameId: String = "",
            prizeInfo: String = "",
            joinInfo: String = "",
            joinSource: String = ""
        ) = toGamePlayArena(
            context, tournamentID, gameID, gamePlayUrl, position, gameName = gameId, gameIcon = prizeInfo,
            rewards = joinInfo, challengeType = joinSource
        )

        /**
         * The earn-crowns page (daily streak, scratch cards, claimable rewards), the rewards page
         * of the deep links; like the other launchers it needs a connection and a session.
         */
        fun toRewards(context: Context) {
            val activity = MiniAppManager
            // The guard order used by most activity launchers below is connectivity first, then
            // lastPlayedGame. So an offline user gets a toast, while an online user with an empty
            // lastPlayedGame sees nothing at all.
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toRewards()")
                try {
                    // An empty lastPlayedGame is not treated as an error: the call returns after
                    // the entry log, with no toast and no screen.
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, EarnCrowns::class.java).apply {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity
                            // Context such as the application context; without it Android throws
                            // for those callers. Every startActivity in this class sets it.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    // Catches anything startActivity throws, such as ActivityNotFoundException
                    // when the activity is missing from the manifest, and logs it at level 0
                    // instead of passing it to the caller.
                    activity.logMessage(0, "Navigation", "exception, toRewards: ${e.message}")
                }
            } else {
                // Toast.makeText needs a thread with a Looper, so this offline branch, like the
                // others, has to run on the main thread or another Looper thread.
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * dl is forwarded unchanged as the "dl" extra; with the empty default, Fantasy is opened
         * with "" as its dl value.
         */
        fun toFantasyActivity(context: Context, dl: String = "") {
            // MiniAppManager here is its companion object, not an Android activity. The local name only shortens the
            // calls to isOnline, logMessage and lastPlayedGame.
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toFantasyActivity(dl=$dl)")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) {
                        context.startActivity(
                            Intent(context, Fantasy::class.java).apply {
                                putExtra("dl", dl)
                                // "from" is fixed to "FA" for every launch from here;
                                // toMarketPlace uses the same key with "MP".
                                putExtra("from", "FA")
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    }
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toFantasyActivity: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Opens the per-game LeaderBoard screen keyed by gameId; tournament boards go through
         * toArenaFullLeaderboard and LeaderBoardA instead.
         */
        fun toFullLeaderBoard(context: Context, gameId: String) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toFullLeaderBoard(): gameId:$gameId")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, LeaderBoard::class.java).apply {
                            putExtra("gameId", gameId)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toFullLeaderBoard: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Every details-page alias (both three-argument paths of openGame, toGameLobby, toGameInfo
         * and toGameDetail) ends here, so these guards apply to all of them.
         */
        fun toGameDetails(context: Context, gameId: String, src: String) {
            val activity = MiniAppManager
            // This entry log is written before the connectivity check, so it appears even when the
            // offline toast is shown instead; most launchers log only when online.
            activity.logMessage(1, "Navigation", "toGameDetails(gameId: $gameId)")
            if (activity.isOnline(context)) {
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, GameDetails::class.java).apply {
                            putExtra("gameId", gameId)
                            putExtra("src", src)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    // An exception from building or starting the intent lands here, and the caller
                    // never sees it, so a failed open shows up only in the log.
                    activity.logMessage(0, "Navigation", "exception, toGameDetails: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Both play aliases, the six-argument openGame and playGame, end here.
         */
        fun toGamePlay(
            context: Context,
            gameId: String,
            gamePlayUrl: String,
            orientation: Int,
            iconUrl: String,
            gameName: String
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1,
                    "Navigation",
                    "toGamePlay (gameId: $gameId, gmaePlayUrl: $gamePlayUrl, orientation: $orientation, iconURL:$iconUrl)"
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) {
                        // The intent is built first so that the check below only decides whether
                        // to start it. The id goes under "gameID", not the "gameId" key used for
                        // GameDetails.
                        val intent = Intent(context, GamePlay::class.java).apply {
                            putExtra("gameID", gameId)
                            putExtra("gamePlayUrl", gamePlayUrl)
                            putExtra("orientation", orientation)
                            putExtra("iconUrl", iconUrl)
                            putExtra("gameName", gameName)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        // The screen starts when either a URL or an id other than "0" is present.
                        // Examples: url "" and gameId "0" shows "Invalid game"; url "" and gameId
                        // "42" starts GamePlay; url "" and gameId "" also starts it, since ""
                        // differs from "0".
                        if (gamePlayUrl.isNotEmpty() || gameId != "0") context.startActivity(intent)
                        else Toast.makeText(context, "Invalid game", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    // Logs what startActivity or the toast throws; the "Invalid game" branch above
                    // is an ordinary outcome, not an exception path.
                    activity.logMessage(0, "Navigation", "exception, toGamePlay: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Unlike most launchers, this one starts JioGamesHome without looking at lastPlayedGame;
         * only the connectivity check guards it.
         */
        fun toJGHome(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toJGHome()")
                try {
                    context.startActivity(
                        Intent(context, JioGamesHome::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    // Failures here are logged at level 1, the level the other launchers use for
                    // their entry log, not the 0 they use for exceptions.
                    activity.logMessage(1, "Navigation", "exception toJGHome(): ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * brand defaults to "", and the toGameStore alias never passes one, so that path always
         * sends an empty brand.
         */
        fun toMarketPlace(context: Context, brand: String = "") {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toMarketPlace()")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, MarketPlace::class.java).apply {
                            putExtra("brand", brand)
                            putExtra("from", "MP")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toMarketPlace: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Has no connectivity check and no offline toast: while offline it still starts MyPlans if
         * lastPlayedGame is set.
         */
        fun toMyPlanActivity(context: Context) {
            val activity = MiniAppManager
            activity.logMessage(1, "Navigation", "toMyPlanActivity()")
            // Without the online branch, this try wraps the whole lastPlayedGame check and launch.
            try {
                if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                    Intent(context, MyPlans::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            } catch (e: Exception) {
                activity.logMessage(0, "Navigation", "exception, toMyPlanActivity: ${e.message}")
            }
        }

        /**
         * index is forwarded as the "index" extra and defaults to 0; none of the aliases in this
         * class call this launcher.
         */
        fun toMyTournament(context: Context, index: Int = 0) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toMyTournament()")
                // Here the lastPlayedGame check sits outside the try, so only the intent building
                // and startActivity are covered by the catch. For a non-empty value the result
                // matches the other shape.
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        context.startActivity(
                            Intent(context, MyTournament::class.java).apply {
                                putExtra("index", index)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, toMyTournament: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * from defaults to "" and is added after the flags; the order of flags and extras inside
         * apply makes no difference to the intent.
         */
        fun toProfile(context: Context, from: String = "") {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toProfile()")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, Profile::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("from", from)
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toProfile: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Starts no activity itself: it builds a JSON payload and leaves the routing to
         * DeeplinkLauncher. There is no try/catch, so anything launchDeeplink throws reaches the
         * caller.
         */
        fun toRedeem(context: Context, tab: String) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toRedeem()")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    // code goes in as the string "1006", not a number, and tab is added as given,
                    // empty or not.
                    val item = JSONObject()
                    item.put("code", "1006")
                    item.put("tab", tab)
                    // Gets the Context and the two-field payload; which screen opens is decided
                    // inside launchDeeplink.
                    DeeplinkLauncher.launchDeeplink(context, item)
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * The only data, s, is sent under the extra key "bId"; no other extras are set.
         */
        fun toSearch(context: Context, s: String) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toSearch()")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, JGSrch::class.java).apply {
                            putExtra("bId", s)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toSearch: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Both log calls run before the connectivity check, so they are written even when offline.
         */
        fun toSliderList(context: Context, sliderId: String, sliderName: String) {
            val activity = MiniAppManager
            activity.logMessage(
                1,
                "Navigation",
                "toSliderList(sliderId: $sliderId, sliderName: $sliderName)"
            )
            // Logs the result of lastPlayedGame.isNotEmpty(), the same condition the launch below
            // tests, so the log shows whether a tap could have opened the list.
            activity.logMessage(
                1,
                "Navigation",
                "Utils.sessionId is empty: ${activity.lastPlayedGame.isNotEmpty()}"
            )
            if (activity.isOnline(context)) {
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, ViewAllSlider::class.java).apply {
                            // sliderId arrives as a String but is stored as IntParser.parse's
                            // result, so ViewAllSlider gets the parsed value rather than the text.
                            putExtra("sliderId", IntParser.parse(sliderId))
                            putExtra("sliderName", sliderName)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toSliderList: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * gameID defaults to ""; the entry log runs before the connectivity check, as in
         * toGameDetails.
         */
        fun toSubscriptionActivity(context: Context, gameID: String = "") {
            val activity = MiniAppManager
            activity.logMessage(1, "Navigation", "toSubscriptionActivity($gameID)")
            if (activity.isOnline(context)) {
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, Subscription::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("gameID", gameID)
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toSubscription: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Opens the Template screen with tid and title as extras of the same names; the usual two
         * checks guard it.
         */
        fun toTidActivity(context: Context, tid: String, title: String) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1, "Navigation", "toTidActivity(tid: $tid, title: $title" + ")"
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, Template::class.java).apply {
                            putExtra("tid", tid)
                            putExtra("title", title)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toTidActivity: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Reached through showInfo; the lastPlayedGame check sits outside the try, as in
         * toMyTournament.
         */
        fun toTransactionHistory(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toTransactionHistory()")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        context.startActivity(
                            Intent(context, TransactionH::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, toTransactionHistory: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Opens the UGT screen with no extras; its entry log text is toHostTournament(), not the
         * method's own name.
         */
        fun toUGTCreateTournament(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toHostTournament()")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, UGT::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toUGTCreateTournament: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * All three string arguments may be null, and then they are stored as null extras. Reached
         * through toTournamentDetails and toTournamentDetails2.
         */
        fun toUGTDetails(context: Context, code: String?, headerText: String?, bannerURL: String?, isDialogShow: Boolean) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toTournamentDetails()")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        context.startActivity(
                            Intent(context, UGTDetails::class.java).apply {
                                putExtra("tournamentCode", code)
                                // The keys differ from the parameter names: headerText goes under
                                // "invitationLink", bannerURL under "creatorImage" and
                                // isDialogShow under "showShareDialog".
                                putExtra("invitationLink", headerText)
                                putExtra("creatorImage", bannerURL)
                                putExtra("showShareDialog", isDialogShow)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, toUGTDetails: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * The four profile fields go to UserName under their own names as extra keys; the entry
         * log repeats all four values.
         */
        fun toArenaChangeUsername(
            context: Context,
            username: String,
            fullName: String,
            dob: String,
            gender: String
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1,
                    "Navigation",
                    "toArenaChangeUsername() -- " + "username:" + username + "--fullName:" + fullName + "--dob:" + dob + "--gender:" + gender
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, UserName::class.java).apply {
                            putExtra("username", username)
                            putExtra("fullName", fullName)
                            putExtra("dob", dob)
                            putExtra("gender", gender)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toUpdateUsernameNew: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Opens HomeWatch with no extras, guarded by connectivity and lastPlayedGame like the
         * others.
         */
        fun toWatchActivity(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toWatchActivity()")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, HomeWatch::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toWatchActivity: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * JGWebView receives url, title and both flags, but only url, title and lockOrientation
         * appear in the entry log.
         */
        fun toWebPage(
            context: Context,
            url: String,
            title: String,
            lockOrientation: Boolean = true,
            isFullScreen: Boolean = false
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1,
                    "Navigation",
                    "toWebPage(url: $url, title: $title, lockOrientation: $lockOrientation)"
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, JGWebView::class.java).apply {
                            putExtra("url", url)
                            putExtra("title", title)
                            putExtra("lockOrientation", lockOrientation)
                            putExtra("isFullScreen", isFullScreen)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toWebPage: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * The first of the bottom-sheet launchers: each builds a new sheet, configures it, then
         * shows it through the FragmentActivity's supportFragmentManager. If context is not a
         * FragmentActivity the cast throws ClassCastException, which the catch logs, so nothing
         * appears.
         */
        fun showArenaWarningToJoinTournamentBottomSheet(
            context: Context,
            tournamentID: String,
            gamePlayUrl: String,
            orientation: Int,
            gameName: String,
            gameIcon: String,
            gameID: String,
            rewards: String,
            mode: Int,
            challengeType: String
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "showArenaWarningToJoinTournamentBottomSheetFragment")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        // A new sheet is built on every call; nothing here looks for or reuses one
                        // already on screen.
                        val showArenaWarningToJoinTournamentBottomSheetFragment = JoinTournamentBottomSheet()
                        // setTournamentDetails also receives the Context. It runs before show, so
                        // the values are in place by the time the fragment manager creates the
                        // sheet.
                        showArenaWarningToJoinTournamentBottomSheetFragment.setTournamentDetails(
                            context,
                            tournamentID,
                            gamePlayUrl,
                            orientation,
                            gameName,
                            gameIcon,
                            gameID,
                            rewards,
                            mode,
                            challengeType
                        )
                        // Lets the user dismiss the sheet with back or a tap outside it.
                        showArenaWarningToJoinTournamentBottomSheetFragment.isCancelable = true
                        // The sheet's tag is read before the fragment is added, when a new
                        // fragment has none, so it is shown with a null tag and a second call adds
                        // a second sheet.
                        showArenaWarningToJoinTournamentBottomSheetFragment.show(
                            (context as FragmentActivity).supportFragmentManager,
                            showArenaWarningToJoinTournamentBottomSheetFragment.tag
                        )
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, joinTournamentConfirmationBS: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * The context parameter is named mContext here, with the same FragmentActivity requirement
         * as the other sheets. rankDataList and its items may be null, and isFromLayout2 defaults
         * to false.
         */
        fun showBottomSheetHostTournamentPrizeBreakup(
            mContext: Context,
            minProgress: Int,
            maxProgress: Int,
            rankDataList: ArrayList<RankRewardItem?>?,
            currency: String,
            maxParticipant: Int,
            participantCoins: Int,
            personalParticipantLimit: Int,
            isSelfEditable: Boolean,
            hasStartedTournament: Boolean,
            isFromLayout2: Boolean = false
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(mContext)) {
                activity.logMessage(1, "Navigation", "showBottomSheetHostTournamentPrizeBreakup()")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        // HostPrizeBreakupSheet is the import alias of BetAmountSheet.
                        val bottomSheet = HostPrizeBreakupSheet()
                        // configure takes the ten values in the order they arrive. It is called
                        // before show, so the sheet is set up before it is created.
                        bottomSheet.configure(
                            minProgress,
                            maxProgress,
                            rankDataList,
                            currency,
                            maxParticipant,
                            participantCoins,
                            personalParticipantLimit,
                            isSelfEditable,
                            hasStartedTournament,
                            isFromLayout2
                        )
                        // Shown with the same cast and null tag as the join-tournament sheet;
                        // isCancelable is not set here, so the sheet keeps DialogFragment's
                        // default.
                        bottomSheet.show((mContext as FragmentActivity).supportFragmentManager, bottomSheet.tag)
                    } catch (e: Exception) {
                        activity.logMessage(
                            0,
                            "Navigation",
                            "exception, showBottomSheetHostTournamentPrizeBreakup: ${e.message}"
                        )
                    }
                }
            } else {
                Toast.makeText(
                    mContext,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Shows ArenaTournamentSheet for one ArenaItems value, with the usual checks and the
         * FragmentActivity cast.
         */
        fun showBottomSheetTournamentList(context: Context, item: ArenaItems) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "showBottomSheet()")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        val bottomSheet = ArenaTournamentSheet()
                        // init receives the Context as well as the item before show, so the sheet
                        // has both when it is created.
                        bottomSheet.init(context, item)
                        bottomSheet.show((context as FragmentActivity).supportFragmentManager, bottomSheet.tag)
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, showBottomSheetTournamentList: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Shows GameListBottomSheet with the given games; the list is handed over through
         * setGameList before show.
         */
        fun showBottomSheetHostTournament(
            context: Context,
            gameList: ArrayList<TournamentGameItem>
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "showBottomSheetHostTournament()")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        val bottomSheet = GameListBottomSheet()
                        bottomSheet.setGameList(gameList)
                        bottomSheet.show((context as FragmentActivity).supportFragmentManager, bottomSheet.tag)
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, showBottomSheetUGTGamesList: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * GameShareSheet is the import alias of GameInfoOptionSheet; it receives the game id, play
         * URL and name and is made cancelable.
         */
        fun showGameInfoOptionBottomSheet(
            context: Context,
            gameId: String,
            gamePlayUrl: String,
            gameName: String
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "showGameInfoOptionBottomSheetFragment")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        val showGameInfoOptionBottomSheetFragment = GameShareSheet()
                        showGameInfoOptionBottomSheetFragment.setGameInfo(
                            gameId,
                            gamePlayUrl,
                            gameName
                        )
                        showGameInfoOptionBottomSheetFragment.isCancelable = true
                        showGameInfoOptionBottomSheetFragment.show(
                            (context as FragmentActivity).supportFragmentManager,
                            showGameInfoOptionBottomSheetFragment.tag
                        )
                    } catch (e: Exception) {
                        activity.logMessage(
                            0,
                            "Navigation",
                            "exception, showGameInfoOptionBottomSheetFragment: ${e.message}"
                        )
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Shows ClipboardSheetFragment with no data passed in; only isCancelable is set before
         * show.
         */
        fun showJoinTournamentBottomSheet(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "showJoinTournamentBottomSheetFragment")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        val joinTournamentBottomSheetFragment = ClipboardSheetFragment()
                        joinTournamentBottomSheetFragment.isCancelable = true
                        joinTournamentBottomSheetFragment.show(
                            (context as FragmentActivity).supportFragmentManager,
                            joinTournamentBottomSheetFragment.tag
                        )
                    } catch (e: Exception) {
                        activity.logMessage(
                            0,
                            "Navigation",
                            "exception, showJoinTournamentBottomSheetFragment: ${e.message}"
                        )
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Hands url to whatever app the system picks for ACTION_VIEW, after the same connectivity
         * and lastPlayedGame checks as the screen launchers.
         */
        fun toAnywhere(context: Context, url: String) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toAnywhere(url: $url)")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) {
                        // The inner try means a failed launch, such as ActivityNotFoundException
                        // when no app handles the URL, gets a toast for the user. The outer catch
                        // only sees what escapes this block.
                        try {
                            // ContextCompat.startActivity with null options behaves as
                            // context.startActivity(intent).
                            ContextCompat.startActivity(
                                context,
                                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }, null
                            )
                        } catch (e: Exception) {
                            // Logged at level 1 and followed by a toast, so a link no app can open
                            // shows both in the log and on screen.
                            activity.logMessage(1, "Navigation", "exception toAnywhere: ${e.message}")
                            Toast.makeText(
                                context,
                                "Could not find app to handle your request",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // The outer catch logs at level 0 whatever escapes the inner block.
                    activity.logMessage(0, "Navigation", "exception, toAnywhere: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Opens HomeArena with no extras; toAllLeaderboards lands here too.
         */
        fun toArena(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toArena()")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, HomeArena::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toArena: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Makes neither the connectivity nor the lastPlayedGame check: it always tries to start
         * ViewAllC7, and offline there is no toast.
         */
        fun toArenaChallengeViewAllC7(
            context: Context,
            catId: String,
            catName: String,
            remainingDays: String,
            reward: String,
            challengeType: String,
            backGroundColor: String,
            isDeeplink: Boolean = false
        ) {
            val activity = MiniAppManager
            activity.logMessage(
                1,
                "Navigation",
                "toArenaChallengeViewAllC7(catId: $catId, catName: $catName, remainingDays: $remainingDays, reward: $reward, challengeType: $challengeType, backGroundColor: $backGroundColor" + " )"
            )
            // Any exception, including ActivityNotFoundException, is logged at level 0 and not
            // passed on.
            try {
                context.startActivity(
                    Intent(context, ViewAllC7::class.java).apply {
                        putExtra("catId", catId)
                        putExtra("catName", catName); putExtra("remainingDays", remainingDays)
                        putExtra("reward", reward); putExtra("challengeType", challengeType)
                        // isDeeplink is stored under "fromDeepLink" here but under "isDeeplink" in
                        // the C8 launcher.
                        putExtra("backGroundColor", backGroundColor); putExtra("fromDeepLink", isDeeplink)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            } catch (e: Exception) {
                activity.logMessage(0, "Navigation", "exception, toArenaChallengeViewAllC7: ${e.message}")
            }
        }

        /**
         * Unguarded like C7; every field after catName has a default, so a caller may pass only
         * the id and name.
         */
        fun toArenaChallengeViewAllC8(
            context: Context,
            catId: String,
            catName: String,
            challengeSubHeader: String = "",
            remainingTime: Long = 0L,
            challengeType: String = "",
            challengeIcon: String = "",
            totalWinning: String = "",
            totalWon: String = "",
            isDeeplink: Boolean = false
        ) {
            val activity = MiniAppManager
            activity.logMessage(
                1,
                "Navigation",
                "toArenaChallengeViewAllC8(catId: $catId, catName: $catName, challengeSubHeader: $challengeSubHeader, remainingTime: $remainingTime, challengeType: $challengeType, challengeIcon: $challengeIcon, totalWon: $totalWon, totalWinning: $totalWinning,isDeeplink: $isDeeplink" + " )"
            )
            try {
                context.startActivity(
                    Intent(context, ViewAllC8::class.java).apply {
                        putExtra("catId", catId)
                        putExtra("catName", catName); putExtra("challengeSubHeader", challengeSubHeader)
                        // remainingTime goes in as a Long extra, so it has to be read back as a
                        // Long; a Bundle read of another type returns the default instead.
                        putExtra("remainingTime", remainingTime); putExtra("challengeType", challengeType)
                        putExtra("challengeIcon", challengeIcon); putExtra("totalWinning", totalWinning)
                        putExtra("totalWon", totalWon); putExtra("isDeeplink", isDeeplink)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            } catch (e: Exception) {
                activity.logMessage(0, "Navigation", "exception, toArenaChallengeViewAllC8: ${e.message}")
            }
        }

        /**
         * Takes the tournament id as a String under "tournamentId"; the per-game board is
         * toFullLeaderBoard.
         */
        fun toArenaFullLeaderboard(context: Context, tournamentId: String) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toArenaFullLeaderboard(tournamentId: $tournamentId)")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        context.startActivity(
                            Intent(context, LeaderBoardA::class.java).apply {
                                putExtra("tournamentId", tournamentId)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, toArenaFullLeaderboard: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * The full arena play launcher that every toGamePlayArena overload, toArenaGamePlay and
         * openTournament reach. Only tournamentID is required; orientation defaults to 1, and the
         * nullable challenge fields default to "".
         */
        fun toGamePlayArena(
            context: Context,
            tournamentID: String,
            gameId: String = "",
            gamePlayUrl: String = "",
            orientation: Int = 1,
            isDirectPlay: Boolean = false,
            gameName: String = "",
            gameIcon: String = "",
            isChallengeMode: Boolean = false,
            taskId: String? = "",
            slotId: String? = "",
            challengeId: String? = "",
            target: String? = "",
            rewards: String = "",
            sponsor: String? = "",
            challengeType: String = ""
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1,
                    "Navigation",
                    "toGamePlayArena (tournamentId: $tournamentID, gameID: $gameId, gamePlayUrl: $gamePlayUrl, orientation: $orientation, isDirectPlay: $isDirectPlay, gameName: $gameName, gameIcon: $gameIcon, isChallengeMode: $isChallengeMode, taskId: $taskId, slotID: $slotId, challengeId: $challengeId, target: $target, rewards: $rewards" + " )"
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) {
                        // Built before validation, as in toGamePlay; taskId, slotId, challengeId,
                        // target and sponsor are stored as null extras when null is passed.
                        val intent = Intent(context, GPArena::class.java).apply {
                            putExtra("tournamentID", tournamentID)
                            putExtra("gameID", gameId)
                            putExtra("gamePlayUrl", gamePlayUrl)
                            putExtra("orientation", orientation)
                            putExtra("isDirectPlay", isDirectPlay)
                            putExtra("gameName", gameName)
                            putExtra("gameIcon", gameIcon)
                            putExtra("isChallengeMode", isChallengeMode)
                            putExtra("taskId", taskId)
                            putExtra("slotId", slotId)
                            putExtra("challengeId", challengeId)
                            putExtra("target", target)
                            putExtra("rewards", rewards)
                            putExtra("sponsor", sponsor)
                            putExtra("challengeType", challengeType)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        // Unlike toGamePlay, the id tested is tournamentID, not gameId. Examples:
                        // url "" with tournamentID "0" shows "Invalid game"; url "" with
                        // tournamentID "7" starts GPArena even if gameId is "".
                        if (gamePlayUrl.isNotEmpty() || tournamentID != "0") context.startActivity(intent)
                        else Toast.makeText(context, "Invalid game", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toArenaGamePlay: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * tournamentID is an Int here. position defaults to -1, and neither toMiniGame nor
         * openTournamentInfo passes it.
         */
        fun toArenaTournamentStory(
            context: Context,
            gameName: String,
            tournamentID: Int,
            position: Int = -1
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1,
                    "Navigation",
                    "toArenaTournamentStory(gameName: $gameName, tournamentID: $tournamentID, position: $position" + " )"
                )
                // All three values go to TournamentStory under their parameter names, with the
                // default position included.
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, TournamentStory::class.java).apply {
                            putExtra("gameName", gameName); putExtra("tournamentID", tournamentID)
                            putExtra("position", position); flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toArenaTournamentStory: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Shared target of openSeeAll, openCategory, navigateToList and toArenaDetails; the values
         * travel as "categoryId" and "categoryName", not catId and catName.
         */
        fun toArenaViewAll(context: Context, catId: String, catName: String) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1, "Navigation", "toArenaViewAll(catId: $catId, catName: $catName" + ")"
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, ViewAllT::class.java).apply {
                            putExtra("categoryId", catId)
                            putExtra("categoryName", catName)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toArenaViewAll: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * subscriptionObject is passed as a String and skuAmount as a Float extra; the entry log
         * text is toUpdateAddress.
         */
        fun toBillingInfo(context: Context, subscriptionObject: String, skuAmount: Float) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toUpdateAddress($subscriptionObject)")
                if (activity.lastPlayedGame.isNotEmpty()) {
                    try {
                        context.startActivity(
                            Intent(context, BillingInfo::class.java).apply {
                                putExtra("subscriptionObject", subscriptionObject)
                                putExtra("skuAmount", skuAmount)
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        )
                    } catch (e: Exception) {
                        activity.logMessage(0, "Navigation", "exception, toBillingInfo: ${e.message}")
                    }
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * erefId is an Int and the rest are Strings; all nine values go to ViewAllCategory under
         * extra keys equal to their parameter names.
         */
        fun toCategoryList(
            context: Context,
            categoryId: String,
            erefId: Int = 0,
            categoryName: String,
            src: String,
            gType: String = "",
            gId: String = "",
            recomm: String = "",
            fData: String = "",
            parentViewType: String = ""
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(
                    1,
                    "Navigation",
                    "toCategoryList(categoryId: $categoryId, erefId: $erefId, categoryName: $categoryName, src: $src, gType:$gType,gId:$gId, recomm:$recomm, fData:$fData, parentViewType:$parentViewType" + "  )"
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, ViewAllCategory::class.java).apply {
                            putExtra("categoryId", categoryId); putExtra("erefId", erefId)
                            putExtra("categoryName", categoryName); putExtra("src", src)
                            putExtra("gType", gType); putExtra("gId", gId)
                            putExtra("recomm", recomm); putExtra("fData", fData)
                            putExtra("parentViewType", parentViewType); flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toCategoryList: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Web launcher for CloudGames. orientation has no default even though it follows a
         * defaulted parameter, so callers pass it by name or together with isFullScreen;
         * toCloudGamePlay passes it by name.
         */
        fun toCloudGame(
            context: Context,
            url: String,
            title: String,
            isFullScreen: Boolean = false,
            orientation: Int,
            jsInjection: String = "",
            gameID: String = ""
        ) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                // The entry log prints jsInjection in full on its own line.
                activity.logMessage(
                    1,
                    "Navigation",
                    "toCloudGame(url: $url, title: $title, isFullScreen: $isFullScreen, orientation: $orientation, jsInjection: \n$jsInjection)"
                )
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, CloudGames::class.java).apply {
                            putExtra("url", url)
                            putExtra("title", title)
                            putExtra("isFullScreen", isFullScreen)
                            putExtra("orientation", orientation)
                            // toCloudGamePlay fills jsInjection with its local-storage data;
                            // toWebPage2 and openUrl leave it "".
                            putExtra("jsInjection", jsInjection)
                            putExtra("gameID", gameID)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toCloudGames: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Opens HomeESP with no extras after the usual two checks.
         */
        fun toESportsActivity(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toESportsActivity")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) context.startActivity(
                        Intent(context, HomeESP::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toESportsActivity: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Like toRedeem, routes through DeeplinkLauncher with a JSON code instead of starting an
         * activity, but here the call sits inside a try, so its exceptions are logged.
         */
        fun toAppEconomyCrown(context: Context) {
            val activity = MiniAppManager
            if (activity.isOnline(context)) {
                activity.logMessage(1, "Navigation", "toAppEconomyCrown()")
                try {
                    if (activity.lastPlayedGame.isNotEmpty()) {
                        val item = JSONObject()
                        // The payload holds only the code string "1001"; no tab or other field is
                        // sent.
                        item.put("code", "1001")
                        DeeplinkLauncher.launchDeeplink(context, item)
                    }
                } catch (e: Exception) {
                    activity.logMessage(0, "Navigation", "exception, toAppEconomyCrown: ${e.message}")
                }
            } else {
                Toast.makeText(
                    context,
                    "Please check your internet connection\nand try again!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
