/*
 * Builds the Compose dialogs, screens and looping animations used around rewards and quizzes. Each
 * one reports back through callbacks from the caller, except some Close buttons, which finish the
 * hosting Activity directly. checkInternetConnection re-checks connectivity on every composition
 * and shows showNoInternet while offline. That dialog's Retry either reports the connection back
 * or calls animateAndVibrate, which runs the keyframes at the top of the file on an offset the
 * dialog reads, and also triggers haptic feedback. showRewardDialog also writes the first balance
 * into SessionStore.cacheMap each time it composes.
 */
package app.economy.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.account.RewardAccount
import app.account.RewardCard
import analytics2.AppTracker
import app.economy.R
import app.utils.AppUtils
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.SessionStore

/**
 * Keyframes for the shake animation started by [animateAndVibrate].
 */
val defaultCompositionValue = keyframes<Float> {
    // The whole shake lasts 300 ms. Each keyframe below pins the value at a given millisecond, and
    // values in between are interpolated.
    durationMillis = 300
    -10f at 50
    // The value swings 20 units across, switching sides every 50 ms. showNoInternet reads it as a
    // horizontal dp offset, so the card moves between -10.dp and 10.dp.
    10f at 100
    -10f at 150
    10f at 200
    // The last 100 ms ease back to 0, which is also the target animateAndVibrate passes, so the
    // card settles where it started.
    0f at 300
}

/** The name shakeAnimationSuspend reads these keyframes by. */
val shakeAnimationSpec get() = defaultCompositionValue


/**
 * Dialog shown when the user gets no reward and may try again.
 *
 * @param activity Used to load the title text.
 * @param onDismiss Called when the dialog is dismissed or closed.
 */
