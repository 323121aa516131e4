package aesp

import analytics2.AppTracker
import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.account.CrownResponseItem
import app.account.RewardAccount
import app.economy.ui.Navigator
import app.economy.ui.showRewardDialog
import app.economy.ui.showRewardTryAgainDialog
import app.utils.AppUtils
import coil.compose.AsyncImage
import kotlin.jvm.internal.Ref

/**
 * The wallet's policy cards, one per policyCardDetails.cardType (see CardTypeItemContent). Banner and
 * thumbnail cards claim through RewardClickAction / CardPressAction and show the reward or try-again
 * dialog; a closed reward dialog reports (isOnline, true, false) so the wallet reloads. Polls and quiz
 * cards open their screens, or report offline through onResult.
 */
@Composable
private fun rememberTracker(activity: Activity): Ref.ObjectRef<AppTracker> = remember {
    Ref.ObjectRef<AppTracker>().apply { element = AppTracker(activity) }
}

@Composable
private fun CardHeader(item: CrownResponseItem, imageHeight: Int) {
    val details = item.policyCardDetails
    AsyncImage(
        model = details?.imageUrl,
        contentDescription = details?.textOnImage,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().height(imageHeight.dp)
    )
    details?.title?.let { Text(text = it, modifier = Modifier.padding(horizontal = 8.dp)) }
    details?.subTitle?.let { Text(text = it, modifier = Modifier.padding(horizontal = 8.dp)) }
}

@Composable
private fun RewardDialogs(
    activity: Activity,
    tracker: AppTracker,
    rewardAccount: RewardAccount?,
    successState: MutableState<Boolean>,
    failureState: MutableState<Boolean>,
    onResult: (Boolean, Boolean, Boolean) -> Unit
) {
    if (successState.value) {
        showRewardDialog(activity, tracker, rewardAccount) {
            successState.value = false
            onResult(AppUtils.isOnline(activity), true, false)
        }
    }
    if (failureState.value) {
        showRewardTryAgainDialog(activity, tracker) { failureState.value = false }
    }
}

@Composable
fun cardTypeBanner(
    activity: Activity,
    pageName: String,
    item: CrownResponseItem,
    aespClient: AespClient,
    onResult: (Boolean, Boolean, Boolean) -> Unit
) {
    val trackerRef = rememberTracker(activity)
    val cardLogger = remember { CardLogger.CardLoggerFactory.create() }
    val loadingState = remember { mutableStateOf(false) }
    val rewardState = remember { mutableStateOf(RewardAccount()) }
    val successState = remember { mutableStateOf(false) }
    val failureState = remember { mutableStateOf(false) }
    val onClick = RewardClickAction(
        activity, item, trackerRef, pageName, cardLogger, onResult,
        loadingState, rewardState, successState, failureState
    )
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Column {
            CardHeader(item, 140)
            Button(onClick = onClick, enabled = !loadingState.value, modifier = Modifier.padding(8.dp)) {
                CardButtonLabel(item).content(this)
            }
        }
    }
    RewardDialogs(activity, trackerRef.element, rewardState.value, successState, failureState, onResult)
}

@Composable
fun cardTypeThumbnail(
    activity: Activity,
    pageName: String,
    item: CrownResponseItem,
    aespClient: AespClient,
    onResult: (Boolean, Boolean, Boolean) -> Unit
) {
    val trackerRef = rememberTracker(activity)
    val cardLogger = remember { CardLogger.CardLoggerFactory.create() }
    val loadingState = remember { mutableStateOf(false) }
    val rewardState = remember { mutableStateOf<RewardAccount?>(null) }
    val successState = remember { mutableStateOf(false) }
    val failureState = remember { mutableStateOf(false) }
    val onClick = CardPressAction(
        activity, item, trackerRef, pageName, cardLogger, onResult,
        loadingState, rewardState, successState, failureState
    )
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Column {
            CardHeader(item, 80)
            Button(onClick = onClick, enabled = !loadingState.value, modifier = Modifier.padding(8.dp)) {
                CardThumbnailContent(item, loadingState)(this)
            }
        }
    }
    RewardDialogs(activity, trackerRef.element, rewardState.value, successState, failureState, onResult)
}

@Composable
fun cardTypePolls(
    activity: Activity,
    pageName: String,
    item: CrownResponseItem,
    onResult: (Boolean) -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp).clickable {
        val isOnline = AppUtils.isOnline(activity)
        if (isOnline) Navigator.navigateToPolls(activity, item.policyId ?: "") else onResult(false)
    }) {
        Column {
            CardHeader(item, 80)
            item.policyCardDetails?.pollsViews?.let { Text(text = it, modifier = Modifier.padding(8.dp)) }
        }
    }
}

@Composable
fun cardTypeQuiz(
    activity: Activity,
    pageName: String,
    item: CrownResponseItem,
    onResult: (Boolean) -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth().padding(8.dp).clickable {
        val isOnline = AppUtils.isOnline(activity)
        if (isOnline) Navigator.navigateToQuiz(activity, item.policyId ?: "", pageName) else onResult(false)
    }) {
        Column {
            CardHeader(item, 80)
            item.policyCardDetails?.ctaLabel?.let { Text(text = it, modifier = Modifier.padding(8.dp)) }
        }
    }
}
