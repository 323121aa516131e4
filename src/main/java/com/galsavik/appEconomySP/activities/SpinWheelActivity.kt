package com.galsavik.appEconomySP.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import analytics2.AppTracker
import app.account.RewardAccount
import app.economy.ui.SpinWheelComponent
import app.economy.ui.SpinWheelItem
import app.economy.ui.SpinWheelState
import app.economy.ui.backgroundColor
import app.economy.ui.renderActionBar
import app.economy.ui.showNoBalanceDialog
import app.economy.ui.showNoInternet
import app.economy.ui.showRewardDialog
import app.rewards.NewSpinWheelResponse
import app.rewards.ResponseListItem
import session.SessionStore
import viewmodel.SelectionViewModel
import kotlin.time.Duration.Companion.milliseconds

/**
 * The spin wheel of one policy (Navigator.navigateToSpinWheel: extras policyId and cpId). The policy
 * (spinwheel/selections) gives the slices, the cost of a spin in one currency and the spins left;
 * a spin (SpinWheelLaunchAction) costs that much of the balance in SessionStore.cacheMap, asks the
 * server for the reward, turns the wheel until the answer's reward index and then shows the reward.
 */
class SpinWheelActivity : AppCompatActivity() {

    val tag: String = SpinWheelActivity::class.java.simpleName
    val logTag: String = tag
    var policyId = ""
    var cpId = ""
    var policyType = ""
    var maxLimit = 0
    var usedCnt = 0
    // Spins left: the policy's max_limit less its used_count.
    var numberOfSpins = 0
    // The cost of one spin (cost_per_spin) and the currency it is paid in.
    var rewardValue = 0
    var currentCurrencyType = ""
    var currentBalance = 0
    lateinit var spinViewModel: SelectionViewModel
    lateinit var appTracker: AppTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appTracker = AppTracker.getInstance(this)
        policyId = intent.getStringExtra("policyId") ?: ""
        cpId = intent.getStringExtra("cpId") ?: ""
        SessionStore.log(1, logTag, "SpinWheelActivity policyId: $policyId, cpId: $cpId")
        spinViewModel = ViewModelProvider(this).get(SelectionViewModel::class.java)

