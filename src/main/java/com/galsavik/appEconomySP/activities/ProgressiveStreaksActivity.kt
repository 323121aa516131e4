/*
 * Shows a streak screen in Compose: it fetches a streak list and summary for the policyId passed
 * in the intent, then lets the user claim a reward on the active day. RewardViewModel owns the
 * network calls, and this activity only watches its streaksResponse and rewardResponse through
 * collectAsState. StreaksContent reacts to them with LaunchedEffect blocks that pick the active
 * card, scroll to it, request a claim and open dialogs. HeaderCard writes the streak lengths into
 * activity fields, which TotalEarnedCircularProgressBar and the claim analytics read later in the
 * same pass. Those fields, the ids and the shared currency balances in Utils and UtilsCore are
 * saved to the Bundle and put back on recreation.
 */
package com.galsavik.appEconomySP.activities

import android.content.Context
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import analytics2.AppTracker
import core.UtilsCore
import app.account.DayStreaksResponse
import app.account.RewardAccount
import app.account.StreakCardDetails
import app.account.StreakSummaryResponse
import app.account.TotalRewardsItem
import res.R
import shared.ErrorDialog
import app.economy.ui.ListenerRegistry
import shared.LoaderView
import shared.NoBalanceDialog
import shared.NoInternetDialog
import shared.StreakInfoDialog
import shared.UpdateUiListener
import shared.backgroundColor
import shared.cardColor
import shared.highlightColor
import shared.primaryColor
import shared.statusBarColorRes
import shared.textColor
import utils.Utils
import viewmodel.RewardViewModel

/**
 * Registers itself with ListenerRegistry in onCreate and removes itself in onDestroy; its
 * onUpdateUi callback only writes a log line.
 */
class ProgressiveStreaksActivity : AppCompatActivity(), UpdateUiListener {

    val logTag = ProgressiveStreaksActivity::class.java.simpleName
    /**
     * tag and policyIdOf are getters, so each read returns the current logTag or policyId,
     * including a policyId restored after creation.
     */
    val tag get() = logTag
    val policyIdOf get() = policyId
    private lateinit var viewModel: RewardViewModel
    /**
     * Comes from the "policyId" intent extra and is replaced by the saved value in
     * onRestoreInstanceState. A missing extra becomes the empty string, which is still passed to
     * fetchStreaks and fetchReward.
     */
    var policyId = ""
    private var cpId: String = ""
    /**
     * Written by HeaderCard on each composition from the streak summary.
     * TotalEarnedCircularProgressBar and the Claim analytics read it. It stays null until a
     * summary arrives, and the analytics then send 0.
     */
    var currStreakLength: Int? = null
    private var bonusStreakLength: Int? = null
    /**
     * When true, a claim is requested as soon as an active card is found, and the Claim button is
     * disabled so the user cannot request it a second time.
     */
    private var autoReward = false
    lateinit var appTracker: AppTracker
    /**
     * Set to this activity in onCreate. The Claim handler uses it to get the tracker and the
     * analytics strings.
     */
    var currentActivity: ProgressiveStreaksActivity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // appTracker is lateinit and the dialogs inside setContent read it, so it must be set
        // before the content is composed.
        appTracker = AppTracker.getInstance(this)
        currentActivity = this

        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // false asks for light status bar icons, drawn over the color that is set just below.
        insetsController.isAppearanceLightStatusBars = false

        val statusBarColor = ContextCompat.getColor(
            this,
            statusBarColorRes
        )
        window.statusBarColor = statusBarColor

        // Missing extras fall back to the empty string for the ids and to false for autoReward.
        policyId = intent.getStringExtra("policyId") ?: ""
        cpId = intent.getStringExtra("cpId") ?: ""
        autoReward = intent.getBooleanExtra("autoReward", false)

        UtilsCore.log(
            1,
            logTag,
            "ProgressiveStreaksActivity policyId: $policyId"
        )
        UtilsCore.log(1, logTag, "cpId: $cpId")
        UtilsCore.log(1, logTag, "isAutoReward: $autoReward")

