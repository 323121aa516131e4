/*
 * Starts a fixed app by package name if it is installed. Otherwise it opens that app's store
 * listing, first through the market scheme and then through the web page.
 */
package app.sdk.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri

class GameLauncher {
    companion object {
        fun launchGame(context: Context) {
            val packageName="com.galsavik.jiogames"
            val launchIntent = context.packageManager
                .getLaunchIntentForPackage(packageName)

            if (launchIntent != null) {
                context.startActivity(launchIntent)
            } else {
                openStore(context, packageName)
            }
        }

        private fun openStore(context: Context, packageName: String) {
            val marketUri = "market://details?id=$packageName".toUri()
            val webUri = "https://play.google.com/store/apps/details?id=$packageName".toUri()

            val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                .apply {
                    // NEW_TASK lets these intents start from a context that is not an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

            val webIntent = Intent(Intent.ACTION_VIEW, webUri)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

            try {
                context.startActivity(marketIntent)
            } catch (e: ActivityNotFoundException) {
                // Reached only when no installed app handles market links.
                context.startActivity(webIntent)
            }
        }

    }

}
