/*
 * Stateless helpers on a companion object: share-message building from a claim plus a stored base
 * URL, date, duration, count and word formatting, random UUID text, Compose screen width in dp,
 * and toggling system bars. The helpers share no state. The two screen-width functions must run
 * inside composition, and showSystemBars reverses what hideSystemBars sets on the same window.
 */
package app.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.model.ClaimsResponseData
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

class BaseUtils {
    companion object {
        fun buildShareMessage(
            claimsResponseData: ClaimsResponseData,
            context: Context
        ): String {
            // An empty stored value falls back to the built-in base URL below.
            var shareBaseUrl = PreferencesStore.getString(context, "ShareBaseUrl")
            if (shareBaseUrl == "") {
                shareBaseUrl = "https://play.streaming.example/app/share?code=8000"
            }

            // Any statusV1 other than exactly "live", null included, becomes "vod"; that word
            // picks the label string and is also sent as the type query parameter.
            val status = if (claimsResponseData.statusV1 == "live") "live" else "vod"
            // The text is the share_message_format resource filled with the category title (or
            // "General"), the live or VOD label and the channel name, then the link; for example,
            // claimId abc on a live claim ends with &claim_id=abc&type=live.
            return context.getString(
                R.string.share_message_format,
                claimsResponseData.categoryName?.title ?: "General",
                if (status == "live") context.getString(R.string.live_label)
                else context.getString(R.string.vod_label),
                claimsResponseData.signingChannel.name
            ) +
                    "$shareBaseUrl&code=8000&claim_id=${claimsResponseData.claimId}&type=$status"
        }

        fun removePercentSigns(category: String): String {
            return category.replace("%", "")
        }

        @SuppressLint("SimpleDateFormat")
        fun formatDate(inputDate: String): String {
            // Input must match this pattern exactly, with three millisecond digits; the Z is a
            // quoted literal, so the time is read in the device's default zone, and text that does
            // not match throws ParseException.
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val targetFormat = SimpleDateFormat("d MMM yyyy")
            return targetFormat.format(isoFormat.parse(inputDate))
        }

        fun formatMillisDuration(millis: Long): String {
            // Example: 3_723_000 ms gives 3723 s, which is 1 h, 2 min and 3 s, formatted 01:02:03;
            // hours are not wrapped at 24.
            val totalSeconds = (millis / 1000).toInt()
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * Same layout as formatMillisDuration but takes seconds directly, so 90_000 gives
         * 25:00:00.
         */
        fun formatSecondsDuration(seconds: Long): String {
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60
            return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
        }

        fun timeAgo(targetDateTime: String): String {
            val now = Instant.now()

            val target = Instant.parse(targetDateTime) // Parses ISO-8601 UTC time

            // Whole seconds from target to now; for example, 7_200 reaches the hours branch as "2
            // hrs ago". A target in the future gives a negative count, which lands in the first
            // branch.
            val diff = ChronoUnit.SECONDS.between(target, now)

            return when {
                diff < 60 -> "$diff sec ago"
                diff < 3600 -> "${diff / 60} min ago"
                diff < 86400 -> "${diff / 3600} hrs ago"
                // From seven days (604800 s) on, the relative text is replaced by an absolute date
                // in the device zone with pattern dd MMM yy.
                diff < 604800 -> "${diff / 86400} days ago"
                else -> {
                    val localTime = LocalDateTime.ofInstant(target, ZoneId.systemDefault())
                    val formatter = DateTimeFormatter.ofPattern("dd MMM yy")
                    localTime.format(formatter)
                }
            }
        }

        /**
         * Division truncates, so 1_999 gives 1K and 2_345_678 gives 2M; values below 1_000,
         * negatives included, print as they are.
         */
        fun formatCount(count: Long): String {
            return when {
                count >= 1_000_000_000 -> "${count / 1_000_000_000}B"
                count >= 1_000_000 -> "${count / 1_000_000}M"
                count >= 1_000 -> "${count / 1_000}K"
                else -> count.toString()
            }
        }

        fun generateUuid(): String {
            val uuid = UUID.randomUUID()
            val mostSigBits = uuid.mostSignificantBits
            val leastSigBits = uuid.leastSignificantBits

            // Builds 8-4-4-4-12 hex groups from bit fields of a random UUID: the low 32 bits of
            // the most significant half, the 16 bits above them, then three slices of the least
            // significant half, each masked to its group width.
            return String.format(
                "%08x-%04x-%04x-%04x-%012x",
                (mostSigBits and 0xFFFFFFFFL),
                (mostSigBits shr 32 and 0xFFFFL),
                (leastSigBits shr 48 and 0xFFFFL),
                (leastSigBits shr 32 and 0xFFFFL),
                (leastSigBits and 0xFFFFFFFFFFFFL)
            )
        }

        @Composable
        fun getScreenWidth(size: Float): Int {
            // The result is a dp count, not pixels: 1080 px at density 2.75 is about 392.7 dp, and
            // times 0.5 it rounds to 196.
            val density = LocalDensity.current.density
            val screenWidthInDp =
                LocalContext.current.resources.displayMetrics.widthPixels / density
            return (screenWidthInDp * size).roundToInt()
        }

        /** The name the grid and video cards call [getScreenWidth] by. */
        @Composable
        fun screenWidthFraction(size: Float): Int = getScreenWidth(size)

        fun hideSystemBars(window: Window) {

            // Content is first allowed to draw behind the bars; bars hidden this way come back
            // briefly on a swipe.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)

            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


        fun showSystemBars(window: Window) {

            // Restores insetting by the bars, undoing hideSystemBars on the same window.
            WindowCompat.setDecorFitsSystemWindows(window, true)

            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)

            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }

        fun capitalizeWords(input: String): String {
            // Splitting on single spaces keeps empty pieces, so runs of spaces survive; only each
            // word's first character can change, so "hello wORLD" becomes "Hello WORLD".
            return input.split(" ").joinToString(" ") { word ->
                word.replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) firstChar.titlecase(Locale.ROOT) else firstChar.toString()
                }
            }
        }
    }
}
