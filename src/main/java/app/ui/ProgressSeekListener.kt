/*
 * Turns seek-bar movement into bet updates for a BetAmountSheet. Each change updates the label at
 * once, but the bet update is sent only after 500 ms with no further changes.
 */
package app.ui

import android.widget.SeekBar
import app.util.UtilApi

internal class ProgressSeekListener(private val clearTW: BetAmountSheet): SeekBar.OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // the progress never goes below the sheet's minimum
        clearTW.progress = if (progress < clearTW.minValue) clearTW.minValue else progress
        // Reaching the maximum clears ready.
        clearTW.ready = clearTW.progress != clearTW.maxValue
        clearTW.binding.progressText.text = clearTW.progress.toString()
        // Dropping pending callbacks debounces the drag, so only the last value within 500 ms
        // reaches updateBet.
        clearTW.mainHandler.removeCallbacksAndMessages(null)
        clearTW.mainHandler.postDelayed(
            {
                // This writes the clamped value back to the bar.
                clearTW.binding.bar.setProgress(clearTW.progress)
                val context = clearTW.context
                // The update is skipped when the sheet has no context.
                if(context != null) {
                    UtilApi.Instance.updateBet(
                        context,
                        clearTW.currency,
                        clearTW.amount,
                        clearTW.progress,
                        clearTW.maxValue,
                        clearTW.limit,
                        clearTW.ready,
                        clearTW.locked,
                        BetAmountUpdateCallback(clearTW, context)
                    )
                }
            },
            500
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        /*no op*/
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        /*no op*/
    }
}