@Composable
 fun showRewardTryAgainDialog(
    activity: Activity,
    appTracker: AppTracker,
    onDismiss: () -> Unit
) {
    // Wraps onDismiss in a lambda remembered per onDismiss instance, so the Dialog gets the same
    // object across recompositions until the caller passes a new callback.
    val dismiss = remember(onDismiss) { { onDismiss() } }

    // Back press and taps outside both call onDismiss through dismiss.
    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RoundedCornerShape(12.dp))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(8.dp))
                // The title is read from string resources through the Activity, so it follows that
                // Activity's configuration.
                Text(
                    text = activity.getString(R.string.reward_try_again_title),
                    color = AppColors.onSurface,
                    fontFamily = FontFamily(Font(R.font.app_bold))
                )
                Spacer(Modifier.height(16.dp))
                Image(
                    painter = painterResource(R.drawable.no_rewards),
                    contentDescription = "No Rewards",
                    modifier = Modifier
                        .padding(16.dp)
                        .aspectRatio(1.6f)
                )
                Spacer(Modifier.height(16.dp))
                // This primary button does not call onDismiss; it finishes the Activity instead,
                // so the caller gets no dismissal callback from it.
                ExtendedFloatingActionButton(
                    text = { Text("Close") },
                    onClick = { activity.finish() },
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = AppColors.accent,
                    elevation = FloatingActionButtonDefaults.elevation(0.dp)
                )
                Spacer(Modifier.height(16.dp))
                // The smaller text link is the path that reports dismissal to the caller without
                // closing the screen.
                ClickableText(
                    text = buildAnnotatedString { append("Close") },
                    style = TextStyle(
                        color = AppColors.secondary,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.app_regular))
                    ),
                    onClick = { onDismiss() }
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
 fun showNoBalanceDialog(
    activity: Activity,
    onDismiss: () -> Unit
) {
    // Same remembered dismiss wrapper as the try-again dialog; back press and outside taps both go
    // through it.
    val dismiss = remember(onDismiss) { { onDismiss() } }

    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // Colours here are fixed white and black rather than taken from AppColors.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(8.dp))
                Text(
                    activity.getString(R.string.no_balance_title),
                    color = Color.Black,
                    fontFamily = FontFamily(Font(R.font.app_bold))
                )
                Spacer(Modifier.height(16.dp))
                Image(
                    painter = painterResource(R.drawable.no_crown),
                    contentDescription = "No crown",
                    modifier = Modifier
                        .padding(16.dp)
                        .aspectRatio(1.6f)
                )
                Spacer(Modifier.height(16.dp))
                // Brand colour of the app variant
                val referrer = AppUtils.referrer
                // The background uses the second colour only when referrer equals the second
                // literal. Any other value, including the first literal or null, gives the first
                // colour. Pressing the button finishes the Activity without calling onDismiss.
                ExtendedFloatingActionButton(
                    text = { Text("Close") },
                    onClick = {
                        activity.finish()
                    }
                ,modifier = Modifier.fillMaxWidth(),
                    backgroundColor = Color(
                        if (referrer == "JIOGAMES" || referrer != "JIOFIT") 0xFF00B259 else 0xFFF48F3E
                    ),
                    elevation = FloatingActionButtonDefaults.elevation(0.dp)
                )
                Spacer(Modifier.height(16.dp))
                // The link colour depends on AppUtils.enabled: the first value when it is false,
                // the second when it is true. Tapping the link calls onDismiss.
                ClickableText(
                    text = buildAnnotatedString { append("Close") },
                    style = TextStyle(
                        color = Color(if (!AppUtils.enabled) 0xFF2B2B2B else 0xFFAFAFAF),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.app_regular))
                    ),
                    onClick = { onDismiss() }
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
 fun showRewardDialog(
    context: Context,
    appTracker: AppTracker,
    rewardAccount: RewardAccount?,
    onDismiss: (Boolean) -> Unit
) {
    // This is the shared session cache, so the write below changes it for every other holder of
    // the same map.
    val map = SessionStore.cacheMap
    // Only the first entry of totalBalance is used. A null account, null list or empty list gives
    // an empty currency key and a balance of 0.
    val currencyType = rewardAccount?.totalBalance?.getOrNull(0)?.currencyType ?: ""
    var balance = rewardAccount?.totalBalance?.getOrNull(0)?.currencyValue ?: 0
    // This runs on every composition, so each recomposition writes the same key again. For
    // example, a first entry of type X with value 50 stores X -> 50.
    map[currencyType] = balance
    // Back press and outside taps are turned off and onDismissRequest does nothing. The only ways
    // out are the buttons or the link, which call onDismiss.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RoundedCornerShape(12.dp))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The reward layout needs both rewardSuccess equal to true and a non-null
                // currencyReward. A null account, or either check failing, shows the no-rewards
                // layout instead.
                if(rewardAccount?.rewardSuccess==true && rewardAccount?.currencyReward!=null) {
                    // rewardCard may still be null. Each text block below checks its own field and
                    // is skipped when that field is null or empty, leaving only its spacer.
                    val rewardCard: RewardCard? = rewardAccount.rewardCard
                    Spacer(Modifier.height(8.dp))
                    if(rewardCard?.cardHeaderTitle!=null && rewardCard.cardHeaderTitle?.isNotEmpty() ==true )Text(text = rewardCard.cardHeaderTitle ?: "", color = AppColors.onSurface, fontSize = 24.sp, fontFamily = FontFamily(Font(R.font.app_bold)), textAlign = TextAlign.Center)
                    Spacer(Modifier.height(12.dp))
                    if (rewardCard?.primaryDescription!=null && rewardCard.primaryDescription?.isNotEmpty() == true
                    )Text(text = rewardCard?.primaryDescription ?:"", color = AppColors.onSurface, fontSize = 24.sp, fontFamily = FontFamily(Font(R.font.app_bold)), textAlign = TextAlign.Center)
                    Spacer(Modifier.height(4.dp))
                    if (rewardCard?.rewardText!=null && rewardCard.rewardText?.isNotEmpty() == true)Text(text = rewardCard?.rewardText ?:"", color = AppColors.secondary, fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.app_regular)), textAlign = TextAlign.Center)
                    Spacer(Modifier.height(16.dp))
                    // The celebration animation is always shown in the success layout, whatever
                    // rewardCard holds.
                    showRewardLottie()
                    Spacer(Modifier.height(8.dp))
                    if (rewardCard?.secondaryDescription!=null && rewardCard.secondaryDescription?.isNotEmpty() == true
                    )Text(text = rewardCard?.secondaryDescription ?:"", color = AppColors.onSurface, fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.app_bold)), textAlign = TextAlign.Center)
                    Spacer(Modifier.height(16.dp))
                    // The proceed button appears only when showRedeemStoreUrl is exactly true; a
                    // null card or null flag hides it. Pressing it passes true to onDismiss.
                    if (rewardCard?.showRedeemStoreUrl == true) {
                        ExtendedFloatingActionButton(
                            text = { RewardProceedButtonContent(rewardCard)() },
                            onClick = { onDismiss(true) },
                            modifier = Modifier.fillMaxWidth(),
                            backgroundColor = AppColors.accent,
                            elevation = FloatingActionButtonDefaults.elevation(0.dp)
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    // The close button is always present in the success layout and passes false to
                    // onDismiss. Its content is built from rewardCard, which may be null here.
                    ExtendedFloatingActionButton(
                        text = { RewardCloseButtonContent(rewardCard)() },
                        onClick = { onDismiss(false) },
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = AppColors.accent,
                        elevation = FloatingActionButtonDefaults.elevation(0.dp)
                    )
                } else{
                    // No-rewards layout: a fixed image and message, and a link that passes false
                    // to onDismiss.
                    Spacer(Modifier.height(8.dp))
                    Image(
                        painter = painterResource(R.drawable.no_rewards),
                        contentDescription = "No rewards",
                        modifier = Modifier
                            .padding(16.dp)
                            .aspectRatio(1.6f)
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(text = "No Rewards for the day", color = AppColors.onSurface, fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.app_bold)), textAlign = TextAlign.Center)
                    Spacer(Modifier.height(16.dp))
                    ClickableText(
                        text = buildAnnotatedString { append("Close") },
                        style = TextStyle(
                            color = AppColors.secondary,
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.app_regular))
                        ),
                        onClick = { onDismiss(false) }
                    )
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

