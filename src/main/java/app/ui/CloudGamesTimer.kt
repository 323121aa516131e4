/*
 * Counts down from the given number of milliseconds, ticking once per second, and writes the time
 * left into the fourthText view of the CloudGames screen. When the countdown ends, that text is
 * replaced with a finalising message.
 */
package app.ui

import android.os.CountDownTimer
import com.galsavik.jiogamessdk.activity.cloud.CloudGames
import java.util.concurrent.TimeUnit

class CloudGamesTimer(position: Long, private val games: CloudGames) :
    CountDownTimer(position, 1000L) {
    override fun onFinish() {
        games.binding.fourthText.text = "Finalising.."
    }

    override fun onTick(millisUntilFinished: Long) {
        var millis = millisUntilFinished
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        millis -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        millis -= TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        millis -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        // Only minutes and seconds are shown, because days and hours were subtracted above; for
        // example, 3,725,000 ms (1 h 2 m 5 s) displays as "02:05 minutes".
        val strWait = String.format("%02d:%02d minutes", minutes, seconds)
        games.binding.fourthText.text = strWait
    }
}
