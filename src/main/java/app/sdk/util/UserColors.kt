/*
 * Helpers for showing users: a title-cased name for a NameStyle, and a stable color per username
 * cached in a map the caller owns.
 */
package app.sdk.util

import androidx.compose.ui.graphics.Color
import java.util.Locale
import kotlin.random.Random

class UserColors {
    companion object {
        fun NameStyle.toDisplayName(): String {
            // For example, a constant named DARK_BLUE becomes Dark Blue.
            return name.split("_").joinToString(" ") { word ->
                word.lowercase(Locale.getDefault()).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }
        }

        fun getUserColor(
            username: String,
            usernameColorMap: MutableMap<String, Color>,
            predefinedColors: List<Color>
        ): Long {
            if (usernameColorMap.containsKey(username)) {
                return usernameColorMap[username]!!.value.toLong()
            }
            // Pick a color deterministically from the username
            val color = predefinedColors[Random(username.hashCode()).nextInt(predefinedColors.size)]
                .value
                .toLong()
            usernameColorMap[username] = Color(color.toULong())
            return color

        }
    }

}
