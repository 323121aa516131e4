/*
 * Shared Compose content slots kept as lambda values on a singleton, so every caller passes the
 * same instance instead of building the content inline. The plain () -> Unit values fit icon
 * slots. The RowScope receiver values can only be passed where row content is expected, and their
 * pieces sit side by side. Two icons pick their tint from AppUtils flags at the moment the lambda
 * composes, so a later change to those flags shows only once the lambda runs again.
 */
package app.economy.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.utils.AppUtils
import economy.R

object CrownsComposables {
    val backArrowComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_sp_back_arrow_icon),
            contentDescription = "Back Arrow",
            tint = Color.White,
        )
    }

    /**
     * The bold 12 sp label uses zero letter spacing, followed by a 16 dp trailing arrow; the arrow
     * gets the default Icon tint because none is passed.
     */
    val rewardsButtonComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = "Rewards",
            modifier = Modifier.padding(horizontal = 4.dp),
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = Font(R.font.app_font).toFontFamily(),
            style = TextStyle(letterSpacing = 0.sp),
        )
        Icon(
            painter = painterResource(R.drawable.ic_sp_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }

    /**
     * White 10 sp text only, with no icon beside it.
     */
    val completeKycComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = "Complete KYC",
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = Font(R.font.app_font).toFontFamily(),
        )
    }

    val refreshStatusComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_sp_reset),
            contentDescription = "Refresh Status",
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFF06D0F),
        )
    }

    /**
     * Uses the first color when AppUtils.enabled is false and the second color otherwise.
     */
    val infoIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_sp_info_icon),
            contentDescription = "Info Button",
            tint = Color(if (!AppUtils.enabled) 0xFF2B2B2B else 0xFFF3F3F3),
        )
    }

    /**
     * Trace: the second color appears only when referrer equals the literal in the != test; any
     * other value, including the literal in the == test, gives the first color.
     */
    val gameInfoIconComposable: @Composable () -> Unit = {
        val referrer = AppUtils.referrer
        Icon(
            painter = painterResource(R.drawable.ic_sp_right_info_button),
            contentDescription = "Info Button",
            // Tint depends on the referring app.
            tint = Color(
                if (referrer == "JIOGAMES" || referrer != "JIOFIT") 0xFF00B259 else 0xFFF48F3E
            ),
        )
    }

    // Empty content slot.
    val placeholderComposable: @Composable () -> Unit = {}
}
