/*
 * Holds reusable composable content for the transaction history screen: two list-item progress
 * spinners, one for the first load and one for loading more, an info icon, a label for a KYC
 * button and a refresh icon. Each is a lambda value rather than a function, so callers pass it
 * straight into the content slots of lists, buttons and icons. Spinner colour reads
 * AppUtils.platform, and the info icon tint reads AppUtils.isDarkMode, each time they compose.
 */
package app.economy.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.utils.AppUtils

/**
 * Composable lambdas used by the transaction history screen.
 */
object TransactionHistoryComposables {
    /**
     * Progress indicator shown as a list item while transactions load.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Because of the ||, the first colour is used for every platform except the second
            // string compared; only that value gets the second colour.
            val platform = AppUtils.platform
            // Accent colour depends on the app platform
            CircularProgressIndicator(
                modifier = Modifier.padding(8.dp).size(32.dp).align(Alignment.Center),
                color = Color(if (platform == "JIOGAMES" || platform != "JIOFIT") 0xFF00B259 else 0xFFF48F3E),
                strokeWidth = 3.dp
            )
        }
    }

    /**
     * Progress indicator shown as a list item while more transactions load.
     */
    val loadingMoreItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Same colour rule as loadingItem; changing one without the other makes the two
            // spinners differ.
            val platform = AppUtils.platform
            // Accent colour depends on the app platform
            CircularProgressIndicator(
                modifier = Modifier.padding(8.dp).size(32.dp).align(Alignment.Center),
                color = Color(if (platform == "JIOGAMES" || platform != "JIOFIT") 0xFF00B259 else 0xFFF48F3E),
                strokeWidth = 3.dp
            )
        }
    }

    /**
     * Tint switches on AppUtils.isDarkMode: the first colour when it is false, the second when it
     * is true.
     */
    val infoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = "Info Button",
            tint = Color(if (!AppUtils.isDarkMode) 0xFF2B2B2B else 0xFFF3F3F3)
        )
    }

    /**
     * Row-scoped so it can be passed as button content: fixed white small text in the app font.
     */
    val completeKycButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Complete KYC",
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = FontFamily(Font(R.font.app_font))
        )
    }

    /**
     * Fixed 20 dp size and a single tint, independent of dark mode and platform.
     */
    val refreshIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = "Refresh Status",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFF06D0F)
        )
    }
}