@Composable
 fun checkInternetConnection(
    context: Context,
    checkInternetCallBack: (Boolean) -> Unit
) {
    // The saved initial value matters little, because the next line overwrites it with a fresh
    // check on every composition.
    var isOnline by rememberSaveable { mutableStateOf(AppUtils.isOnline(context)) }
    // Writing the state during composition makes each recomposition query
    // AppUtils.isOnline(context) again. The dialog below appears or disappears with the result.
    isOnline = AppUtils.isOnline(context)
    if (!isOnline) {
        // showNoInternet only calls back with true, from its Retry path. This sets isOnline to
        // true and forwards true to the caller, while a later recomposition still re-checks the
        // real state.
        showNoInternet(context) { online ->
            isOnline = online
            checkInternetCallBack(online)
        }
    }
}

@Composable
 fun showLoadingDialog() {
    // The context is read from the composition so the back handler can finish the hosting
    // Activity.
    val context = LocalContext.current
    // The dialog cannot be dismissed by back press or outside taps, and onDismissRequest is empty.
    // The caller removes it by no longer composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // This finishes the Activity when the context is one. When the cast fails it does nothing.
        BackHandler {
            (context as? Activity)?.finish()
        }
        Box(
            modifier = Modifier
                .background(AppColors.surface, RoundedCornerShape(12.dp))
                .padding(horizontal = 32.dp, vertical = 32.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = AppColors.accent,
                    strokeWidth = 5.dp
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "Loading..",
                    color = AppColors.accent,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.app_bold))
                )
            }
        }
    }
}

@Composable
 fun showLottieQuizTimer(startSeconds: Int?) {
    // The composition is fetched from a remote JSON URL by Lottie's loader. Until it loads,
    // composition is null and nothing animates.
    val url =
        "https://assets.example/GE/PROD/default_resources/policy/policy_card_details/card_image/quizQuestionTimer.json"
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    // Int.MAX_VALUE iterations keep the clock icon looping for as long as the composable is shown.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .background(Color.DarkGray, RoundedCornerShape(12.dp))
            .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
    ) {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier.size(width = 30.dp, height = 22.dp)
        )
        // This is remembered without a key, so only the first startSeconds counts; later values
        // from the caller do not reset the countdown.
        var lastKnownSeconds by remember { mutableStateOf(startSeconds) }
        // The text starts empty, so nothing shows during the first second of a positive countdown.
        var text by remember { mutableStateOf("") }
        // Counts down one second per run; the effect restarts whenever the value changes
        LaunchedEffect(lastKnownSeconds) {
            // The state is copied to a local so the null and range check runs on a stable value.
            val seconds = lastKnownSeconds
            // A null, zero or negative value shows dashes at once and never schedules another run.
            if (seconds == null || seconds <= 0) {
                text = "--"
            } else {
                // After one second the decrement changes the effect key, which starts the next
                // run. For example, a start of 3 shows blank, then 2s, 1s, 0s, then dashes.
                delay(1000)
                lastKnownSeconds = lastKnownSeconds!! - 1
                // The trailing space is part of the displayed text.
                text = "${lastKnownSeconds}s "
            }
        }
        Text(text = text, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
 fun showEmptyListView(text: String) {
    // Fills the space it is given and centres the image and message both ways.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.empty_list),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        Spacer(Modifier.height(16.dp))
        // Same AppUtils.enabled colour switch as the no-balance link.
        Text(
            text = text,
            color = Color(if (!AppUtils.enabled) 0xFF2B2B2B else 0xFFAFAFAF),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.app_medium))
        )
    }
}

