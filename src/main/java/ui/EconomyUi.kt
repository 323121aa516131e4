package ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import analytics2.AppTracker
import app.account.RewardAccount
import app.economy.ui.ConnectionListener

/*
 * The economy screens' shared colours, dialogs and animations (app/economy/ui: ThemeColors.kt,
 * AppDialogs.kt) under the names the activities import them by.
 */

/** A screen that follows the connection (ListenerRegistry). */
typealias UpdateListener = ConnectionListener
typealias UiListener = ConnectionListener

// Screen and text colours of the current theme flag.
val AppBackgroundColor: Color
    get() = app.economy.ui.backgroundColor()
val ScreenBackground: Color
    get() = app.economy.ui.backgroundColor()
val AppTextColor: Color
    get() = app.economy.ui.primaryTextColor()
// The app variant's accent: the header band, the quiz's answer cards on the accent surface.
val accentColor: Color
    get() = app.economy.ui.accentColor()
val PrimaryBackground: Color
    get() = app.economy.ui.accentColor()
val CardBackground: Color
    get() = app.economy.ui.accentSurfaceColor()
// The page behind a web page's content.
val secondaryContentColor: Color
    get() = app.economy.ui.backgroundColor()
// The status bar's colour resource: the app variant's accent.
@get:ColorRes
val StatusBarColorRes: Int
    get() = app.economy.ui.accentColorRes()
@get:ColorRes
val themeStyleId: Int
    get() = app.economy.ui.accentColorRes()

@Composable
fun AppTopBar(title: String, closeActivity: () -> Unit) {
    app.economy.ui.renderActionBar(title, closeActivity)
}

@Composable
fun ScreenHeader(title: String, closeActivity: () -> Unit) {
    app.economy.ui.renderActionBar(title, closeActivity)
}

@Composable
fun LoadingView() {
    app.economy.ui.showLoadingDialog()
}

@Composable
fun LoadingIndicator() {
    app.economy.ui.showLoadingDialog()
}

@Composable
fun EmptyStateView(text: String) {
    app.economy.ui.showEmptyListView(text)
}

@Composable
fun ImageDialog(imageURL: String, callBack: () -> Unit) {
    app.economy.ui.showWhatAreCrownsCouponDialog(imageURL, callBack)
}

@Composable
fun QuizTimer(startSeconds: Int?) {
    app.economy.ui.showLottieQuizTimer(startSeconds)
}

@Composable
fun QuizWelcomeAnimation() {
    app.economy.ui.showLottieStartQuiz()
}

@Composable
fun TimedOutAnimation() {
    app.economy.ui.showLottieQuizTimeUp()
}

@Composable
fun CorrectAnswerAnimation() {
    app.economy.ui.showLottieQuizCorrectAnswer()
}

@Composable
fun IncorrectAnswerAnimation() {
    app.economy.ui.showLottieQuizIncorrectAnswer()
}

@Composable
fun showRewardDialog(
    context: Context,
    appTracker: AppTracker,
    rewardAccount: RewardAccount?,
    onDismiss: (Boolean) -> Unit
) {
    app.economy.ui.showRewardDialog(context, appTracker, rewardAccount, onDismiss)
}

@Composable
fun showRewardTryAgainDialog(
    activity: android.app.Activity,
    appTracker: AppTracker,
    onDismiss: () -> Unit
) {
    app.economy.ui.showRewardTryAgainDialog(activity, appTracker, onDismiss)
}
