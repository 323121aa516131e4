/*
 * Binds one tournament card in a RecyclerView driven by TournamentStoryAdapter: bind(position)
 * reads the row's item from adapter.items and fills the thumbnail, title, enrollment count, first
 * prize and join button. It also builds a JSON array of reward tiers, which the join button later
 * passes to the game screen or the join flow. Countdown state lives in MiniAppManager.utils and is
 * shared by every row. The bonus and top-three cards read adapter.pendingRequest rather than the
 * row's item. The join, leaderboard and invite listeners are reset on every bind and capture that
 * bind's item, rewards and joiningFee.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.StringIds
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.sql.Date
import com.bumptech.glide.request.RequestOptions

class TournamentViewHolder4(
    val adapter: TournamentStoryAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once when the holder is created and reused on every later bind, so bind
     * must set or reset each one it changes.
     */
    val image: ImageView = itemView.findViewById(IdRes.tournamentImage)
    val title: TextView = itemView.findViewById(IdRes.tournamentTitle)
    val playersText: TextView = itemView.findViewById(IdRes.playersText)
    val prizeText: TextView = itemView.findViewById(IdRes.prizeText)

    val timeText: TextView = itemView.findViewById(IdRes.timeText)

    val joinButton: Button = itemView.findViewById(IdRes.joinButton)


    val inviteButton: TextView = itemView.findViewById(IdRes.inviteButton)

    val leaderList: RecyclerView = itemView.findViewById(IdRes.leaderList)

    val bonusCard: CardView = itemView.findViewById(IdRes.bonusCard)
    val leaderCard: CardView = itemView.findViewById(IdRes.leaderCard)


    val rankLabel: TextView = itemView.findViewById(IdRes.rankLabel)

    val firstLeader: ConstraintLayout = itemView.findViewById(IdRes.firstLeader)
    val secondLeader: ConstraintLayout = itemView.findViewById(IdRes.secondLeader)
    val thirdLeader: ConstraintLayout = itemView.findViewById(IdRes.thirdLeader)



    /**
     * One tracker per holder, fetched with the adapter's context; the three click handlers use it
     * to log their events.
     */
    val tracker = AppTracker.get(adapter.context)

    fun bind(position: Int)
    {
        val item = adapter.items?.get(position)

        // A mutable box rather than a plain local, so that CountdownTickListener can flip it and
        // the join click lambda sees the new value; each bind resets it to false.
        val mIsRed = Ref.BooleanRef();
        mIsRed.element = false;
        // Resets visibility on every bind, since a recycled holder may come back with the button
        // hidden from an earlier row.
        joinButton.visibility = View.VISIBLE



        // Each reward tier becomes one object with rankStart, rankEnd, type and value. For
        // example, ranks 1 to 3 paying 50 Crowns give
        // {"rankStart":1,"rankEnd":3,"type":"Crowns","value":50}.
        val rewards = JSONArray()
        try {
            if (item?.prizeDistributionTemplates != null && item.prizeDistributionTemplates?.rewards?.isNotEmpty() == true) {
                for (i in item.prizeDistributionTemplates?.rewards!!) {
                    var object1 =JSONObject()
                    object1.put("rankStart", i?.rankStart)
                    object1.put("rankEnd", i?.rankEnd)
                    // Only the first staticReward entry is read. A tier without static rewards
                    // still adds an object holding just the rank bounds, and null values leave
                    // their keys out, since org.json removes a mapping when put is given null.
                    if (i?.staticReward?.isNotEmpty() == true) {
                        object1.put("type", i!!.staticReward!!.get(0)?.currencyType)
                        // Coupon rewards take their value from the metadata description and also
                        // carry the sponsorer; every other currency stores its numeric value.
                        if(i!!.staticReward!!.get(0)?.currencyType=="CouponCDS")
                        {
                            object1.put("value", i!!.staticReward!!.get(0)!!.currencyMetadata?.description)
                            object1.put("sponsorer", i!!.staticReward!!.get(0)!!.currencyMetadata?.sponsorer)

                        }
                        else
                        {
                            object1.put("value",i!!.staticReward!!.get(0)?.value)
                        }


                    }
                    rewards.put(object1);
                }

            }
        } catch (ex: Exception) {
            // Any exception ends the loop, so the array keeps only the tiers built before the
            // failure.
            MiniAppManager.utils.logMessage(1, adapter.tag, "exception onBind: ${ex.message}")
        }

        // Stays 0 when there is no joining fee, which selects the plain join text and is passed on
        // to the join flow.
        var joiningFee = 0




        try {
            if (item?.prizeDistributionTemplates?.joiningFee != null && item?.prizeDistributionTemplates?.joiningFee!!.isNotEmpty()) {
                // Only Crowns entries count. If none match, get(0) throws, and the catch below
                // leaves joiningFee at 0.
                var currencys =  item?.prizeDistributionTemplates?.joiningFee?.filter {
                    it?.currencyType=="Crowns"
                }
                 joiningFee = currencys?.get(0)?.value ?: 0
            }
        }
        catch (ex:Exception)
        {
            MiniAppManager.utils.logMessage(1, adapter.tag, "exception joiningFee: ${ex.message}")
        }


        // An enrolled player sees the play label on the joined colour; otherwise the label shows
        // the joining fee whenever it is non-zero.
        if (item?.enrolled == true) {
            joinButton.setBackgroundColor(ContextCompat.getColor(adapter.context, ColorRes.joinedButton));
            joinButton.text = adapter.context.getString(StringIds.playNow);
        } else {
            joinButton.setBackgroundColor(ContextCompat.getColor(adapter.context, ColorRes.joinButton));
            val _text = if(joiningFee==0) adapter.context.getString(StringIds.joinNow) else "Join with \uD83D\uDC51 $joiningFee"
            joinButton.text = _text;
        }

        // The sync time is seeded only once, from the first bound item's timestamp, and is then
        // shared by all rows, so later items' timestamps are ignored.
        if (MiniAppManager.utils.lastSyncTime == 0L) {
            MiniAppManager.utils.lastSyncTime = (item?.timestamp ?: 0).toLong()
        }

        val currentTimeSeconds = MiniAppManager.utils.lastSyncTime
        val endTimeSeconds = item?.endTime
        // Times arrive in seconds; Date(ms).time hands back the same milliseconds. For example,
        // endTime 1000 and lastSyncTime 700 give a countdown of 300000 ms.
        val endTimeMillis: Long = Date((endTimeSeconds ?: 0) * 1000L).time
        val currentTimeMillis: Long = Date(currentTimeSeconds * 1000L).time

        // Only the first bind starts the shared countdown; every bind still registers its own
        // ticker below, with a listener bound to this holder and its mIsRed.
        if (MiniAppManager.utils.countdownTimer == null) {
            MiniAppManager.utils.startCountdown(endTimeMillis - currentTimeMillis)
        }

        // Start countdown
        MiniAppManager.utils.startTicker(
            endTimeMillis - Date(MiniAppManager.utils.lastSyncTime * 1000L).time,
            CountdownTickListener(mIsRed, this, adapter)
        )

        // The placeholder colour is shown while the thumbnail loads.
        Glide.with(adapter.context)
            .load(item?.landscapeThumbnail)
            .placeholder(ColorRes.imagePlaceholder)
            .into(image)
        // Title + players + prizes
        title.text = item?.title

        // Enrollment is formatted in compact form, and a null count shows as 0.
        playersText.text = MiniAppManager.utils.formatCompactNumber(item?.currentEnrollment ?: 0)
        // Only the first pool entry is shown, or 0 when the pool is null or empty.
        val firstPrize = item?.crownPrizePool?.firstOrNull()?.value ?: 0
        prizeText.text = firstPrize.toString()


        // The prize breakdown comes from the adapter-wide pendingRequest, so every row shows the
        // same list and the card is hidden when it has no reward tiers.
        if (adapter.pendingRequest != null && adapter.pendingRequest!!.prizeDistributionTemplates?.rewards?.isNotEmpty()==true) {
           val list =  adapter.pendingRequest!!.prizeDistributionTemplates?.rewards
            bonusCard.visibility = View.VISIBLE
            leaderList.adapter = TournamentAdapter3(adapter.context, list)
            // Clears old listeners before adding one, so rebinding a recycled holder does not
            // stack scroll listeners.
            leaderList.clearOnScrollListeners()
            leaderList.addOnScrollListener(PrizeBreakdownScrollListener(adapter))

        } else  {
            bonusCard.visibility = View.GONE
        }


        // rank label
        if ((item?.currentEnrollment ?: 0) > 3) {
            // More than three players means ranks beyond the top three exist. INVISIBLE keeps the
            // label's space in the layout so the card does not shift.
            rankLabel.visibility = View.VISIBLE
        } else {
            rankLabel.visibility = View.INVISIBLE
        }


        // ---- top3 leaderboard ----
        if (adapter.pendingRequest != null && adapter.pendingRequest!!.topper?.isNotEmpty()==true) {
            // Toppers also come from pendingRequest, not from this row's item.
            leaderCard.visibility = View.VISIBLE
            var index = 0

            // index picks the slot: the first three toppers fill the first, second and third
            // views, and the when ignores any later ones.
            for (topper in adapter.pendingRequest?.topper!!) {
                val name = topper?.name ?: ""
                val profilePic = topper?.profilePic ?: ""
                // The picture URL gets an AkaToken query parameter holding currentGameName; with
                // no picture the URL stays empty.
                val url = if (profilePic.isNotEmpty()) profilePic + "?AkaToken=" + MiniAppManager.utils.currentGameName else ""

                try {
                    when (index) {
                        0 -> {
                            firstLeader.visibility = View.VISIBLE
                            itemView.findViewById<TextView>(IdRes.firstLeaderName).text = name
                            // A failed load shows the default user image. Memory caching is
                            // skipped while disk caching keeps every variant, and lock() freezes
                            // these options.
                            Glide.with(adapter.context).load(url)
                                .error("https://media.example/mc/sp/miniapp/default_user.png")
                                .centerCrop()
                                .apply(
                                    RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .lock()
                                )
                                .into(itemView.findViewById<ImageView>(IdRes.firstLeaderImage))
                        }
                        1 -> {
                            secondLeader.visibility = View.VISIBLE
                            itemView.findViewById<TextView>(IdRes.secondLeaderName).text = name
                            Glide.with(adapter.context).load(url)
                                .centerCrop()
                                .error("https://media.example/mc/sp/miniapp/default_user.png")
                                .apply(
                                    RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .lock()
                                )
                                .into(itemView.findViewById<ImageView>(IdRes.secondLeaderImage))
                        }
                        2 -> {
                            thirdLeader.visibility = View.VISIBLE
                            itemView.findViewById<TextView>(IdRes.thirdLeaderName).text = name
                            Glide.with(adapter.context).load(url)
                                .centerCrop()
                                .error("https://media.example/mc/sp/miniapp/default_user.png")
                                .apply(
                                    RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .lock()
                                )
                                .into(itemView.findViewById<ImageView>(IdRes.thirdLeaderImage))
                        }
                    }
                } catch (ex: Exception) {
                    // A failure for one topper is logged, and the loop goes on to the next slot.
                    MiniAppManager.utils.logMessage(
                        1,
                        adapter.tag,
                        "exception tournament leader: ${ex.message}"
                    )
                }

                index++
            }
        } else {
            leaderCard.visibility = View.GONE
        }

        // Join button
        joinButton.setOnClickListener {
            // mIsRed is set for the last five minutes too, while the tournament still takes
            // players, so the toast is only a notice and the play or join branch below still
            // runs. At zero the countdown disables this button (TimerTextLambda).
            if (mIsRed.element) {
                Toast.makeText(
                    adapter.context,
                    adapter.context.getString(StringIds.tournamentClosed),
                    Toast.LENGTH_SHORT
                ).show()
            }



            // Enrolled players go straight to the game, with the reward array passed as its JSON
            // string; a null playUrl, game name or thumbnail is sent as an empty string.
            if (item?.enrolled == true) {
                tracker.markClickEvent(
                    adapter.context.getString(StringIds.eventCategory),
                    adapter.context.getString(StringIds.eventPlay),
                    "",
                    "",
                    "" + item?.gameId,
                    "",
                    "" + item?.tournamentId,
                    ""
                )

                Navigator.helper.toGamePlayArena(
                    adapter.context,
                    "${item?.tournamentId}",
                    "${item?.gameId}",
                    item?.playUrl.isNullOrEmpty().let { if (it) "" else item?.playUrl!!},
                    item?.orientation?:0,
                    title = item?.gameName.isNullOrEmpty().let { if (it) "" else item?.gameName!!},
                    imageUrl = item?.landscapeThumbnail.isNullOrEmpty().let { if (it) "" else item?.landscapeThumbnail!!},
                    rewardArray = "$rewards"
                )
            } else {

                // A stored arena token shows whether the player is already signed in to the arena.
                val token = MiniAppManager.utils.getDataFromSP(
                    adapter.context,
                    MiniAppManager.utils.arenaTokenKey,
                    MiniAppManager.PrefType.STRING
                ) ?: ""

                // With no token, the stored cookie is validated first, and JoinTournamentCallback4
                // receives this item, the rewards and the fee so it can continue the join
                // afterwards.
                if (token.toString().isEmpty()) {
                    // login first
                    val cookie = MiniAppManager.utils.getDataFromSP(
                        adapter.context,
                        MiniAppManager.utils.cookieKey,
                        MiniAppManager.PrefType.STRING
                    ) ?: ""

                    UtilApi.Instance.validate(adapter.context,
                        cookie.toString(),
                        JoinTournamentCallback4(adapter, this, item!!, rewards,
                            joiningFee
                        ) )
                } else {
                    // A signed-in player joins through the adapter's companion helper with the
                    // same item, rewards and fee.
                    TournamentStoryAdapter.Companion.trackItemClick(adapter,tracker, item, rewards,
                        joiningFee)
                }
            }
        }

        // Full leaderboard
        rankLabel.setOnClickListener {
            tracker.markClickEvent(
                adapter.context.getString(StringIds.eventCategory),
                adapter.context.getString(StringIds.eventLeaderboard),
                "",
                "",
                "" + item?.gameId,
                "",
                "" + item?.tournamentId,
                ""
            )
            // Opens the full leaderboard for this tournament only.
            Navigator.helper.toArenaFullLeaderboard(adapter.context, "${item?.tournamentId}")
        }

        // Invite
        inviteButton.setOnClickListener {
            tracker.markClickEvent(
                adapter.context.getString(StringIds.eventCategory),
                adapter.context.getString(StringIds.eventInvite),
                "",
                "",
                "" + item?.gameId,
                "",
                "" + item?.tournamentId,
                ""
            )

            // The game name is URL-encoded as UTF-8 so it can sit as a query value; the message
            // text itself uses the raw name.
            val name = URLEncoder.encode(item?.gameName.toString(), "utf-8")
            // The share link is built from shareUrl followed by fixed query parameters and this
            // tournament's id.
            val text =
                "Hey! I am playing the " + item?.gameName + " Tournament on PlayZone. Click the link to join me now: " + MiniAppManager.utils.shareUrl + "aId=7000&id=" + item?.tournamentId.toString() + "&gameName=" + "$name"

            MiniAppManager.utils.logMessage(3, adapter.tag, "invite message: ${text}")

            // The same text serves as subject and body, so apps that read only one of them still
            // get the whole message.
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, text)
                putExtra(Intent.EXTRA_TEXT, text)
            }

            // The chooser title is also the message text, and startActivity is called on the
            // adapter's context.
            adapter.context.startActivity(
                Intent.createChooser(shareIntent, text)
            )
        }
    }
}
