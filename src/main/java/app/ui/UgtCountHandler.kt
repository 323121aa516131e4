/*
 * Applies a count to the UGT screen. Null leaves the fee state unchanged, 0 makes entry free with
 * a fixed "10" label, and any other count shows the fee icon and charges that count. In every case
 * the handler then marks host data loaded and refreshes the create button.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT

internal class UgtCountHandler(val game: UGT) : kotlin.jvm.functions.Function1<Int?, Unit> {
	override fun invoke(p1: Int?): Unit {
		val count = p1
		if (count != null) {
			if (count == 0) {
				UGT.resetEntryFee(game)
				UGT.resetSlotCount(game)
				UGT.setFreeEntry(game, true)
				UGT.getBinding(game).feeIcon.visibility = View.GONE
				UGT.getBinding(game).createButtonText.text = "CREATE WITH 10"
				UGT.getBinding(game).createButton.visibility = View.VISIBLE
				UGT.setJoiningFee(game, UGT.getTotalSlots(game))
			} else {
				UGT.setFreeEntry(game, false)
				UGT.getBinding(game).feeIcon.visibility = View.VISIBLE
				UGT.getBinding(game).createButtonText.text = "CREATE WITH " + count
				UGT.getBinding(game).createButton.visibility = View.VISIBLE
				UGT.setJoiningFee(game, count)
			}
		}
		UGT.setHostDataLoaded(game)
		UGT.refreshCreateButton(game)
		return Unit
	}
}
