/*
 * Shows whether the username can be changed. The card is recoloured and dimmed, and the hint text
 * counts down a 60-day cooldown from the days passed since the last change.
 */
package app.ui

import androidx.core.content.ContextCompat
import app.ads.ColorRes
import com.galsavik.jiogamessdk.activity.UserName

/**
 * Updates the username card and its hint text depending on whether the name may be changed now.
 */
class UsernameCooldownAction(private val userName: UserName) : (Boolean, Long) -> Unit {
    override fun invoke(canGamerNameBeChanged: Boolean, dayDiffCurrentTime: Long) {
        userName.canGamerNameBeChanged = canGamerNameBeChanged
        if (canGamerNameBeChanged) {
            userName.binding.b.setCardBackgroundColor(
                ContextCompat.getColor(
                    /* context = */ userName,
                    /* id = */ ColorRes.cardEnabled
                )
            )
            userName.binding.b.alpha = 1f
            userName.binding.i.text = String.format(
                "Username can be changed once every 60 days. The update takes effect immediately and will affect how Your friends & followers see you."
            )
        } else {
            userName.binding.b.setCardBackgroundColor(
                ContextCompat.getColor(
                    /* context = */ userName,
                    /* id = */ ColorRes.cardDisabled
                )
            )
            // Alpha 0.4 dims the card while it is locked; the enabled branch restores it to 1, so
            // a later unlock is fully visible.
            userName.binding.b.alpha = 0.4f
            // remaining counts the days left in the cooldown; for example, 45 days since the
            // change gives 15 and the plural message, 59 gives 1 and the singular message, and 60
            // gives 0 and the tomorrow text.
            val remaining = 60 - dayDiffCurrentTime
            userName.binding.i.text = when (remaining) {
                0L -> "You can change your username tomorrow."

                1L -> """
You have recently changed your username.
You can now change your username in next $remaining day.
                """.trimIndent()
                else -> """
You have recently changed your username.
You can now change your username in next $remaining days.
                """.trimIndent()
            }
        }
    }
}
