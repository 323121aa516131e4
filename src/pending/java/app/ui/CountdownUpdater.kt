/*
 * Receives countdown ticks for one tournament card and updates its timer text. A non-null flag is
 * cached under the string form of timer.tournamentId. When the flag is true, the text takes the
 * highlight colour. When the formatted string then equals the all-zero form, both buttons are
 * disabled, and the buttons, icon, title and subtitle fade to 0.3 alpha.
 */
package app.ui

import android.content.Context
import androidx.core.content.ContextCompat
import app.ads.ColorRes

class CountdownUpdater(
    val binding: CountdownBinding,
    val context: Context,
    val cache: LinkedHashMap<String?, Boolean?>,
    val timer: app.ui.CountdownTimer
) : (Long?, String?, Boolean?) -> Unit {
    override fun invoke(
        millings: Long?,
        timerString: String?,
        boolean: Boolean?
    ) {
        if (boolean != null) {
            cache.put(timer.tournamentId.toString(), boolean)
        }
        if (boolean == true) {
            binding.itemBinding.timerText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.timer_highlight
                )
            )
            binding.itemBinding.timerText.setText(timerString)

            // Exact string match, so only this precise zero format triggers the disabled state.
            if (timerString == "00h : 00m : 00s") {
                binding.itemBinding.primaryButton.setEnabled(false)
                binding.itemBinding.secondaryButton.setEnabled(false)
                binding.itemBinding.secondaryButton.setAlpha(0.3f)
                binding.itemBinding.primaryButton.setAlpha(0.3f)
                binding.itemBinding.iconView.setAlpha(0.3f)
                binding.itemBinding.titleView.setAlpha(0.3f)
                binding.itemBinding.subtitleView.setAlpha(0.3f)
            }


        } else {
            // A false or null flag only replaces the text and leaves the existing colour as it is.
            binding.itemBinding.timerText.setText(timerString)
        }
    }
}
