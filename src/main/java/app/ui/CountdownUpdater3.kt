/*
 * Acts as a three-argument countdown callback for one tournament, taking remaining time, formatted
 * text and an active flag. It records the flag under the tournament id in states and updates the
 * timer text. When the timer is active and the text reads all zeros, the row is disabled and its
 * views dimmed to 30% opacity.
 */
package app.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import kotlin.jvm.internal.Lambda

internal class CountdownUpdater3(
    val binding: ArenaTournamentSheet,
    val container: LinearLayout, val imageView: ImageView,
    val rewardText: TextView,
    val progressText: TextView, val labelText: TextView, val timerText: TextView,
    val states: LinkedHashMap<String, Boolean>,
    val item: Tournament
) : Lambda<Unit>(3), Function3<Long?, String?, Boolean?, Unit> {
    override fun invoke(p1: Long?, p2: String?, p3: Boolean?) {
        // A null flag leaves the stored state unchanged and falls through to the else branch, so
        // the text is still set.
        if (p3 != null) {
            states.set(item.tournamentId.toString(), p3);
        }
        if (p3 == true) {
            val context = binding.context
            // Without a context the text is not updated here, but the zero check below still runs
            // and can dim the row.
            if (context != null) {
                timerText.setTextColor(ContextCompat.getColor(context, ColorRes.white_100));
                timerText.setText(p2);
            }
            // A null p2 never matches, so the row stays enabled.
            if (p2.equals("00h : 00m : 00s")) {
                container.isEnabled = false;
                imageView.alpha = .3f;
                rewardText.alpha = .3f;
                progressText.alpha = .3f;
                labelText.alpha = .3f;
                container.alpha = .3f;
            }
        } else {
            timerText.setText(p2);
        }

    }


}
