/*
 * Stores a winners count on the UGT, with null becoming 0, shows the winners, and refreshes its
 * create button.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.arena.ugt.UGT

class UgtScoreCallback(val ugt: UGT) : Function1<Int?, Unit> {
    override fun invoke(winners: Int?) {
        ugt.winnersCount = winners ?: 0
        ugt.showWinners = true
        ugt.updateCreateButton()
    }
}
