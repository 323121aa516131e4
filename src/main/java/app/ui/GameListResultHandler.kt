/*
 * Handles the game picked in a GameListBottomSheet. When the sheet has a listener, it copies the
 * chosen TournamentGameItem's name, id and thumbnail into that UGT screen. It then clears the
 * screen's tournament state and starts loading the hosted tournament for the new game. The sheet
 * is dismissed whether or not a listener is set.
 */
package app.ui

import android.view.View
import app.ads.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import kotlin.jvm.internal.Lambda

class GameListResultHandler(val dialog: GameListBottomSheet) : Lambda<Any>(1),
    (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        // Any non-null argument that is not a TournamentGameItem makes this cast throw
        // ClassCastException; a listener that is not a UGT fails the same way below.
        val game = obj as TournamentGameItem
        val listener = dialog.listener
        if (listener != null) {
            val ugtActivity = listener as UGT
            ugtActivity.description = game.name
            ugtActivity.binding.gameNameText.setText(ugtActivity.description)
            // A null game id becomes 0 and is passed on to loadHostedTournament.
            ugtActivity.gameId = game.id ?: 0
            ugtActivity.binding.emptyGameView.visibility = View.GONE

            // Load game icon
            Glide.with(ugtActivity)
                .load(game.squareThumbnail)
                .centerCrop()
                .apply((RoundedCornersHelper.roundedCorners(4, RequestOptions()) as RequestOptions)
                    .error(ColorRes.placeholder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                .placeholder(ColorRes.placeholder)
                .into(ugtActivity.binding.gameIcon)

            // Reset state variables
            ugtActivity.winnersCount = 0
            ugtActivity.binding.winnersText.setText("-")
            ugtActivity.isCalled = false
            ugtActivity.isDataReady = false
            ugtActivity.isSettingsReady = false
            ugtActivity.isFreeEntry = true
            ugtActivity.showWinners = false
            ugtActivity.isSubmitObserved = false

            // The flags are cleared before updateCreateButton, so the button is drawn from the
            // reset state. The fetch comes last so that it uses the gameId set above.
            ugtActivity.updateCreateButton()

            // Start fetching
            ugtActivity.loadHostedTournament(ugtActivity.gameId)
        }
        dialog.dismiss()
        return Unit
    }
}
