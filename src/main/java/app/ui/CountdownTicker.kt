/*
 * Turns a countdown length into a text update once per second. Each tick splits the remaining
 * milliseconds into days, hours, minutes and seconds, formats them and passes the text to the
 * callback with a flag. The flag is true only when less than five minutes remain, and on finish.
 */
package app.ui

import android.os.CountDownTimer
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Custom CountDownTimer class to handle countdown updates.
 */
class CountdownTicker(millisInFuture: Long, val callbackUpdate: CountdownTimerUpdate) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Calculate time remaining
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        // Each unit is taken from what is left after the larger units. For example, 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second, shown as "1d: 01h: 01m : 01s" with the flag
        // false.
        val millisAfterDays = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(millisAfterDays)
        val millisAfterHours = millisAfterDays - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisAfterHours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisAfterHours - TimeUnit.MINUTES.toMillis(minutes))

        // Formatting countdown text
        val countdownText = if (days.toInt() == 0) {
            String.format(Locale.ENGLISH, "%02dh: %02dm : %02ds", hours, minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%dd: %02dh: %02dm : %02ds", days, hours, minutes, seconds)

        }
        if (days == 0L && hours == 0L && minutes < 5L) {
            callbackUpdate.invoke(countdownText,true)
        }else{
            callbackUpdate.invoke(countdownText,false)
        }
    }

    override fun onFinish() {
        // Report the finished countdown
        callbackUpdate.invoke("00h : 00m : 00s",true)
    }
}