        // Paired with the removal in onDestroy, so the registry only holds this activity while it
        // exists.
        ListenerRegistry.addListener(this)
        val f = ViewModelProvider(this)
        // ViewModelProvider scoped to the activity returns the same RewardViewModel after a
        // configuration change, so its flows and their last values outlive recreation.
        viewModel = f.get(RewardViewModel::class.java)

        setContent {

            // Each flow is collected as Compose State, so a new emission recomposes
            // StreaksContent. The lambdas keep StreaksContent from calling the view model
            // directly.
            StreaksContent(
                streaksResponseState = viewModel.streaksResponse.collectAsState(),
                rewardResponseState = viewModel.rewardResponse.collectAsState(),
                getStreaksData = { context, id -> viewModel.fetchStreaks(context, id) },
                getRewardData = { context, id -> viewModel.fetchReward(context, id) }
            )
        }
    }

    /**
     * Fetches the streaks data and shows either the empty view or the header and streak cards,
     * plus the no-balance, error and no-internet dialogs.
     */
    @Composable
    fun StreaksContent(
        streaksResponseState: State<DayStreaksResponse?>,
        rewardResponseState: State<RewardAccount?>,
        getStreaksData: (Context, String) -> Unit,
        getRewardData: (Context, String) -> Unit,
    ) {
        val context = LocalContext.current
        // Holds the card whose streakStatus is "Active". It is set only by the effect below and
        // acts as the gate for any claim request.
        val activeStreakState = remember { mutableStateOf<StreakCardDetails?>(null) }
        // Keeps the reward response that the no-balance dialog shows. The dialog's callback clears
        // it.
        val rewardResponseHolder = remember { mutableStateOf<RewardAccount?>(null) }
        // Starts from a connectivity check. The no-balance dialog's callback changes it, and the
        // effect keyed on it fetches the streaks again.
        val isOnlineState = rememberSaveable { mutableStateOf(Utils.isOnline(context)) }
        val showNoBalanceState = rememberSaveable { mutableStateOf(false) }
        val showErrorState = rememberSaveable { mutableStateOf(false) }
        // Saveable, so a claim already made is not requested again after recreation. It starts
        // from autoReward when this content is first created.
        var claimRequestedState = rememberSaveable { mutableStateOf(autoReward) }
        val listState = rememberLazyListState()

        // Requests the streaks once, when this content first enters the composition.
        LaunchedEffect(Unit) {
            getStreaksData(context, policyId)
        }
        // Reruns on each new streaks response. For example, statuses Completed, Active, Locked
        // give activeIndex 1: that card becomes active and the list scrolls to item 1. With no
        // Active card, indexOfFirst returns -1 and getOrNull(-1) gives null. There is then no
        // scroll, and the claim effect never fires.
        LaunchedEffect(streaksResponseState.value) {
            val cards = streaksResponseState.value?.streakCards ?: return@LaunchedEffect
            val activeIndex = cards.indexOfFirst { it.streakStatus == "Active" }
            activeStreakState.value = cards.getOrNull(activeIndex)
            if (activeIndex >= 0) {
                listState.animateScrollToItem(activeIndex)
            }
        }
        // Runs on every recomposition of StreaksContent and logs the State holder, not its value.
        UtilsCore.log(1, logTag, "streaksResponse: ${streaksResponseState}")

        // Until the first streaks response arrives, only the action bar and a loader are shown.
        if (streaksResponseState.value == null) {
            NullDataView()
        } else {
            Column(
                modifier = Modifier.background(backgroundColor),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RenderActionBar()
                // Checked again on each recomposition. When offline, only the action bar is drawn
                // under a non-null response.
                if (Utils.isOnline(this@ProgressiveStreaksActivity)) {
                    // A Box stacks its children, so HeaderCard is drawn over the 170dp column. It
                    // sits across the bottom edge of the 130dp primaryColor band.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(170.dp)
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(130.dp)
                                    .background(primaryColor)
                            ) {
                            }
                        }
                        HeaderCard(streaksResponseState.value?.streakSummary)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backgroundColor)
                            .padding(start = 12.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                    ) {
                        // Uses the same listState that the active-card effect scrolls, so the
                        // animated scroll moves this list.
                        LazyColumn(state = listState) {
                            // A Claim tap sets claimRequestedState to true, which starts the claim
                            // effect further down.
                            items(streaksResponseState.value?.streakCards ?: emptyList()) { card ->
                                DaysCard(card) { claimRequestedState.value = it }
                            }
                        }
                    }
                }
            }
        }

        // Also runs on first composition. When online, this is a second streaks request next to
        // the one at startup. Afterwards it runs only when the no-balance dialog changes the
        // online flag, and it fetches only if the new value is true.
        LaunchedEffect(isOnlineState.value) {
            if (isOnlineState.value) {
                getStreaksData(context, policyId)
            }
        }

        // Fetches the reward only while a claim is pending and an active card exists, then clears
        // the flag so the same request is not sent twice. It is keyed on the response too, so an
        // autoReward claim waiting for data fires once a response with an active card comes in. A
        // change to activeStreakState alone does not rerun it.
        LaunchedEffect(claimRequestedState.value, streaksResponseState.value) {
            if (claimRequestedState.value && activeStreakState.value != null) {
                getRewardData(context, policyId)
                claimRequestedState.value = false
            }
        }

        // Keys are compared by equality, so this reruns only when the reward response changes.
        // isNoBalance wins over isSuccessful: a response with both no balance and a failure opens
        // only the no-balance dialog.
        LaunchedEffect(rewardResponseState.value) {
            val reward = rewardResponseState.value ?: return@LaunchedEffect
            rewardResponseHolder.value = reward
            if (reward.isNoBalance) {
                showNoBalanceState.value = true
            } else if (!reward.isSuccessful) {
                showErrorState.value = true
            }
        }

        // The callback clears the held response, hides the dialog and stores the online value it
        // gets. That value triggers a refetch only if it changes the flag to true.
        if (showNoBalanceState.value) {
            NoBalanceDialog(
                context,
                appTracker,
                rewardResponseHolder.value,
                { online: Boolean ->
                    rewardResponseHolder.value = null
                    showNoBalanceState.value = false
                    isOnlineState.value = online
                }
            )
        }

        if (showErrorState.value) {
            // Dismissing the dialog only hides it. The reward response is left as it is.
            ErrorDialog(this, appTracker) { showErrorState.value = false }
        }

    }


    /**
     * Only logs; no state or UI is refreshed here.
     */
    override fun onUpdateUi(updated: Boolean) {
        UtilsCore.log(1, logTag, "UpdateUI " + ProgressiveStreaksActivity::class.java.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes this activity out of the registry's listener collection that addListener put it
        // in.
        ListenerRegistry.listeners.remove(this)
    }

    /**
     * Puts back the ids, the streak lengths and the shared currency and balance values that
     * onSaveInstanceState stored. The values land both in this activity and in the Utils and
     * UtilsCore globals.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Utils.appName = savedInstanceState.getString("appName") ?: ""
        policyId = savedInstanceState.getString("policyId") ?: ""
        cpId = savedInstanceState.getString("cpId") ?: ""
        // Bundle.getInt returns 0 for a missing key, so a streak length that was null when saved
        // comes back as 0, not null.
        currStreakLength = savedInstanceState.getInt("currStreakLength")
        bonusStreakLength = savedInstanceState.getInt("bonusStreakLength")
        autoReward = savedInstanceState.getBoolean("isAutoReward")
        // Chooses which currency keys to read. It must match the branch onSaveInstanceState took,
        // which depends on the same flag.
        UtilsCore.isCashEnabled = savedInstanceState.getBoolean("isCashEnabled")
        if (!UtilsCore.isCashEnabled) {
            Utils.currencyName = savedInstanceState.getString("currencyName") ?: ""
            // Without cash, one balance is saved under a fixed key string. With cash, each balance
            // uses a key built from its currency name.
            UtilsCore.balanceMap.put(
                Utils.currencyName,
                savedInstanceState.getInt("UtilsCore.balanceMap[Utils.currencyName]")
            )
        } else {
            // With cash enabled, both the currencyInr balance and the currencyName balance are
            // restored. A balance that was not saved is put back into balanceMap as 0.
            Utils.currencyInr = savedInstanceState.getString("currencyINR") ?: ""
            UtilsCore.balanceMap.put(
                Utils.currencyInr,
                savedInstanceState.getInt("balance_${Utils.currencyInr}")
            )
            Utils.currencyName = savedInstanceState.getString("currencyName") ?: ""
            UtilsCore.balanceMap.put(
                Utils.currencyName,
                savedInstanceState.getInt("balance_${Utils.currencyName}")
            )
        }
    }

    /**
     * Writes the keys that onRestoreInstanceState reads. The currency branch follows
     * UtilsCore.isCashEnabled.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("appName", Utils.appName)
        outState.putString("policyId", policyId)
        outState.putString("cpId", cpId)
        outState.putBoolean("isAutoReward", autoReward)
        // Null streak lengths are left out, so their keys are missing on restore.
        currStreakLength?.let { outState.putInt("currStreakLength", it) }
        bonusStreakLength?.let { outState.putInt("bonusStreakLength", it) }
        outState.putBoolean("isCashEnabled", UtilsCore.isCashEnabled)
        if (!UtilsCore.isCashEnabled) {
            outState.putString("currencyName", Utils.currencyName)
            // When balanceMap has no entry, the elvis return leaves onSaveInstanceState before
            // this put, so the key is not written.
            outState.putInt(
                "UtilsCore.balanceMap[Utils.currencyName]",
                UtilsCore.balanceMap[Utils.currencyName] ?: return
            )
        } else {
            outState.putString("currencyName", Utils.currencyName)
            // The currencyName balance is written only when present, and the code then goes on to
            // the currencyInr entries.
            UtilsCore.balanceMap[Utils.currencyName]?.let {
                outState.putInt(
                    "balance_${Utils.currencyName}",
                    it
                )
            }
            outState.putString("currencyINR", Utils.currencyInr)
            // A missing currencyInr balance returns early here. Since this is the last statement,
            // only this key is left out.
            outState.putInt(
                "balance_${Utils.currencyInr}",
                UtilsCore.balanceMap[Utils.currencyInr] ?: return
            )
        }
    }

    /**
     * Draws a 40dp ring from a progress fraction. The default progress color depends on
     * Utils.hostApp: the first color applies unless hostApp equals the second literal, since that
     * inequality alone settles the condition.
     */
    @Composable
    fun CircularProgressBar(
        modifier: Modifier = Modifier,
        progress: Float = 0f,
        strokeWidth: Dp = 3.dp,
        progressColor: Color = Color(
            Utils.hostApp.let { if (it == "JIOGAMES" || it != "JIOFIT") 0xFF00B259 else 0xFFF48F3E }
        ),
        trackColor: Color = Color(if (Utils.isDarkMode) 0xFF0E0E0E else 0xFFF8F8F8)
    ) {
        Canvas(modifier = modifier.size(40.dp)) {
            // The track is a full 360-degree ring, drawn first so the progress arc sits on top.
            drawArc(
                color = trackColor,
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx())
            )
            // Starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. For example,
            // progress 3/7 gives a sweep of 360 × 0.4286 ≈ 154 degrees. The sweep is not clamped,
            // so a value above 1 draws past a full turn.
            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = 360f * progress,
                useCenter = false,
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
            )
        }
    }

    /**
     * Shown while no streaks response is available.
     */
    @Composable
    fun NullDataView() {
        Column(
            modifier = Modifier
                .background(Color(if (Utils.isDarkMode) 0xFF0E0E0E else 0xFFF8F8F8))
                .fillMaxSize()
        ) {
            RenderActionBar()
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The loader stays on screen until the streaks state becomes non-null and
                // StreaksContent recomposes.
                LoaderView()
            }
        }
    }

    @Composable
    fun HeaderCard(streakSummary: StreakSummaryResponse?) {
        // Only the exact text "Not Started" turns the progress line red. Any other value,
        // including null, is light gray.
        val progressTextColor = if (streakSummary?.currentProgress == "Not Started") Color.Red else Color.LightGray
        val showInfoState = rememberSaveable { mutableStateOf(false) }
        // These plain fields are not Compose state, and changing them triggers no recomposition.
        // They are set before TotalEarnedCircularProgressBar runs below, so it reads values from
        // this summary.
        bonusStreakLength = streakSummary?.bonusStreakLength
        currStreakLength = streakSummary?.currentDay

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .background(highlightColor, RoundedCornerShape(16.dp))
        ) {
            val hostApp = Utils.hostApp
            // The strip color uses the same host rule as CircularProgressBar. Rounding only the
            // top corners lets it join the card below.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(Color(if (hostApp == "JIOGAMES" || hostApp != "JIOFIT") 0xFF04522A else 0xFF7E4F09)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 0.9 and 0.1 weights split the row between the one-line headline and the info
                // button. Longer headlines are cut with an ellipsis.
                Text(
                    text = streakSummary?.headLine ?: "",
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .weight(0.9f),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.heading)),
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                IconButton(
                    onClick = { showInfoState.value = true },
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp)
                        .weight(0.1f)
                ) {
                    Icon(imageVector = Icons.Default.Info, contentDescription = "Info")
                }
            }
            // Elevation 0 leaves the card flat on the highlight column around it.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = cardColor,
                elevation = 0.dp
            ) {
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    // The ring's progress comes from the fields set above, not from totalRewards.
                    // totalRewards only feeds the amount chips.
                    TotalEarnedCircularProgressBar(streakSummary?.totalRewards)
                    Text(
                        text = streakSummary?.currentProgress ?: "",
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = progressTextColor,
                        fontSize = 12.sp
                    )
                }
            }
        }

        // Opened by the info button and closed by the dialog's callback. rememberSaveable keeps it
        // open across recreation.
        if (showInfoState.value) {
            StreakInfoDialog(streakSummary?.streakInfo) { showInfoState.value = false }
        }
    }

    @Composable
    fun DaysCard(
        streakSummary: StreakCardDetails,
        onClaimClicked: (Boolean) -> Unit
    ) {
        // Each card has its own online flag. A Claim tap while offline clears it, which opens this
        // card's no-internet dialog.
        val isOnlineState = rememberSaveable { mutableStateOf(Utils.isOnline(this@ProgressiveStreaksActivity)) }

        // A comparison with true treats a null bonusDay as not a bonus day, for both colors.
        val cardBackground = if (streakSummary.bonusDay == true) highlightColor else cardColor
        val bonusAccentColor = if (streakSummary.bonusDay == true) highlightColor else primaryColor
        val statusColor = if (streakSummary.streakStatus == "Active") primaryColor else textColor
        val crownTint = if (streakSummary.streakStatus != "Locked") primaryColor else Color.Gray
        // Locked and Active have their own icons. Any other status, null included, gets the
        // completed icon.
        val statusIcon = if (streakSummary.streakStatus == "Locked") R.drawable.ic_locked
        else if (streakSummary.streakStatus == "Active") R.drawable.ic_streak_active else R.drawable.ic_completed
        // Completed cards show a no-reward image when rewardValue is null and a claimed image
        // otherwise. Other cards show the bonus image on bonus days and the pending image
        // otherwise.
        val rewardIcon = if (streakSummary.streakStatus == "Completed") {
            if (streakSummary.rewardValue == null) R.drawable.ic_completed_no_reward else R.drawable.ic_reward_claimed
        } else {
            if (streakSummary.bonusDay == true) R.drawable.ic_bonus_reward else R.drawable.ic_reward_pending
        }

        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 32.dp)
                .height(120.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(0.15f)
            ) {
                Column(
                    modifier = Modifier.width(40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The timeline line is drawn only when bonusDay is exactly false. A null
                    // bonusDay draws no line.
                    if (streakSummary.bonusDay == false) {
                        Canvas(modifier = Modifier.fillMaxHeight()) {
                            drawLine(
                                color = crownTint,
                                start = Offset(size.width / 2, 0f),
                                end = Offset(size.width / 2, size.height),
                                strokeWidth = 2.dp.toPx()
                            )
                        }
                    }
                }
                // The status icon is drawn at 18dp, centered over the 40dp crown.
                Box {
                    Icon(
                        painter = painterResource(R.drawable.ic_crown),
                        contentDescription = "Crown Icon",
                        modifier = Modifier.size(40.dp),
                        tint = crownTint
                    )
                    Icon(
                        painter = painterResource(statusIcon),
                        contentDescription = "Crown Icon",
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }
            }
            Column(modifier = Modifier.weight(0.85f)) {
                val statusText = streakSummary.statusText
                // The status line is left out when statusText is null or empty, so the card keeps
                // its place with no blank row.
                if (!statusText.isNullOrEmpty()) {
                    Text(
                        text = streakSummary.statusText!!,
                        modifier = Modifier.padding(start = 8.dp, end = 32.dp),
                        color = textColor,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.body)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Box {
                    Column(
                        modifier = Modifier
                            .background(cardBackground, RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Day " + streakSummary.day,
                                modifier = Modifier.padding(end = 8.dp),
                                color = textColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.label))
                            )
                            Canvas(
                                modifier = Modifier
                                    .size(14.dp)
                                    .padding(vertical = 4.dp)
                            ) {
                                drawCircle(color = textColor, radius = size.minDimension / 2)
                            }
                            Text(
                                text = streakSummary.streakStatus ?: "",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                                color = statusColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.label))
                            )
                        }
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .weight(0.7f)
                                    .height(50.dp)
                            ) {
                                Text(
                                    text = streakSummary.rewardTitle ?: "",
                                    modifier = Modifier.padding(),
                                    color = textColor,
                                    fontSize = 16.sp,
                                    fontFamily = FontFamily(Font(R.font.heading)),
                                    lineHeight = 22.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2
                                )
                            }
                            // Only the Active card gets a Claim button. Every other card shows
                            // rewardIcon in its place.
                            if (streakSummary.streakStatus == "Active") {
                                Box(
                                    modifier = Modifier
                                        .weight(0.3f)
                                        .width(80.dp)
                                        .height(30.dp),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // enabled is false when autoReward is set. The disabled
                                    // background is also primaryColor, so the button looks the
                                    // same either way.
                                    Button(
                                        onClick = {
                                            if (Utils.isOnline(this@ProgressiveStreaksActivity)) {
                                                // Uses the activity saved in currentActivity, which
                                                // onCreate always sets, to get the tracker and the
                                                // analytics strings. A missing string is sent as the
                                                // empty string.
                                                val activity = currentActivity
                                                val tracker = if (activity != null) AppTracker.getInstance(activity) else null
                                                if (tracker != null) {
                                                    tracker.logRewardClaim(
                                                        currentActivity?.getString(R.string.analytics_event_name) ?: "",
                                                        Utils.eventSource,
                                                        "",
                                                        cpId,
                                                        currentActivity?.getString(R.string.analytics_event_action) ?: "",
                                                        policyId,
                                                        currentActivity?.getString(R.string.analytics_event_label) ?: "",
                                                        Utils.rewardCurrencyName,
                                                        "Streaks Activity",
                                                        0,
                                                        UtilsCore.balanceMap[Utils.rewardCurrencyName] ?: 0,
                                                        "POLICY_PROGRESSIVE_REWARD",
                                                        bonusStreakLength ?: 0,
                                                        currStreakLength ?: 0
                                                    )
                                                }
                                                // Runs after the analytics call, and only when
                                                // online. This sets the claim flag that the effect
                                                // in StreaksContent reacts to.
                                                onClaimClicked(true)
                                            } else {
                                                // A tap while offline neither logs nor claims, and
                                                // opens this card's no-internet dialog instead.
                                                isOnlineState.value = false
                                            }
                                        },
                                        enabled = !autoReward,
                                        elevation = ButtonDefaults.elevation(
                                            defaultElevation = 0.dp,
                                            pressedElevation = 8.dp,
                                            disabledElevation = 0.dp
                                        ),
                                        shape = RoundedCornerShape(24.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = primaryColor,
                                            disabledBackgroundColor = primaryColor
                                        )
                                    ) {
                                        Text(text = "Claim", fontSize = 12.sp)
                                    }
                                }
                            } else {
                                Box(
                                    modifier = Modifier
                                        .width(50.dp)
                                        .height(50.dp)
                                        .padding(start = 4.dp)
                                ) {
                                    Image(
                                        painter = painterResource(rewardIcon),
                                        contentDescription = "Crown Icon",
                                        modifier = Modifier.fillMaxSize()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The dialog's callback stores the value it receives. Passing true closes the dialog.
        if (!isOnlineState.value) {
            NoInternetDialog(this) { isOnlineState.value = it }
        }
    }

    @Composable
    fun TotalEarnedCircularProgressBar(totalRewards: List<TotalRewardsItem?>?) {
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            Box(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // Progress is the current day divided by the bonus streak length. For example, day
                // 3 of 7 gives 0.43. A null or zero bonus length gives 0, and this test keeps the
                // division from running on zero.
                val currentStreak = currStreakLength
                val progress = (currentStreak ?: 0).toFloat()
                val bonusStreak = bonusStreakLength
                CircularProgressBar(progress = if (bonusStreak != null && bonusStreak > 0) progress / bonusStreak else 0f)
                Image(
                    painter = painterResource(R.drawable.ic_streak_active),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(
                    text = "Total Earned",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(if (!Utils.isDarkMode) 0xFF2B2B2B else 0xFFAFAFAF),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.label))
                )
                // The chips show only when the first reward's type equals
                // UtilsCore.primaryRewardType. A null or empty list shows only the "Total Earned"
                // label.
                if (totalRewards?.getOrNull(0)?.rewardType == UtilsCore.primaryRewardType) {
                    Row {
                        Row(
                            modifier = Modifier
                                .background(Color(0x80000000), RoundedCornerShape(12.dp))
                                .padding(horizontal = 6.dp, vertical = 4.dp)
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_primary_reward),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(25.dp, 20.dp)
                                    .padding(horizontal = 4.dp)
                            )
                            // rewardAmount is turned into text with toString on a nullable value,
                            // so a null amount shows as the text "null".
                            Text(
                                text = totalRewards[0]?.rewardAmount.toString(),
                                modifier = Modifier.padding(horizontal = 4.dp),
                                color = Color.White,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The second chip uses index 1 and shows only when the list has more than
                        // one entry. Entries after the second are not shown.
                        if (totalRewards.size > 1) {
                            Spacer(modifier = Modifier.width(4.dp))
                            Row(
                                modifier = Modifier
                                    .background(Color(0x80000000), RoundedCornerShape(12.dp))
                                    .padding(horizontal = 6.dp, vertical = 4.dp)
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_secondary_reward),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(25.dp, 20.dp)
                                        .padding(horizontal = 4.dp)
                                )
                                Text(
                                    text = totalRewards[1]?.rewardAmount.toString(),
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun RenderActionBar() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(if (Utils.isDarkMode) 0xFF0E0E0E else 0xFFF8F8F8)),
            verticalArrangement = Arrangement.Center
        ) {
            val hostApp = Utils.hostApp
            Row(
                modifier = Modifier.background(
                    Color(if (hostApp == "JIOGAMES" || hostApp != "JIOFIT") 0xFF00B259 else 0xFFF48F3E)
                )
            ) {
                // Back finishes the activity at once, with no confirmation.
                IconButton(onClick = { finish() }) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
                }
                // The title is read from resources on every composition of the bar.
                val title = getString(R.string.streaks_title)
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(0.5f)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.heading)),
                    lineHeight = 24.sp
                )
            }
        }
    }


    /** The names the list and header lambdas call DaysCard and TotalEarnedCircularProgressBar by. */
    @Composable
    fun showDaysCard(streakSummary: StreakCardDetails, onClaimClicked: (Boolean) -> Unit) =
        DaysCard(streakSummary, onClaimClicked)

    /**
     * Forwards its argument unchanged to TotalEarnedCircularProgressBar.
     */
    @Composable
    fun showTotalEarnedProgressBar(totalRewards: List<TotalRewardsItem?>?) = TotalEarnedCircularProgressBar(totalRewards)
}
