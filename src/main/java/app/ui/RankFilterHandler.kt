/*
 * Applies a chosen level to a UGT screen; a null level changes nothing. The level becomes
 * maxParticipants and teamSize, the winners are reset, the level picker is swapped for the content
 * layout, and the adapter is refilled.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import kotlin.jvm.internal.Lambda

class RankFilterHandler(
    private val tournament: UGT,
    private val adapter: RankAdapter
) : Lambda<Unit>(1), Function1<Int?, Unit> {

    override fun invoke(level: Int?) {
        if (level != null) {
            with(tournament) {
                maxParticipants = level
                isDataReady = true
                teamSize = this.maxParticipants
                winnersCount = 0; showWinners = false
                binding.selectLevelLayout.setVisibility(View.GONE); binding.levelContentLayout.setVisibility(View.VISIBLE)
                updateCreateButton()
                selectedPlayers?.let { players ->
                    adapter.items = ArrayList(players.filter { it < maxParticipants })
                    adapter.selectedPosition = -1
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