@Composable
 fun showInfoDialog(title: String?, onDismiss: () -> Unit) {
    // Back press and outside taps call onDismiss directly, the same callback the Close button
    // uses.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface, RoundedCornerShape(12.dp))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "How to Play?",
                    color = AppColors.secondary,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.app_bold)),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(12.dp))
                // A null title skips the body text; the header and Close button still show.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppColors.onSurface,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.app_regular)),
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(32.dp))
                Button(
                    onClick = { onDismiss() }, modifier = Modifier
                        .height(40.dp)
                        .width(120.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent)
                ) { Text("Close") }
            }
        }
    }
}

 /**
  * Shakes and vibrates to reject an action. The animation is launched in the given scope and runs
  * on its own, so this returns at once. offset must be the Animatable whose value the caller
  * reads, as showNoInternet does for its x offset.
  */
 fun animateAndVibrate(
    offset: Animatable<Float, AnimationVector1D>,
    coroutineScope: CoroutineScope,
    view: View?
) {
    // Animating to 0 with these keyframes passes through ±10 and ends at 0. animateTo cancels any
    // animation already running on the same Animatable, so repeated taps restart the shake rather
    // than stacking it.
    coroutineScope.launch { offset.animateTo(0f, animationSpec = defaultCompositionValue) }

    // A null view skips the haptics but the shake still runs. REJECT needs API 30 (R), so older
    // devices fall back to LONG_PRESS.
    view?.performHapticFeedback(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            HapticFeedbackConstants.REJECT
        } else {
            HapticFeedbackConstants.LONG_PRESS
        }
    )
}

@Composable
 fun showNoInternet(
    context: Context,
    noInternetCallBack: (isOffline: Boolean) -> Unit
) {
    // This scope is tied to the composable, so a shake in progress is cancelled if the dialog
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    // Holds the horizontal shake offset in dp and is remembered so it keeps its value across
    // recompositions.
    val offset = remember { Animatable(0f) }
    // The properties allow back and outside dismissal, but onDismissRequest is empty, so neither
    // closes the dialog. Only a successful Retry reports out.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // The offset modifier reads offset.value during composition, so each animation frame
        // recomposes and moves the whole card.
        Column(
            Modifier
                .offset(x = offset.value.dp)
                .fillMaxWidth()
                .background(AppColors.surface, RoundedCornerShape(12.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Uh Ohh!!",
                fontSize = 16.sp,
                color = AppColors.onSurface,

                )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Slow or No Internet Connection",
                fontSize = 16.sp,
                color = AppColors.onSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier.width(264.dp)
            )
            Image(
                painterResource(R.drawable.no_internet),
                contentDescription = null,
                modifier = Modifier.size(200.dp)
            )
            Text(
                text = "Please Check your internet settings",
                fontSize = 16.sp,
                color = AppColors.onSurface,
                textAlign = TextAlign.Center
            )
            // Retry checks connectivity again at tap time. Online passes true to the callback;
            // offline shakes the card, vibrates and leaves the dialog up.
            Button(
                onClick = {
                    if (AppUtils.isOnline(context)) {
                        noInternetCallBack(true)
                    } else {
                        animateAndVibrate(offset, coroutineScope, view)
                    }
                },
                modifier = Modifier
                    .padding(start = 32.dp, top = 32.dp, end = 32.dp, bottom = 16.dp)
                    .height(40.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.accent)
            ) { Text("Retry") }
        }
    }
}

