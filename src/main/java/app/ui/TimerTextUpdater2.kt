/*
 * Updates the PostScoreDialog footer with each timer text it receives, ignoring the Long argument.
 * A true flag is also stored as showToastOnDismiss; it recolors the footer and, once the text
 * reads "00h : 00m : 00s", disables the action button with a disabled background. A null or false
 * flag only sets the text.
 */
package app.ui

import android.content.Context
import androidx.core.content.ContextCompat
import app.ads.ColorRes
import kotlin.jvm.internal.Lambda

class TimerTextUpdater2(
    private val context: Context,
    val state: PostScoreDialog
) : Lambda<Unit>(3), Function3<Long?, String?, Boolean?, Unit> {

    override fun invoke(index: Long?, timerText: String?, showToastFlag: Boolean?) {
        state.showToastOnDismiss = showToastFlag == true
        if (showToastFlag == true) {
            state.binding.footer.setTextColor(ContextCompat.getColor(context, ColorRes.activeTextColor))
            state.binding.footer.text=timerText
            if (timerText == "00h : 00m : 00s") {
                state.binding.actionButton.isEnabled = false
                state.binding.actionButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.disabledBackgroundColor
                    )
                )
            }
        } else {
            state.binding.footer.text=timerText
        }
    }

}