        setContent {
            SpinWheelScreen(getSpinWheelPolicy = SpinWheelPolicyFunction(spinViewModel))
        }
    }

    @Composable
    fun SpinWheelScreen(getSpinWheelPolicy: (android.content.Context, List<Any?>) -> Unit) {
        val context = LocalContext.current
        val policyResponse = spinViewModel.selectionData.observeAsState()
        @Suppress("UNCHECKED_CAST")
        val isOnline = rememberSaveable(init = SpinWheelLoadAction(this)) as MutableState<Boolean>
        val loadingState = remember { mutableStateOf(true) }
        val launchInfinite = remember { mutableStateOf(true) }
        val rewardState = remember { mutableStateOf<RewardAccount?>(null) }
        val hasSpinStop = remember { mutableStateOf(false) }
        val showRewardDialog = remember { mutableStateOf(false) }
        val showSpinAgain = remember { mutableStateOf(false) }
        val spinsLeft = rememberSaveable(init = SpinWheelDefaultFactory)
        val policy = remember { mutableStateOf<ResponseListItem?>(null) }

        LaunchedEffect(Unit) {
            getSpinWheelPolicy(context, listOf(policyId))
        }
        LaunchedEffect(policyResponse.value) {
            val item = policyItem(policyResponse.value) ?: return@LaunchedEffect
            readPolicy(item)
            spinsLeft.value = numberOfSpins
            policy.value = item
            loadingState.value = false
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            renderActionBar(
                title = policy.value?.policyDetails?.policyName ?: "",
                closeActivity = SpinWheelFinishAction(this@SpinWheelActivity)
            )
            if (!isOnline.value) {
                showNoInternet(context, SpinWheelInternetStatusHandler(this@SpinWheelActivity, isOnline))
            }
            val item = policy.value
            if (item != null) {
                val scope = rememberCoroutineScope()
                val state = remember(item) {
                    SpinWheelState(
                        items = wheelItems(item),
                        initSpinWheelSection = 0,
                        onSpinningFinished = SpinWheelSpinFinishedCallback(this@SpinWheelActivity),
                        stopDuration = 3000.milliseconds,
                        stopNbTurn = 3f,
                        rotationPerSecond = 1f,
                        scope = scope
                    )
                }
                RenderSpinWheelComponent(
                    state = state,
                    spinsLeft = spinsLeft.value,
                    onSpin = SpinWheelLaunchAction(
                        this@SpinWheelActivity, launchInfinite, rewardState, hasSpinStop,
                        showRewardDialog, context, state, loadingState, isOnline, showSpinAgain
                    )
                )
            }
        }

        if (showRewardDialog.value) {
            showRewardDialog(context, appTracker, rewardState.value) { _ ->
                // A spin was used: the policy is asked again for the spins and balance left.
                SpinWheelResetAction(rewardState, showRewardDialog, hasSpinStop, launchInfinite)(false)
                getSpinWheelPolicy(context, listOf(policyId))
            }
        }
        if (showSpinAgain.value) {
            showNoBalanceDialog(this@SpinWheelActivity) { showSpinAgain.value = false }
        }
    }

    /**
     * The wheel with the spins left; a tap on its button spins (onSpin) while spins are left.
     */
    @Composable
    fun RenderSpinWheelComponent(state: SpinWheelState, spinsLeft: Int, onSpin: () -> Unit) {
        Column(modifier = Modifier.padding(16.dp)) {
            SpinWheelComponent(
                state = state,
                spinsLeft = spinsLeft,
                spinIndex = rewardValue,
                onFreeSpinClick = onSpin
            )
        }
    }

    // The answer's entry for this policy, else its first.
    private fun policyItem(response: NewSpinWheelResponse?): ResponseListItem? {
        val items = response?.responseList?.filterNotNull() ?: return null
        return items.firstOrNull { it.policyId == policyId } ?: items.firstOrNull()
    }

    private fun readPolicy(item: ResponseListItem) {
        policyType = item.policyType ?: ""
        maxLimit = item.maxLimit ?: 0
        usedCnt = item.usedCount ?: 0
        numberOfSpins = maxLimit - usedCnt
        val cost = item.policyDetails?.costPerSpin?.firstOrNull()
        rewardValue = cost?.currencyValue ?: 0
        currentCurrencyType = cost?.currencyType ?: ""
        currentBalance = SessionStore.cacheMap[currentCurrencyType] ?: 0
        SessionStore.log(1, logTag, "spin wheel policy: $item")
    }

    // One slice per reward of the policy's reward distribution, the reward's currency type choosing
    // its icon (SpinWheelLabel); slices alternate between white and light grey.
    private fun wheelItems(item: ResponseListItem): List<SpinWheelItem> {
        val rewards = item.policyDetails?.rewardDistribution?.filterNotNull() ?: emptyList()
        return rewards.mapIndexed { index, reward ->
            val label = SpinWheelLabel(
                reward.rewardCurrency?.firstOrNull()?.currencyType ?: "",
                reward.rewardLabel ?: ""
            )
            SpinWheelItem(
                colors = SolidColor(if (index % 2 == 0) Color.White else Color(4292927712L)),
                content = { label() }
            )
        }
    }

    object SpinWheelScreenContent {
        fun setFlag(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }

    companion object {
        fun markStateTrue(state: MutableState<Boolean>) {
            state.value = true
        }
    }
}

/** The spin's reward answers (SelectionViewModel.secondaryRewardData). */
fun SelectionViewModel.getSecondaryRewardData(): MutableLiveData<RewardAccount> = secondaryRewardData
