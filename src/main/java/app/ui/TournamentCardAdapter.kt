/*
 * Pager adapter that turns each arena item of one response into a tournament card, filling status,
 * fee, player count, crowns and image, starting a countdown ticker and wiring taps to join, play
 * or share. Taps go through joinTournament, which opens the game directly for enrolled items and
 * otherwise reaches joinDirect, after an enrollment check when no arena token is stored. Countdown
 * timing shares lastSyncTime and countdownTimer on MiniAppManager.utils across all cards, so the
 * first card bound seeds them.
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
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.ads.ColorRes
import app.ads.DrawableIds
import app.ads.IdRes
import app.ads.LayoutIds
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.util.Date

class TournamentCardAdapter(context: Context, mainObject: ArenaMainResponseItem) :
    PagerAdapter() {

    val context: Context
    val mainObject: ArenaMainResponseItem
    /**
     * Obtained once per adapter from the given context; records join, play and share clicks.
     */
    private val tracker: AppTracker = AppTracker.getInstance(context)
    /**
     * Read by joinTournament, keyed by the item id as a string; a missing key counts as not
     * joining.
     */
    val tournamentJoinStatusList = mutableMapOf<String, Boolean>()

    override fun getCount(): Int {
        return mainObject.arenaItems.size
    }

    /**
     * instantiateItem returns the inflated card itself as the page key, so an identity comparison
     * is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Not attached on inflate; the card is added to the collection explicitly before
        // returning.
        val layout = inflater.inflate(LayoutIds.tournamentCardItem, collection, false) as ViewGroup


        val imageView = layout.findViewById<ImageView>(IdRes.tournamentImage)
        val mCardView = layout.findViewById<CardView>(IdRes.tournamentCard)
        val mPoints = layout.findViewById<TextView>(IdRes.pointsText)
        val participants = layout.findViewById<TextView>(IdRes.participantsText)
        val mWin = layout.findViewById<TextView>(IdRes.winText)
        val mTime = layout.findViewById<TextView>(IdRes.timeText)
        val mStatus = layout.findViewById<LinearLayout>(IdRes.statusLayout)
        val statusText = layout.findViewById<TextView>(IdRes.statusText)
        val coinText = layout.findViewById<TextView>(IdRes.coinText)
        val coinImage = layout.findViewById<ImageView>(IdRes.coinImage)
        val mShare = layout.findViewById<LinearLayout>(IdRes.shareLayout)


        val item = mainObject.arenaItems[position]

        mCardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                MiniAppManager.utils.getColorResource(position)
            )
        )


        mWin.contentDescription = "Win ${item.crowns}"


        // Enrolled items show the play label; others show a join label whose form depends on the
        // fee.
        if (item.enrolled) {
            mStatus.setBackgroundResource(DrawableIds.enrolledStatusBackground)
            statusText.text = context.getString(StringIds.playStatus)
        } else {
            mStatus.setBackgroundResource(DrawableIds.joinStatusBackground)
            //setup view based on joining fee
            if (item.joiningFee == 0) {
                statusText.text = context.getString(StringIds.joinFreeStatus)
                coinText.visibility = View.GONE
            } else {

                statusText.text = "JOIN "
                coinText.visibility = View.VISIBLE
                coinText.text = item.joiningFee.toString()
                coinImage.visibility = View.VISIBLE
            }

        }
        mStatus.contentDescription = coinText.text


        // A zero lastSyncTime means unset; the first card bound seeds it with its item's timeStamp
        // and later cards reuse that value.
        if(MiniAppManager.utils.lastSyncTime == 0L){
            MiniAppManager.utils.lastSyncTime = item.timeStamp
        }
        // end_time and lastSyncTime are in seconds and become milliseconds; for end_time 1,000,100
        // and lastSyncTime 1,000,000 the remaining time is 100,000 ms.
        val endTime = Date(item.end_time * 1000).time
        val currentTime = Date(MiniAppManager.utils.lastSyncTime * 1000).time

        // Only one shared countdown is started, using the remaining time of the first card that
        // finds none running.
        if(MiniAppManager.utils.countdownTimer == null){
            MiniAppManager.utils.startCountdown((endTime - currentTime))
        }
        val millisUntilFinished =
                (endTime - Date(MiniAppManager.utils.lastSyncTime * 1000).time)
        val utils = MiniAppManager.utils
        // Each card gets its own ticker whose updater holds the card's views, this adapter and the
        // item, so the time text and related views change as it ticks.
        utils.startTicker(millisUntilFinished,
            CountdownTextUpdater(
                mTime,
                this,
                imageView,
                mStatus,
                mPoints,
                participants,
                mWin,
                item
            )
        )


        // Reads the time text at bind time, so the description carries whatever the ticker has
        // written so far.
        mShare.contentDescription = "Starting in ${mTime.text}"

        participants.text = MiniAppManager.utils.formatCompactNumber(item.playersCnt)
        participants.contentDescription =
            "${MiniAppManager.utils.formatCompactNumber(item.playersCnt)} Participants"
        mPoints.text = item.crowns.toString()


        // RGB_565 decoding uses two bytes per pixel; images skip the memory cache but are kept on
        // disk, with the placeholder colour shown while loading and on error.
        Glide.with(context).load(item.image).format(DecodeFormat.PREFER_RGB_565).centerCrop().let {
             ImageLoadUtils.applyRequestOption(80, RequestOptions(), it)
        }.apply(RoundedCornersHelper.roundedCorners(2, RequestOptions()).error(ColorRes.imagePlaceholder).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL))
            .placeholder(ColorRes.imagePlaceholder).into(imageView)

        imageView.contentDescription = item.gameName


        // Tapping the image and tapping the status button both take the same join or play path.
        imageView.setOnClickListener {


            joinTournament(item, position)
        }
        mStatus.setOnClickListener {


            joinTournament(item, position)
        }


        // Share Click
        mShare.setOnClickListener {
            onShareClick(position, item,it)
        }
        collection.addView(layout)
        // The returned view is the page key later handed to isViewFromObject and destroyItem.
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    init {
        this.context = context
        this.mainObject = mainObject
    }



    /**
     * Records a share click with the 1-based card position, game id and tournament id, then opens
     * the story screen for that tournament.
     */
    private fun onShareClick(position: Int, item: ArenaItems, it: View?) {

        tracker.markClickEvent(
            context.getString(StringIds.arenaCategory),
            context.getString(StringIds.shareClick),
            (position + 1).toString(),
            "",
            "${item.gameId}",
            "",
            "${item.id}",
            ""
        )

        Navigator.helper.toArenaTournamentStory(
            context,
            item.gameName,
            item.id
        )


    }


    fun joinDirect(item: ArenaItems, position: Int, doubleClickCheck: Boolean) {

        // The toast only warns; the click is still recorded and the join request still goes out.
        if (doubleClickCheck == true) {
            Toast.makeText(context, context.getString(StringIds.alreadyJoining), Toast.LENGTH_SHORT).show()
        }

        //tag click event


        tracker.markClickEvent(
            context.getString(StringIds.arenaCategory),
            context.getString(StringIds.joinClick),
            (position + 1).toString(),
            "",
            "${item.gameId}",
            "",
            "${item.id}",
            ""
        )



        // Hands every field the join needs, including fee, rewards and action type, to the shared
        // join call.
        UtilApi.Instance.joinTournamentDirect(context,
            item.id.toString(),
            item.clickUrl,
            item.orientation,
            item.gameName,
            item.image,
            item.gameId.toString(),
            item.tournamentRewards,
            item.joiningFee,
            item.actionType
        )

    }



    /**
     * Each page takes 85% of the pager width, leaving part of the next card visible.
     */
    override fun getPageWidth(position: Int): Float {
        return 0.85f
    }

    fun joinTournament(item: ArenaItems, position: Int) {
        // A null map value and false both give false, since only true matches.
        val doubleClickCheck = tournamentJoinStatusList[item.id.toString()] == true


        if (!item.enrolled) {
            // Without an arena token, enroll with the cookie before joining
            var accessToken = MiniAppManager.utils.getDataFromSP(
                context,
                MiniAppManager.utils.arenaTokenKey,
                MiniAppManager.PrefType.STRING
            )
            // An empty stored token is treated like a missing one; the cookie, or an empty string
            // when none is stored, goes to checkAndJoin, whose enrollUser callback then runs
            // joinDirect.
            if (accessToken == null || accessToken.toString().isEmpty()) {
                accessToken = MiniAppManager.utils.getDataFromSP(
                    context,
                    MiniAppManager.utils.cookieKey,
                    MiniAppManager.PrefType.STRING
                )
                UtilApi.Instance.checkAndJoin(
                    context,
                    (accessToken ?: "").toString(),
                    object : CheckAndEnroll2 {
                        override fun enrollUser() {
                            joinDirect(item, position, doubleClickCheck)
                        }

                    })

            } else {
                joinDirect(item, position, doubleClickCheck)
            }


        } else {

            // Already enrolled: open the game play arena


            if (doubleClickCheck == true) {
                Toast.makeText(context, context.getString(StringIds.alreadyJoining), Toast.LENGTH_SHORT).show()
            }

            // Enrolled items are recorded as play clicks rather than join clicks, then open the
            // game arena directly with the item's link, orientation and rewards.
            tracker.markClickEvent(
                context.getString(StringIds.arenaCategory),
                context.getString(StringIds.playClick),
                (position + 1).toString(),
                "",
                "${item.gameId}",
                "",
                "${item.id}",
                ""
            )


            Navigator.helper.toGamePlayArena(
                context,
                item.id.toString(),
                item.gameId.toString(),
                item.clickUrl,
                item.orientation,
                false,
                item.gameName,
                item.image,
                false,
                null,
                null,null, null, item.tournamentRewards, null, item.actionType
            )
        }
    }
}
