package shared

import android.app.Activity
import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import analytics2.AppTracker
import app.account.RewardAccount
import app.economy.ui.ConnectionListener

/*
 * The economy screens' shared colours and dialogs (app/economy/ui: ThemeColors.kt, AppDialogs.kt)
 * under the names the streaks screen imports them by.
 */

/** A screen that follows the connection (ListenerRegistry): told through onUpdateUi. */
interface UpdateUiListener : ConnectionListener {
    fun onUpdateUi(updated: Boolean)

    override fun updateUI(isInternetAvailable: Boolean) {
        onUpdateUi(isInternetAvailable)
    }
}

// The page, the app variant's accent, its translucent shade (bonus days, the header card), the
// accent surface (cards) and the text colour of the current theme flag.
val backgroundColor: Color
    get() = app.economy.ui.backgroundColor()
val primaryColor: Color
    get() = app.economy.ui.accentColor()
val highlightColor: Color
    get() = app.economy.ui.accentColorTranslucent()
val cardColor: Color
    get() = app.economy.ui.accentSurfaceColor()
val textColor: Color
    get() = app.economy.ui.primaryTextColor()
// The status bar's colour resource: the app variant's accent.
@get:ColorRes
val statusBarColorRes: Int
    get() = app.economy.ui.accentColorRes()

@Composable
fun LoaderView() {
    app.economy.ui.showLoadingDialog()
}

@Composable
fun StreakInfoDialog(streakInfo: String?, onDismiss: () -> Unit) {
    app.economy.ui.showInfoDialog(streakInfo, onDismiss)
}

@Composable
fun NoInternetDialog(context: Context, onOnline: (Boolean) -> Unit) {
    app.economy.ui.showNoInternet(context, onOnline)
}

/** The reward reply's dialog; a reply without balance shows its no-balance message. */
@Composable
fun NoBalanceDialog(
    context: Context,
    appTracker: AppTracker,
    rewardAccount: RewardAccount?,
    onDismiss: (Boolean) -> Unit
) {
    app.economy.ui.showRewardDialog(context, appTracker, rewardAccount, onDismiss)
}

@Composable
fun ErrorDialog(activity: Activity, appTracker: AppTracker, onDismiss: () -> Unit) {
    app.economy.ui.showRewardTryAgainDialog(activity, appTracker, onDismiss)
}
