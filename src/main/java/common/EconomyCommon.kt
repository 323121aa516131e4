package common

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import analytics2.AppTracker
import app.account.RewardAccount
import app.economy.ui.Navigator
import lifecycle.ActivityLifecycleEvent
import lifecycle.ManageActivityLifecycle

/*
 * The economy screens' shared colours, dialogs and helpers (app/economy/ui: ThemeColors.kt,
 * AppDialogs.kt, Navigator.kt) under the names the crowns wallet imports them by.
 */

/** A screen that can be asked to reload its content when it is shown again. */
interface RefreshListener {
    fun onRefreshRequested(isRefresh: Boolean)
}

/** The screens that take refresh requests; each adds itself while it exists. */
object RefreshNotifier {
    val listeners = ArrayList<RefreshListener>()
}

/** Opens a page in the economy web view screen. */
object WebLauncher {
    fun openUrl(context: Context, url: String) {
        Navigator.navigateToWebViewByUrl(context, url)
    }
}

// The wallet's page colour and the colour of the text on it (tab row).
val CrownsBackground: Color
    get() = app.economy.ui.backgroundColor()
val CrownsContentColor: Color
    get() = app.economy.ui.primaryTextColor()

/** Reports true through onResumed each time the activity resumes while this is composed. */
@Composable
fun ResumeObserver(activity: ComponentActivity, onResumed: (Boolean) -> Unit) {
    ManageActivityLifecycle({ event ->
        if (event == ActivityLifecycleEvent.OnResume) onResumed(true)
    }, activity.lifecycle)
}

@Composable
fun ShowImageDialogDynamic(imageURL: String, onContinueClick: () -> Unit) {
    app.economy.ui.showWhatAreCrownsCouponDialog(imageURL, onContinueClick)
}

@Composable
fun InternetCheckScreen(activity: Activity, onInternetStatus: (Boolean) -> Unit) {
    app.economy.ui.checkInternetConnection(activity, onInternetStatus)
}

@Composable
fun RewardsDialog(
    context: Context,
    appTracker: AppTracker,
    rewardAccount: RewardAccount?,
    onDismiss: (Boolean) -> Unit
) {
    app.economy.ui.showRewardDialog(context, appTracker, rewardAccount, onDismiss)
}

@Composable
fun ActivationDialog(activity: Activity, appTracker: AppTracker, onDismiss: () -> Unit) {
    app.economy.ui.showRewardTryAgainDialog(activity, appTracker, onDismiss)
}

@Composable
fun EmptyStateMessage(text: String) {
    app.economy.ui.showEmptyListView(text)
}

/** Shown while the wallet's groups or tabs have not arrived. */
@Composable
fun NullDataContent() {
    app.economy.ui.showLoadingDialog()
}
