/*
 * Binds one arena tournament card in a RecyclerView from the adapter's item list. It sets the join
 * label and entry-fee counter, starts the countdown kept in MiniAppManager's companion, and wires
 * the click handlers. Taps on the content or thumbnail go through joinGame, which reads a stored
 * arena token from shared preferences. With no token it logs in using the stored cookie and passes
 * control to TournamentJoinCallback2; otherwise it calls adapter.handleItemSelection directly.
 * Taps on the join area record a click event in the adapter's repository and open the tournament
 * story screen. Every card reads and writes the same last-sync time and timer, since they live in
 * the companion object.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.IdRes
import app.ads.StringIds
import com.bumptech.glide.Glide
import java.util.Date
import app.util.MiniAppManager
import app.util.Navigator
import app.util.UtilApi
import com.bumptech.glide.request.RequestOptions

/**
 * View references are looked up once, when the holder is created. The adapter supplies items,
 * context, repository and selectionMap to bind and joinGame.
 */
class ArenaCardViewHolder (val adapter: MainItemAdapter4, itemView: View) : RecyclerView.ViewHolder(itemView) {

    val thumbnail: ImageView = itemView.findViewById(IdRes.a6)
    val cardView: CardView = itemView.findViewById(IdRes.h1)
    val titleText: TextView = itemView.findViewById(IdRes.xf)
    val dateText: TextView = itemView.findViewById(IdRes.ni)

    val contentLayout: LinearLayout = itemView.findViewById(IdRes.E)
    val joinLayout: LinearLayout = itemView.findViewById(IdRes.v9)

    val priceText: TextView = itemView.findViewById(IdRes.Mi)
    val joinText: TextView = itemView.findViewById(IdRes.O)
    val countText: TextView = itemView.findViewById(IdRes.U)
    val countIcon: ImageView = itemView.findViewById(IdRes.G)

    fun bind(i: Int) {
        // The cast throws ClassCastException if the entry at this position is not an
        // OptimizedDetailsItem.
        var item: OptimizedDetailsItem = adapter.items[i] as OptimizedDetailsItem

        contentLayout.setBackgroundColor(ContextCompat.getColor(adapter.context, ColorRes.r))

        // A zero fee shows a string-resource label and hides the count and its icon. Any other fee
        // shows "JOIN " next to the number; for example, a fee of 10 shows "JOIN " and "10".
        if(item.arenaJoiningFee == 0){
            joinText.text = adapter.context.getString(StringIds.b0)
            countText.visibility = View.GONE
            countIcon.visibility = View.GONE
        }else{
            joinText.text = "JOIN "
            countText.visibility = View.VISIBLE
            countText.text = item.arenaJoiningFee.toString()
            countIcon.visibility = View.VISIBLE
        }

        var utils = MiniAppManager.Companion
        // Zero means no sync time has been stored yet. The first card bound seeds it with its own
        // arenaTimestamp, and later cards keep that value.
        if(utils.getLastSyncTime() == 0L){
            utils.setLastSyncTime(item.arenaTimestamp)
        }
        // End and sync times are in seconds and are multiplied by 1000 to get milliseconds. For
        // example, end 1,000,100 and sync 1,000,000 leave 100,000 ms, which is the duration passed
        // to the countdown and the ticker.
        var eventTime = Date(item.arenaEndTime * 1000).time
        var currentTime = Date(utils.getLastSyncTime() * 1000).time
        // Only a card bound while no timer exists starts the countdown. The ticker below is
        // started on every bind, with a lambda tied to this holder and position.
        if(utils.getCountdownTimer() == null){
            utils.startCountdown((eventTime - currentTime))
        }
        utils.startTicker((Date(eventTime).time - Date(utils.getLastSyncTime() * 1000).time), TimerStateLambda(this, adapter, i))
        // Both listeners capture the position and item from this bind, so a rebind replaces them.
        contentLayout.setOnClickListener {
            joinGame(i, item)
        }
        thumbnail.setOnClickListener {
            joinGame(i, item)
        }
        joinLayout.setOnClickListener {
            // The second label is a string resource plus "_" and the 1-based position, so the card
            // at position 0 is reported with suffix "_1".
            adapter.repository.markClickEvent(
                adapter.context.getString(StringIds.a),
                adapter.context.getString(StringIds.c), adapter.context.getString(StringIds.c) + "_" + (i + 1),
                item.arenaTournamentId.toString(), item.arenaGameId.toString(),
                item.title,
                "", "")
            Navigator.toArenaTournamentStory(adapter.context, item.title, item.arenaTournamentId)
        }
        // The card colour is chosen per position by getColorResource.
        cardView.setCardBackgroundColor(ContextCompat.getColor(adapter.context, utils.getColorResource(i)))
        // The title view shows the crown prize pool number, not the item title.
        titleText.text =item.arenaCrownPrizePool.toString()

        // Glide loads the item image with rounded corners and colour n, then places it in the
        // thumbnail.
        GlideHelper.loadImageResource(RoundedCornersHelper.roundedCorners(
            4,
            RequestOptions()
        ), ColorRes.n,ImageLoadUtils.apply(80, RequestOptions(), Glide.with(
            adapter.context).load(item.image))
        ).into(thumbnail)
    }
    fun joinGame(i: Int, item: OptimizedDetailsItem){
        // A missing or non-Boolean entry in selectionMap counts as not selected.
        var isShown : Boolean = adapter.selectionMap[i] as? Boolean ?: false
        // When the card is already selected, a toast is shown, but the join path still runs below.
        if (isShown){
            Toast.makeText(adapter.context,adapter.context.getString(StringIds.d0), Toast.LENGTH_SHORT).show()
        }
        val utils = MiniAppManager.Companion
        // A missing token preference becomes an empty string, which selects the login branch.
        var token = (utils.getDataFromSP(
            adapter.context,
            utils.getArenaTokenKey(),
            MiniAppManager.PrefType.STRING
        ) ?: "").toString();

        if(token.isEmpty()) {
            var cookie = (utils.getDataFromSP(
                adapter.context,
                utils.getCookieKey(),
                MiniAppManager.PrefType.STRING
            ) ?: "").toString();
            // Logs in with the stored cookie, which may be empty. The callback receives the item,
            // position and selection flag so it can continue the join.
            UtilApi.arenaLogin(
            adapter.context,
            cookie,
            TournamentJoinCallback2(adapter, item, i, isShown)
        )
        }else{
            // With a token present, selection is handed straight to the adapter.
            adapter.handleItemSelection(item, i, isShown)
        }
    }
}