/**
 * Same remote-Lottie pattern as the quiz timer: loads the JSON by URL and loops it at 200.dp
 * square until it leaves the composition.
 */
@Composable
 fun showLottieQuizCorrectAnswer() {
    val url =
        "https://assets.example/GE/PROD/default_resources/policy/policy_card_details/card_image/quizCorrectAns.json"
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    Column {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .size(200.dp)
        )
    }

}

@Composable
 fun renderActionBar(title: String, closeActivity: () -> Unit) {
    // Same referrer colour rule as the no-balance button: only the second literal gives the second
    // colour.
    val exo = AppUtils.referrer

    // Remembered per closeActivity so IconButton keeps the same click lambda until the caller
    // passes a new one.
    val navigateBack = remember(closeActivity) { { closeActivity() } }

    Row(
        modifier = Modifier
            .background(Color(if (exo == "JIOGAMES" || exo != "JIOFIT") 0xFF00B259 else 0xFFF48F3E))
            .fillMaxWidth()
            .height(56.dp)
    ) {
        IconButton(onClick = navigateBack) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                tint = AppColors.onSurface,
                contentDescription = "",
                modifier = Modifier.padding(horizontal = 18.dp)
            )
        }
        // As the only weighted child, the title takes all width left after the icon, whatever the
        // weight value is.
        Text(
            text = title,
            modifier = Modifier
                .weight(0.5f)
                .padding(horizontal = 8.dp, vertical = 16.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.app_bold)),
            lineHeight = 24.sp
        )
    }
}

/**
 * Loops a remotely loaded Lottie animation at 200.dp square, built the same way as the
 * correct-answer animation.
 */
@Composable
 fun showLottieQuizIncorrectAnswer() {
    val url =
        "https://assets.example/GE/PROD/default_resources/policy/policy_card_details/card_image/quizIncorrectAns.json"
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    Column {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .size(200.dp)
        )
    }
}

@Composable
 fun showWhatAreCrownsCouponDialog(imageURL: String, callBack: () -> Unit) {
    // Back presses go through this wrapper. It catches any Exception thrown by callBack and logs
    // its message through SessionStore.log instead of letting it propagate.
    val callBackState = remember(callBack) {
        {
            try {
                callBack()
            } catch (e: Exception) {
                SessionStore.log(1, "WhatAreCrownsCouponDialog", e.message.toString())
            }
        }
    }
    // BackHandler is enabled while this composable is shown, so back invokes the wrapped callback.
    BackHandler(onBack = callBackState)

    // Draws a full-screen white page in place rather than opening a Dialog window, so it shows
    // only while the caller composes it.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 36.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(32.dp))
                // Coil loads imageURL asynchronously. The light grey background shows until the
                // image arrives, and FillBounds stretches it to the bounds without keeping its
                // aspect ratio.
                AsyncImage(
                    model = imageURL,
                    contentDescription = "image url",
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.LightGray),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(Modifier.height(32.dp))
            }
            // The close icon calls callBack directly, so an exception from it is not caught here
            // the way the back path catches it.
            val onClose = remember(callBack) { { callBack() } }
            // Aligned to the top end of the Box so it overlays the scrolling content.
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * Loops a remotely loaded Lottie animation at 200.dp square; nothing shows until the composition
 * arrives.
 */
@Composable
 fun showLottieQuizTimeUp() {
    val url =
        "https://assets.example/GE/PROD/default_resources/policy/policy_card_details/card_image/quizTimeUp.json"
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    Column {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .size(200.dp)
        )
    }
}

/**
 * Loops a remotely loaded Lottie animation in a wider 400 by 250 dp area, centred horizontally in
 * its column.
 */
@Composable
 fun showLottieStartQuiz() {
    val url =
        "https://assets.example/GE/PROD/default_resources/policy/policy_card_details/card_image/quizStart.json"
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .size(width = 400.dp, height = 250.dp)
        )
    }

}

@Composable
 fun showRewardLottie() {
    val url =
        "https://assets.example/GE/PROD/default_resources/policy/policy_card_details/card_image/celebration.json"
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = Int.MAX_VALUE
    )
    // Fills the available width at 200.dp height; showRewardDialog places it in its success layout
    // between the reward texts.
    LottieAnimation(
        composition = composition, progress = progress, modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
    )

}
