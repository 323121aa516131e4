package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import app.ads.StringIds
import com.galsavik.jiogamessdk.activity.arena.ugt.UGTDetails
import java.util.Date

/**
 * Per-tick callback for the countdown in [TournamentDetailFragment].
 * Receives the formatted countdown label and a flag, writes the
 * elapsed time into the shared [elapsedSeconds] / [progressRatio]
 * values and updates the progress bar from them.
 *
 * When the flag is set the label gets the highlight color; once the
 * label reads "00h : 00m : 00s":
 *  - the ended message is shown and the progress snaps to 100%,
 *  - the activity's button is disabled, recolored and hidden.
 */
class CountdownTimerUpdate internal constructor(
    private val elapsedSeconds: kotlin.jvm.internal.Ref.DoubleRef,
    private val startTime: Long,
    private val progressRatio: kotlin.jvm.internal.Ref.DoubleRef,
    private val totalSeconds: Double,
    private val fragment: TournamentDetailFragment
) : (String?, Boolean?) -> Unit {

    override fun invoke(countdownText: String?, isFinished: Boolean?) {
        // Date().time / 1000 is epoch seconds, so startTime must be in seconds. For example, now
        // 1_000_600 and start 1_000_000 give 600 elapsed; with totalSeconds 1200 the ratio is 0.5
        // and progress is 50.
        elapsedSeconds.element = ((Date().time / 1000) - startTime).toDouble()
        progressRatio.element = elapsedSeconds.element / totalSeconds

        fragment.binding.progressBar.progress = (progressRatio.element * 100).toInt()
        // A negative ratio, where the current time is before startTime, shows a full bar instead.
        if ((progressRatio.element * 100).toInt() < 0) {
            fragment.binding.progressBar.progress = 100
        }

        if (isFinished == true) {
            fragment.context?.let {
                ContextCompat.getColor(it, ColorRes.timerHighlight)
            }?.let {
                fragment.binding.timerText.setTextColor(
                    it
                )
            }
            // This is an exact string match, so any other format of zero keeps the normal text
            // path.
            if (countdownText == "00h : 00m : 00s") {
                fragment.binding.timerText.text =
                    fragment.getString(StringIds.timerEnded)
                fragment.binding.progressBar.progress = 100
                fragment.context?.let {
                    // The fragment's context must be a UGTDetails; anything else throws
                    // ClassCastException.
                    val details = it as UGTDetails
                    details.binding.actionButton.apply {
                        isEnabled = false
                        setBackgroundColor(
                            ContextCompat.getColor(
                                details,
                                ColorRes.buttonDisabled
                            )
                        )
                        visibility = View.INVISIBLE
                    }
                }
            } else {
                // A null countdownText renders as the text "null".
                fragment.binding.timerText.text = countdownText.toString()
            }
        } else {
            fragment.context?.let {
                ContextCompat.getColor(it, ColorRes.timerDefault)
            }?.let {
                fragment.binding.timerText.setTextColor(
                    it
                )
            }
            fragment.binding.timerText.text = countdownText.toString()
        }
    }
}
