/*
 * Binds one arena game from the adapter's items into a grid cell and wires its clicks. Binding
 * seeds a shared last-sync time and starts one shared countdown if none exists. It also starts a
 * ticker whose CountdownCallback writes back into this holder and into the adapter's selections at
 * the same index. joinRoom reads that selection. If no currency preference is stored it fetches
 * with the saved JWT first; otherwise it goes straight to the adapter's click tracking.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.DrawableIds
import app.ads.IdRes
import app.ads.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi

class ListItemViewHolder(val adapter: GridItemAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val avatar: ImageView = itemView.findViewById(IdRes.avatar)
    val nameText: TextView = itemView.findViewById(IdRes.nameText)
    val scoreText: TextView = itemView.findViewById(IdRes.scoreText)
    val rankText: TextView = itemView.findViewById(IdRes.rankText)
    val infoLayout: LinearLayout = itemView.findViewById(IdRes.infoLayout)
    val cardText: TextView = itemView.findViewById(IdRes.cardText)
    val cardLayout: LinearLayout = itemView.findViewById(IdRes.cardLayout)
    val joinIcon: ImageView = itemView.findViewById(IdRes.joinIcon)
    val subText: TextView = itemView.findViewById(IdRes.subText)
    val joinCount: TextView = itemView.findViewById(IdRes.joinCount)



fun bind(index: Int){
    val game = adapter.items[index]
    nameText.text = game.arenaCrownPrizePool.toString()
    scoreText.setText(MiniAppManager.utils.formatCompactNumber(game.arenaCurrentEnrollment))
    // The last sync time is set only while it is still 0, from this game's timestamp. Later binds
    // reuse it, so their countdowns share that sync point.
    if (MiniAppManager.utils.getLastSyncTime() == 0L) {
        MiniAppManager.utils.setLastSyncTime(game.arenaTimestamp)
    }
    val syncTime = MiniAppManager.utils.getLastSyncTime()
    // End and sync times are seconds scaled to milliseconds; wrapping them in Date returns the
    // same millisecond value. For example, end 1000 and sync 400 give 600000 ms left.
    val finishTime = (Date(game.arenaEndTime * 1000).time)

    val lastSyncTime = (Date(syncTime * 1000).time)
    // Only a bind that finds no countdown timer starts one. The ticker on the next line, however,
    // starts on every bind.
    if (MiniAppManager.utils.getCountdownTimer() == null) {
        MiniAppManager.utils.startCountdown(finishTime - lastSyncTime)
    }
    MiniAppManager.utils.startTicker(finishTime - Date(MiniAppManager.utils.getLastSyncTime() * 1000).time, CountdownCallback(this, adapter, index))

    Glide.with(adapter.context)
        .load(game.image)
        .format(DecodeFormat.PREFER_RGB_565)
        .centerCrop()
        .let { ImageLoadUtils.applyRequestOption(80, RequestOptions(), it) }
        .apply(
            RoundedCornersHelper.roundedCorners(2, RequestOptions())
                .error(ColorRes.imageBackground)
                .skipMemoryCache(true)
        )
        .placeholder(ColorRes.imageBackground)
        .into(avatar)

    cardLayout.setBackgroundResource(DrawableIds.cardBackground)

    // A fee of 0 shows the free label and hides the fee count and icon. Any other fee shows its
    // number after the JOIN text.
    if (game.arenaJoiningFee == 0) {
        subText.text = adapter.context.getString(StringIds.free)
        joinCount.visibility = View.GONE
        joinIcon.visibility = View.GONE
    } else {
        subText.text = "JOIN "
        joinCount.visibility = View.VISIBLE
        joinCount.text = game.arenaJoiningFee.toString()
        joinIcon.visibility = View.VISIBLE
    }

    infoLayout.setOnClickListener {
        // The position sent is one-based, so index 0 is sent as "1".
        adapter.tracker.markClickEvent(
            adapter.context.getString(StringIds.category),
            adapter.context.getString(StringIds.action),
            (index + 1).toString(),
            "",
            game.id.toString(),
            "",
            game.arenaGameName.toString(),
            game.gamePlatform
        )

        Navigator.Instance.toArenaTournamentStory(
            adapter.context, game.title, game.arenaTournamentId
        )
    }

    // The card and the avatar both start a join. The info area opens the tournament story instead.
    cardLayout.setOnClickListener {
        joinRoom(index, game)
    }

    avatar.setOnClickListener {
        joinRoom(index, game)
    }
}

    fun joinRoom(index: Int, game: OptimizedDetailsItem) {
        // A missing selection counts as not selected. CountdownCallback sets the value from its
        // finish flag.
        val isSelected = (adapter.selections[index] ?: false) as Boolean
        // When selected, the toast shows but the join flow below still runs.
        if (isSelected) {
            Toast.makeText(
                adapter.context,
                adapter.context.getString(StringIds.joinedMessage),
                Toast.LENGTH_SHORT
            ).show()
        }
        val currencyKey = MiniAppManager.utils.getCurrencyTypeKey()
        val currencyPref = MiniAppManager.utils.getDataFromSP(
            adapter.context,
            currencyKey,
            MiniAppManager.PrefType.STRING
        ) ?: ""
        // The stored value is turned into text first. A null read and a stored empty value
        // therefore both take the fetch branch.
        if (currencyPref.toString().isEmpty()) {
            val tokenKey = MiniAppManager.utils.getLocalJwtTokenKey()
            val token = (MiniAppManager.utils.getDataFromSP(
                adapter.context,
                tokenKey,
                MiniAppManager.PrefType.STRING
            ) ?: "").toString()
            UtilApi.Instance.fetch(
                adapter.context,
                token,
                TournamentJoinCallback(adapter, game, index, isSelected)
            )
        } else {
            adapter.trackItemClick(game, index, isSelected)
        }
    }

}
