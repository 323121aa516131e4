/*
 * Pages arena tournament cards in a ViewPager, one card per item up to maxItems. Each page shows
 * the item's image, fee, enrollment and prize. It also starts the shared countdown in
 * MiniAppManager.utils and registers a ticker that refreshes that page's views. Taps on the image
 * or the take-part area go through checkAndJoin, which logs in first when no arena token is
 * stored. joinGame then records a click event and asks UtilApi to join. The play area records a
 * click and opens the tournament story instead.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import app.ads.ColorRes
import app.ads.DrawableIds
import app.ads.IdRes
import app.ads.LayoutIds
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import java.util.Date

class GameCardPagerAdapter(
    private val maxItems: Int,
    val context: Context,
    private val items: ArrayList<OptimizedDetailsItem>,
) : PagerAdapter() {
    private val tracker = AppTracker.getInstance(context)
    /**
     * Playing flag kept per position and public so holders of this adapter can set it;
     * checkAndJoin treats a position with no entry as false.
     */
    val joinStates = mutableMapOf<Int, Boolean>()

    companion object {
        // Logs a play click whose label appends the 1-based position, so position 0 gives the
        // action text plus 1, then opens the tournament story for the item's title and tournament
        // id.
        private fun onPlayClick(
            adapter: GameCardPagerAdapter,
            position: Int,
            item: OptimizedDetailsItem,
            it: View,
        ) {
            adapter.tracker.markClickEvent(
                adapter.context.getString(StringIds.eventCategory),
                adapter.context.getString(StringIds.playEventAction),
                adapter.context.getString(StringIds.playEventAction) + (position + 1),
                "",
                item.arenaGameId.toString(),
                "",
                item.arenaTournamentId.toString(),
                item.actionType,
            )

            Navigator.Instance.toArenaTournamentStory(
                adapter.context,
                item.title,
                item.arenaTournamentId,
            )
        }

        // Image taps start the same join flow as the take-part area.
        private fun onCardClick(
            adapter: GameCardPagerAdapter,
            item: OptimizedDetailsItem,
            position: Int,
            it: View,
        ) {
            adapter.checkAndJoin(position, item)
        }

        private fun onLayoutClick(
            adapter: GameCardPagerAdapter,
            item: OptimizedDetailsItem,
            position: Int,
            it: View,
        ) {
            adapter.checkAndJoin(position, item)
        }
    }

    override fun destroyItem(
        collection: ViewGroup,
        position: Int,
        view: Any,
    ) {
        collection.removeView(view as View)
    }

    /**
     * At most maxItems pages are shown: 8 items with maxItems 5 give 5 pages, and 3 items give 3.
     */
    override fun getCount(): Int {
        val count = items.size.coerceAtMost(maxItems)
        return count
    }

    override fun instantiateItem(
        collection: ViewGroup,
        position: Int,
    ): Any {
        val inflater = LayoutInflater.from(context)

        // Inflated without attaching so the page is added exactly once, by addView below; the
        // returned layout is the key that isViewFromObject and destroyItem match against.
        val layout =
            inflater.inflate(
                LayoutIds.gameCardPage,
                collection,
                false,
            ) as ViewGroup

        val gameImage = layout.findViewById<ImageView>(IdRes.gameImage)
        val cardView = layout.findViewById<CardView>(IdRes.gameCard)
        val winnerPriceText = layout.findViewById<TextView>(IdRes.winnerPriceText)
        val playersText = layout.findViewById<TextView>(IdRes.playersText)
        val maxPlayersText = layout.findViewById<TextView>(IdRes.maxPlayersText)
        val timerTextView = layout.findViewById<TextView>(IdRes.timerText)
        val takePartLayout = layout.findViewById<LinearLayout>(IdRes.takePartLayout)
        val joinButton = layout.findViewById<TextView>(IdRes.joinText)
        val entryPriceText = layout.findViewById<TextView>(IdRes.entryPriceText)
        val coinImage = layout.findViewById<ImageView>(IdRes.coinImage)
        val playLayout = layout.findViewById<LinearLayout>(IdRes.playLayout)

        val item = items[position]

        cardView.setCardBackgroundColor(
            androidx.core.content.ContextCompat.getColor(
                context,
                MiniAppManager.utils.getColorResource(position),
            ),
        )

        takePartLayout.setBackgroundResource(DrawableIds.takePartBackground)

        // A zero fee shows the free-join text and hides the price; any other fee shows "JOIN "
        // with the amount and the coin icon.
        if (item.arenaJoiningFee == 0) {
            joinButton.text = context.getString(StringIds.freeJoinText)
            entryPriceText.visibility = View.GONE
        } else {
            joinButton.text = "JOIN "
            entryPriceText.visibility = View.VISIBLE
            entryPriceText.text = item.arenaJoiningFee.toString()
            coinImage.visibility = View.VISIBLE
        }

        // lastSyncTime is shared app-wide in seconds; the first page bound while it is unset seeds
        // it from its own item's timestamp, and later pages reuse that value.
        if (MiniAppManager.utils.lastSyncTime == 0L) {
            MiniAppManager.utils.lastSyncTime = item.arenaTimestamp
        }

        val timer: Long = MiniAppManager.utils.lastSyncTime
        val arenaEndTimeEpoch = item.arenaEndTime
        // Both times are epoch seconds turned into milliseconds; an end of 1,000 and a sync of 400
        // leave 600,000 ms.
        val arenaEndTimeEpochMillis = Date(arenaEndTimeEpoch * 1000).time
        val lastSyncTimeEpochMillis = Date(timer * 1000).time

        // Only the first page bound while countdownTimer is null starts the countdown; later pages
        // skip this.
        if (MiniAppManager.utils.countdownTimer == null) {
            MiniAppManager.utils.startCountdown(arenaEndTimeEpochMillis - lastSyncTimeEpochMillis)
        }

        // Each page still registers its own ticker with the same remaining time, handing
        // CountdownUpdater4 this page's views and position to refresh.
        MiniAppManager.utils.startTicker(
            arenaEndTimeEpochMillis -
                Date(MiniAppManager.utils.lastSyncTime * 1000).time,
            CountdownUpdater4(
                timerTextView,
                this,
                gameImage,
                takePartLayout,
                winnerPriceText,
                playersText,
                maxPlayersText,
                position,
            ),
        )

        playersText.text = MiniAppManager.utils.formatCompactNumber(item.arenaCurrentEnrollment)
        winnerPriceText.text = item.arenaCrownPrizePool.toString()

        // RGB_565 decoding stores two bytes per pixel instead of four, and these images skip the
        // memory cache; the placeholder colour also stands in when loading fails.
        Glide.with(context)
            .load(item.image)
            .format(DecodeFormat.PREFER_RGB_565)
            .centerCrop()
            .let {
                ImageLoadUtils.apply(
                    80,
                    RequestOptions(),
                    it,
                )
            }
            .apply(
                RoundedCornersHelper.roundedCorners(
                    2,
                    RequestOptions(),
                )
                    .error(ColorRes.imagePlaceholder)
                    .skipMemoryCache(true),
            ).placeholder(ColorRes.imagePlaceholder)
            .into(gameImage)

        // Image and take-part taps both lead to checkAndJoin, while the play area opens the story.
        gameImage.setOnClickListener {
            onCardClick(this, item, position, it)
        }

        takePartLayout.setOnClickListener {
            onLayoutClick(this, item, position, it)
        }

        playLayout.setOnClickListener {
            onPlayClick(this, position, item, it)
        }

        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning its key.
        collection.addView(layout)
        return layout
    }

    override fun isViewFromObject(
        view: View,
        obj: Any,
    ): Boolean = view === obj

    fun checkAndJoin(
        position: Int,
        item: OptimizedDetailsItem,
    ) {
        // The playing flag is read before any login, so the value used is the one at tap time.
        val isPlaying = joinStates[position] ?: false

        // A missing or null stored token becomes an empty string, which selects the login branch.
        val authToken: String =
            (
                MiniAppManager.utils.getDataFromSP(
                    context,
                    MiniAppManager.utils.arenaTokenKey,
                    MiniAppManager.PrefType.STRING,
                )
            )?.toString().orEmpty()

        // With no stored arena token, the cookie is sent to the arena login. A failed login counts
        // as not joined, and the game is then not launched.
        if (authToken.isEmpty()) {
            val cookie: String =
                (
                    MiniAppManager.utils.getDataFromSP(
                        context,
                        MiniAppManager.utils.cookieKey,
                        MiniAppManager.PrefType.STRING,
                    )
                )?.toString().orEmpty()

            UtilApi.Instance.arenaLogin(
                context,
                cookie,
                fun(isJoined: Boolean, token: String) {
                    if (isJoined) {
                        joinGame(item, position, isPlaying)
                    }
                },
            )
        } else {
            joinGame(item, position, isPlaying)
        }
    }

    fun joinGame(
        item: OptimizedDetailsItem,
        position: Int,
        isPlaying: Boolean,
    ) {
        // A playing page only adds a toast; tracking and the join request still follow.
        if (isPlaying) {
            Toast.makeText(
                context,
                context.getString(StringIds.playingToastText),
                Toast.LENGTH_SHORT,
            ).show()
        }

        // This join event is labelled with item.id, while the play event uses the tournament id;
        // both append the 1-based position.
        tracker.markClickEvent(
            context.getString(StringIds.eventCategory),
            context.getString(StringIds.joinEventAction),
            context.getString(StringIds.joinEventAction) + (position + 1),
            "",
            item.arenaGameId.toString(),
            "",
            item.id.toString(),
            item.actionType,
        )

        UtilApi.Instance.joinTournament(
            context,
            item.arenaTournamentId.toString(),
            item.clickUrl,
            item.orientation,
            item.arenaGameName,
            item.image,
            item.arenaGameId.toString(),
            item.arenaRewards,
            item.arenaJoiningFee,
            item.actionType,
        )
    }

    /**
     * Each page takes 85% of the pager width, so part of the next card stays visible.
     */
    override fun getPageWidth(position: Int): Float = 0.85f
}
