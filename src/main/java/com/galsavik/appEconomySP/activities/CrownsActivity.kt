/*
 * Shows a screen with the user's currency balance, an optional cash balance and KYC row, a tab for
 * each group and a scrolling list of cards for the selected group, plus a button that opens a
 * prizes web page. onCreate registers the activity as a RefreshListener, builds the view model and
 * sets the Compose content. UI holds the screen state and runs three LaunchedEffects that load the
 * config, balance, groups and the selected group's tabs. Tab presses, card results, dialogs and
 * connectivity changes come back up through onItemClick lambdas as a tab index plus refresh and
 * reload flags. A refresh requested through onRefreshRequested waits until onResume, which bumps
 * refreshCounter so UI reloads the current group's cards. Balances and currency names live in
 * shared UtilsCore and Utils fields, which onSaveInstanceState and onRestoreInstanceState carry
 * across recreation.
 */
package com.galsavik.appEconomySP.activities

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import aesp.AespClient
import api.CrownsApi
import common.ActivationDialog
import common.CrownsBackground
import common.CrownsContentColor
import common.EmptyStateMessage
import common.InternetCheckScreen
import common.NullDataContent
import common.RefreshListener
import common.RefreshNotifier
import common.ResumeObserver
import common.RewardsDialog
import common.ShowImageDialogDynamic
import common.WebLauncher
import core.UtilsCore
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.animation.core.LinearEasing
import model.Config
import app.account.CrownResponseItem
import model.Group
import model.GroupInfo
import app.account.RewardAccount
import app.account.GopGroupInfo
import app.economy.ui.TabDataCallback
import kotlin.jvm.internal.Ref
import model.UserStatus
import res.R
import analytics2.AppTracker
import utils.Utils
import viewmodel.CrownsViewModel

/**
 * Hosts the screen and also receives RefreshNotifier requests. Plain fields carry flags between
 * Compose callbacks and lifecycle methods, and Compose state drives what is drawn.
 */
class CrownsActivity : AppCompatActivity(), RefreshListener {

    /**
     * Tag passed to every UtilsCore.log call and tracking event here; the companion's getLogTag
     * exposes it to callers outside the class.
     */
    val logTag = CrownsActivity::class.java.simpleName
    private val tabname = ""
    lateinit var crownsViewModel: CrownsViewModel
    private var isImageDialogOpen = false
    /**
     * Set by the Prizes button and cleared by whichever fetchBalance runs next. It forces a server
     * request even when UtilsCore.balanceMap already holds values.
     */
    private var needsBalanceRefresh: Boolean = false
    lateinit var appTracker: AppTracker
    private var defaultTitle: String = ""
    private val gson = Gson()
    /**
     * Backed by Compose state, so setting it in applyConfig recomposes RenderActionBar and shows
     * or hides the Prizes button.
     */
    private var userStatus: UserStatus? by mutableStateOf(null)
    private var selectedGroup: GroupInfo? = null
    private val groupNames: ArrayList<String>? = ArrayList()
    /**
     * Written by onRefreshRequested and consumed once in onResume. The refresh is therefore
     * deferred until the screen is visible again.
     */
    private var refreshOnResume: Boolean = false
    /**
     * The tabs LiveData currently observed. updateSelectedGroup keeps it so it can detach that
     * source before observing the next group's.
     */
    private var tabsSource: LiveData<*>? = null
    val dataStore = AespClient.getInstance()

    /**
     * A counter rather than a boolean, so every increment is a new value that the keyed
     * LaunchedEffect in UI reacts to. For example, 0 → 1 → 2 triggers two refreshes.
     */
    private val refreshCounter = MutableStateFlow(0)

    fun incrementRefreshCounter() { refreshCounter.value++ }

    /**
     * Only records the request. No UI work happens here; onResume turns a true flag into a counter
     * increment.
     */
    override fun onRefreshRequested(isRefresh: Boolean) {
        refreshOnResume = isRefresh
    }

    /**
     * The listener is added here and removed in onDestroy, so the pair must stay together. The
     * view model is created and initialised before setContent, because the Compose effects call it
     * on first composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RefreshNotifier.listeners.add(this)
        appTracker = AppTracker.getInstance(this)
        crownsViewModel = ViewModelProvider(this)[CrownsViewModel::class.java]
        crownsViewModel.init(this)

        // A missing extra becomes an empty title. The title is matched case-insensitively against
        // group names to pick the first tab.
        val intentTabName = intent.getStringExtra("tabName") ?: ""
        defaultTitle = intentTabName

        // Turning off light status bars gives light icons over the coloured bar set below.
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = false
        // The fit colour is used only when appType equals the fit value compared here. Every other
        // app type, including an unset one, gets the games colour.
        window.statusBarColor = ContextCompat.getColor(
            this,
            if (Utils.appType == "JIOGAMES" || Utils.appType != "JIOFIT") R.color.status_bar_games else R.color.status_bar_fit
        )

        // While an image dialog is open, back presses are swallowed, so the only way out of the
        // dialog is its continue button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isImageDialogOpen) { finish() }
            }
        })

        setContent {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(if (Utils.isDarkTheme) 0xFF0E0E0E else 0xFFF8F8F8))
            ) {
                UI(countState = refreshCounter)
            }
        }
    }

    /**
     * Removing the activity from RefreshNotifier.listeners stops the shared list from keeping a
     * destroyed instance reachable and calling it later.
     */
    override fun onDestroy() {
        super.onDestroy()
        UtilsCore.onActivityDestroyed(this)
        RefreshNotifier.listeners.remove(this)
    }

    /**
     * Owns the screen state. The first effect loads everything for the initially chosen group. The
     * second reacts to refreshCounter, and the third reacts to tab changes or refresh requests.
     * All group and tab loading ends in updateSelectedGroup.
     */
    @Composable
    fun UI(countState: MutableStateFlow<Int>) {
        // Collecting the flow as state makes each refreshCounter increment restart the
        // LaunchedEffect keyed on refreshCount.
        val refreshCount by countState.collectAsState()

        var selectedTabIndex by rememberSaveable { mutableStateOf(0) }
        var shouldRefresh by rememberSaveable { mutableStateOf(false) }
        var reloadGroups by rememberSaveable { mutableStateOf(false) }
        var previousTabIndex by rememberSaveable { mutableStateOf(0) }
        var groupListState by rememberSaveable { mutableStateOf<List<Group?>?>(null) }
        var tabListState by rememberSaveable { mutableStateOf<List<CrownResponseItem>?>(null) }
        var groupNameState by rememberSaveable { mutableStateOf("") }

        // Not saveable, unlike the states above. After recreation it starts at 0 until
        // fetchBalance writes the cached or fetched amount.
        var mutableBalance = remember { mutableStateOf(0) }

        // Asks the server for the balance when nothing is cached or a refresh was requested.
        fun fetchBalance() {
            // The flag is cleared before the request starts, so a second call made while the
            // request is in flight reads the cache instead of asking again.
            if (UtilsCore.balanceMap.isEmpty() || needsBalanceRefresh) {
                needsBalanceRefresh = false
                CrownsApi.getBalance(this@CrownsActivity) {
                    // The balance is read from UtilsCore.balanceMap inside the callback, which
                    // assumes CrownsApi.getBalance has filled the map by then. A missing currency
                    // key shows 0.
                    mutableBalance.value = UtilsCore.balanceMap[Utils.currencyName] ?: 0
                }
            } else {
                // A balance another fetch cached (the deep link's own) is shown as it is.
                mutableBalance.value = UtilsCore.balanceMap[Utils.currencyName] ?: 0
            }
        }

        // A null group does nothing. Otherwise the group's name becomes groupNameState, a click
        // event is tracked, and the tabs LiveData for that group replaces the one observed before.
        fun updateSelectedGroup(group: Group?) {
            if (group != null) {
                groupNameState = group.name ?: ""
                appTracker.trackEvent(
                    getString(R.string.event_click),
                    Utils.groupPageName,
                    "",
                    groupNameState,
                    getString(R.string.action_group_select),
                    "",
                    getString(R.string.event_label),
                    Utils.selectedGroupName,
                    logTag,
                    0,
                    UtilsCore.balanceMap[Utils.selectedGroupName] ?: 0,
                    "",
                    0,
                    0
                )

                val tabListLiveData = crownsViewModel.getTabs(groupNameState)
                // Without this, an earlier group's LiveData would stay observed and could
                // overwrite tabListState with the wrong group's cards when it emits later.
                tabsSource?.removeObservers(this@CrownsActivity)
                tabsSource = tabListLiveData
                tabListLiveData.observe(this@CrownsActivity) { tabs -> tabListState = tabs }
            }
        }

        // Runs on first composition and again each time reloadGroups flips. The steps are config,
        // then balance, then groups, then the index of the group named by the intent, then that
        // group's tabs.
        LaunchedEffect(reloadGroups) {
            loadConfig()
            fetchBalance()
            groupListState = crownsViewModel.getGroups()
            // findIndexByName returns null when no name matches, and this falls back to the first
            // tab. Example: groups A, B, C with title "b" give index 1; title "x" gives 0.
            selectedTabIndex = findIndexByName(groupListState, defaultTitle) ?: 0
            // getOrNull keeps an empty or null group list from throwing; the null group then makes
            // updateSelectedGroup a no-op.
            updateSelectedGroup(groupListState?.getOrNull(selectedTabIndex))
        }

        LaunchedEffect(refreshCount) {
            // Skips the initial run at 0, so only real refresh requests reload anything.
            if (refreshCount > 0) {
                if (needsBalanceRefresh) {
                    fetchBalance()
                }
                // Reloads only when a previous tab load has finished. Clearing tabListState to
                // null first shows the NullDataView placeholder until the new cards arrive.
                if (tabListState != null) {
                    tabListState = null
                    if (!groupListState.isNullOrEmpty()) {
                        UtilsCore.log(2, logTag, " response list of GOP via refresh: $groupListState")
                        updateSelectedGroup(groupListState?.get(selectedTabIndex))
                    }
                }
            }
        }

        // Keyed on both values, so a tab press or a refresh request restarts it. Setting
        // shouldRefresh to false below restarts it once more, but by then previousTabIndex matches
        // and nothing reloads.
        LaunchedEffect(selectedTabIndex, shouldRefresh) {
            // While tabs are still loading, tabListState is null and the press is skipped without
            // updating previousTabIndex. The next trigger after loading then sees the index
            // change.
            if ((previousTabIndex != selectedTabIndex || shouldRefresh) && tabListState != null) {
                shouldRefresh = false
                previousTabIndex = selectedTabIndex
                tabListState = null
                if (!groupListState.isNullOrEmpty()) {
                    UtilsCore.log(2, logTag, " response list of GOP via tab press: $groupListState")
                    updateSelectedGroup(groupListState?.get(selectedTabIndex))
                }
            }
        }

        // The callback's third flag flips reloadGroups, which reruns the first effect and reloads
        // config, balance and groups, not just the cards.
        CrownsContent(
            groupList = groupListState,
            tabList = tabListState,
            groupID = groupNameState,
            selectedTabIndex = selectedTabIndex,
            mutableBalance = mutableBalance,
            onItemClick = { temp, shouldRefresh0, reload ->
                selectedTabIndex = temp
                UtilsCore.log(1, logTag, "shouldRefresh0: $shouldRefresh0")
                shouldRefresh = shouldRefresh0
                if (reload) reloadGroups = !reloadGroups
            }
        )
    }

    /**
     * Draws a rounded card on the brand colour showing the currency name and mutableBalance. When
     * cash is enabled, a divider and the INR balance are added beside it.
     */
    @Composable
    fun BalanceGrid(mutableBalance: MutableState<Int>, showImageDialog: (String) -> Unit) {
        Box(
            modifier = Modifier
                .background(
                    Color(
                        if (Utils.appType == "JIOGAMES" || Utils.appType != "JIOFIT") 0xFF00B259 else 0xFFF48F3E
                    )
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Column(
                modifier = Modifier.background(
                    Color(if (Utils.isDarkTheme) 0xFF0E0E0E else 0xFFF8F8F8),
                    RoundedCornerShape(16.dp)
                )
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                ) {
                    Text(text = Utils.currencyName, fontSize = 14.sp)
                }

                Row(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .fillMaxWidth()
                        .height(100.dp)
                ) {
                    // The bottom-end corner is squared off when a cash cell follows, so only the
                    // outer corners of the row are rounded.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Color.Transparent,
                                RoundedCornerShape(
                                    bottomEnd = if (UtilsCore.isCashEnabled) 0.dp else 12.dp,
                                    bottomStart = 12.dp
                                )
                            )
                            .weight(1f, fill = false)
                    ) {
                        Text(text = "${mutableBalance.value}", fontSize = 20.sp)
                    }

                    // The INR amount is read from UtilsCore.balanceMap during composition, not
                    // from mutableBalance. It changes on screen only when this composable
                    // recomposes for another reason.
                    if (UtilsCore.isCashEnabled) {
                        ConstraintLayout(modifier = Modifier.fillMaxHeight()) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(1.dp)
                            )
                        }

                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Color.Transparent,
                                    RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                                )
                                .weight(1f, fill = false)
                        ) {
                            Text(text = "${UtilsCore.balanceMap[Utils.currencyINR] ?: 0}", fontSize = 20.sp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out the action bar, connectivity watcher, balance card, optional KYC row and group
     * tabs. It keeps its own copy of the tab index so a tab press shows at once, before the
     * parent's index comes back.
     */
    @Composable
    fun CrownsContent(
        groupList: List<Group?>?,
        tabList: List<CrownResponseItem>?,
        groupID: String,
        selectedTabIndex: Int,
        mutableBalance: MutableState<Int>,
        onItemClick: (Int, Boolean, Boolean) -> Unit
    ) {
        var kycResponse by rememberSaveable { mutableStateOf("") }
        var showKycGrid by rememberSaveable { mutableStateOf(false) }

        // The effect also runs on first composition, so showKycGrid becomes true straight away.
        // Later KYC refresh values only set it true again.
        LaunchedEffect(kycResponse) {
            showKycGrid = true
        }

        var showImageDialog by rememberSaveable { mutableStateOf(false) }
        var imageDialogURL by rememberSaveable { mutableStateOf("") }
        // Seeded from the parent and resynced by the effect below whenever the parent's index
        // changes. DynamicTabView clicks also write it directly.
        var currentTabIndex by rememberSaveable { mutableStateOf(selectedTabIndex) }

        LaunchedEffect(selectedTabIndex) {
            currentTabIndex = selectedTabIndex
        }

        // Also sets the activity-level isImageDialogOpen, which the back callback in onCreate
        // checks to block finishing while the dialog shows.
        fun processImageDialogURL(imageUrl: String) {
            UtilsCore.log(1, logTag, "processImageDialogURL: $imageUrl")
            imageDialogURL = imageUrl
            showImageDialog = true
            isImageDialogOpen = true
        }

        Column(
            modifier = Modifier.background(Color(if (Utils.isDarkTheme) 0xFF0E0E0E else 0xFFF8F8F8)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showImageDialog) {
                ShowImageDialogDynamic(
                    imageURL = imageDialogURL,
                    onContinueClick = {
                        showImageDialog = false
                        isImageDialogOpen = false
                    }
                )
            }

            RenderActionBar()

            InternetCheckScreen(
                activity = this@CrownsActivity,
                onInternetStatus = { isAvailable ->
                    UtilsCore.log(1, logTag, "internet status is: $isAvailable")
                    if (isAvailable) {
                        // A connection reported as available sends refresh and reload both true.
                        // That flips reloadGroups in UI, so the whole screen reloads for the
                        // current tab.
                        onItemClick(currentTabIndex, isAvailable, isAvailable)
                    }
                })

            // Checked at composition time. The balance, KYC and tabs are left out while this check
            // reports no connection, and reappear on a later recomposition.
            if (Utils.isInternetAvailable(this@CrownsActivity)) {
                BalanceGrid(mutableBalance) { processImageDialogURL(it) }

                if (UtilsCore.isCashEnabled && showKycGrid) {
                    KycGrid(kycResponse = { kycResponse = it })
                }

                // Tab and card events from here always pass reload as false, so they reload only
                // the selected group's cards.
                DynamicTabView(
                    groupList = groupList,
                    tabList = tabList,
                    groupID = groupID,
                    selectedTabIndex = currentTabIndex,
                    onItemClick = { tabIndex, shouldRefresh1 ->
                        UtilsCore.log(1, logTag, "shouldRefresh1: $shouldRefresh1")
                        currentTabIndex = tabIndex
                        onItemClick(tabIndex, shouldRefresh1, false)
                    }
                )
            }
        }
    }

    /**
     * Shows the group tab row, then the selected group's cards, an empty message or a loading
     * placeholder. It also hosts the rewards and activation dialogs, whose results are reported
     * through onItemClick.
     */
    @Composable
    fun DynamicTabView(
        groupList: List<Group?>?,
        tabList: List<CrownResponseItem>?,
        groupID: String,
        selectedTabIndex: Int,
        onItemClick: (Int, Boolean) -> Unit
    ) {
        // The MutableState object itself, not just its value, is handed to LazyListContentBuilder,
        // so card code reads and writes the same active-tab state this row uses.
        val activeTabState = rememberSaveable { mutableStateOf(selectedTabIndex) }
        var activeTab by activeTabState
        var showRewardsDialog by remember { mutableStateOf(false) }
        var showActivationDialog by remember { mutableStateOf(false) }
        var rewardAccountState by remember { mutableStateOf<RewardAccount?>(null) }
        // Starts true, so ResumeObserver is composed only after a card's result sets it to
        // false; the observer's callback sets it again.
        val shouldRefreshState = remember { mutableStateOf(true) }
        var shouldRefresh by shouldRefreshState

        UtilsCore.log(2, logTag, "DYNAMICCONTENT selectedTabIndex RECIEVING: $selectedTabIndex")

        if (!shouldRefresh) {
            ResumeObserver(this@CrownsActivity) { shouldRefresh = it }
        }

        // Opens the rewards dialog whenever a non-null reward account is stored; null leaves it
        // closed.
        LaunchedEffect(rewardAccountState) {
            UtilsCore.log(1, logTag, "CardTypeThumbNail:  rewardAccountResponse:$rewardAccountState")
            if (rewardAccountState != null) showRewardsDialog = true
        }

        LaunchedEffect(selectedTabIndex) { activeTab = selectedTabIndex }

        if (showRewardsDialog) {
            // Closing the dialog reports the active tab together with the dialog's refresh answer.
            // A true answer makes UI's tab effect reload that group's cards.
            RewardsDialog(this@CrownsActivity, appTracker, rewardAccountState) { refresh ->
                UtilsCore.log(1, logTag, "Rewards shouldRefresh:$refresh")
                showRewardsDialog = false
                onItemClick(activeTab, refresh)
            }
        }

        if (showActivationDialog) {
            ActivationDialog(this@CrownsActivity, appTracker) { showActivationDialog = false }
        }

        // The tab row appears only for two or more groups; a single group shows just its cards.
        if (groupList != null && !groupList.isEmpty() && groupList.size > 1) {
            ScrollableTabRow(
                selectedTabIndex = activeTab,
                modifier = Modifier.padding(0.dp),
                backgroundColor = CrownsBackground,
                contentColor = CrownsContentColor,
                edgePadding = 0.dp,
                divider = {}
            ) {
                // The click updates activeTab locally for an immediate highlight, then tells the
                // parent with refresh false. The parent reloads only if the index actually
                // changed.
                groupList.forEachIndexed { index, group ->
                    Tab(
                        selected = activeTab == index,
                        onClick = {
                            activeTab = index
                            onItemClick(index, false)
                        },
                        text = { Text(text = group?.name ?: "") }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // A null list means still loading and falls through to the placeholder below. An empty
        // list shows the no-games message.
        if (tabList != null) {
            if (tabList.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(CrownsBackground)
                ) {
                    EmptyStateMessage("No Active Games to Play, try other games!!")
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(CrownsBackground)
                ) {
                    // Each card is drawn by its card type; its handler sets shouldRefresh to the
                    // online state, then reports the active tab and whether to refresh it.
                    val onCardResult = { tab: Int, refresh: Boolean ->
                        shouldRefresh = false
                        // A card's result asks for the current tab to be
                        // refreshed. It also turns on ResumeObserver so returning
                        // to the screen can set shouldRefresh again.
                        onItemClick(tab, refresh)
                    }
                    // shouldRefreshState and activeTabState are passed as state objects, so writes
                    // made inside the builder's card handlers land in this composable's state.
                    LazyColumn(content = LazyListContentBuilder(
                        tabList, this@CrownsActivity, groupID, shouldRefreshState, onCardResult, activeTabState
                    ))
                }
            }
        }

        // Either list being null (groups not loaded yet, or cards cleared for a reload) shows
        // NullDataView below the tab row.
        if (groupList == null || tabList == null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(CrownsBackground)
            ) {
                NullDataView()
            }
        }
    }

    @Composable
    fun NullDataView() {
        NullDataContent()
    }

    /**
     * Shows the KYC icon, the message from UtilsCore and a refresh control. The verified state
     * comes from a case-insensitive comparison with Utils.kycVerifiedStatus, and the arrow button
     * appears only when that comparison fails.
     */
    @Composable
    fun KycGrid(kycResponse: (String) -> Unit) {
        val kycIcon = if (UtilsCore.kycStatus.equals(Utils.kycVerifiedStatus, ignoreCase = true)) {
            R.drawable.ic_kyc_verified
        } else {
            R.drawable.ic_kyc_pending
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (Utils.isDarkTheme) Color(0xFF2B2B2B) else Color(0xFFF3F3F3)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { },
                modifier = Modifier
                    .padding(start = 8.dp, end = 4.dp)
                    .weight(0.1f),
                enabled = false
            ) {
                Image(painter = painterResource(kycIcon), contentDescription = null)
            }

            Text(
                text = UtilsCore.kycMessage,
                modifier = Modifier
                    .weight(0.5f)
                    .padding(end = 4.dp),
                color = if (!Utils.isDarkTheme) Color(0xFF2B2B2B) else Color(0xFFF3F3F3),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.app_font)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            if (!UtilsCore.kycStatus.equals(Utils.kycVerifiedStatus, ignoreCase = true)) {
                Button(
                    onClick = { },
                    modifier = Modifier
                        .weight(0.3f)
                        .height(30.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF06D0F))
                ) {
                    Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null)
                }
            }

            RotatingRefreshIcon(kycResponse = { kycResponse(it) })
        }
    }

    /**
     * The infinite transition runs from the start, but its angle is applied only after the first
     * press. It turns from 360 down to 0 over 1000 ms with linear easing, one full turn a second.
     */
    @Composable
    fun RotatingRefreshIcon(kycResponse: (String) -> Unit) {
        var isRotating by remember { mutableStateOf(false) }
        val rotation by rememberInfiniteTransition().animateFloat(
            initialValue = 360f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )

        // Pressing sends the current kycStatus string up to CrownsContent's kycResponse state. Its
        // LaunchedEffect reruns only when that string differs from the value stored last.
        IconButton(
            onClick = {
                isRotating = true
                kycResponse(UtilsCore.kycStatus.toString())
            },
            modifier = Modifier.graphicsLayer(rotationZ = if (isRotating) rotation else 0f)
        ) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }

    /**
     * Draws the back button, the title and, when userStatus allows prizes, the Prizes button that
     * opens the prizes page in a web view with a session id.
     */
    @Composable
    fun RenderActionBar() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(if (Utils.isDarkTheme) 0xFF0E0E0E else 0xFFF8F8F8))
        ) {
            Row(
                modifier = Modifier.background(
                    Color(
                        if (Utils.appType == "JIOGAMES" || Utils.appType != "JIOFIT") 0xFF00B259 else 0xFFF48F3E
                    )
                )
            ) {
                IconButton(onClick = { finish() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                        tint = Color.White
                    )
                }

                Text(
                    text = getString(R.string.crowns_title),
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.app_font)),
                    lineHeight = 24.sp
                )

                // userStatus is state set by applyConfig, so the button appears once the config has been
                // applied.
                if (userStatus?.prizesEnabled == true) {
                    // needsBalanceRefresh is set before the connectivity check, so even an offline
                    // press makes the next fetchBalance ask the server.
                    Button(
                        onClick = {
                            needsBalanceRefresh = true
                            if (Utils.isInternetAvailable(this@CrownsActivity)) {
                                appTracker.trackEvent(
                                    getString(R.string.event_click),
                                    Utils.pageName,
                                    "",
                                    "",
                                    getString(R.string.action_prizes),
                                    "",
                                    getString(R.string.event_label),
                                    Utils.currencyName,
                                    logTag,
                                    0,
                                    UtilsCore.balanceMap[Utils.currencyName] ?: 0,
                                    "",
                                    0,
                                    0
                                )
                                appTracker.trackNavigation(
                                    getString(R.string.event_navigation),
                                    Utils.pageName,
                                    "",
                                    getString(R.string.prizes_page)
                                )
                                val mode = if (Utils.isDarkMode()) "dark" else "light"
                                val storedSession = UtilsCore.sessionId
                                // An empty cached session falls back to the stored preference,
                                // whose default is "s".
                                val session = if (storedSession.length == 0) {
                                    UtilsCore.getPreference(this@CrownsActivity, UtilsCore.sessionKey, "s").toString()
                                } else {
                                    storedSession
                                }
                                // The stored value may be a whole "sessionid=..." pair.
                                val sessionId = if (session.contains("sessionid=")) session.split("=")[1] else session
                                Utils.prepareSession(this@CrownsActivity)
                                // The page receives the session id, the dark or light mode and a
                                // fixed first tab of 0.
                                val prizesUrl = settings.ServerSetting.url("https://prizes-page.example/index.html?sessionid=" +
                                        sessionId + "&mode=" + mode + "&setTab=0")
                                WebLauncher.openUrl(this@CrownsActivity, prizesUrl)
                            }
                        },
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFE5F7EE))
                    ) {
                        Text(text = "Prizes")
                    }
                }
            }
        }
    }

    /**
     * Returns 0 for a null list and null when no group name matches. Otherwise it returns the
     * first case-insensitive match, so duplicate names resolve to the earliest index.
     */
    fun findIndexByName(list: List<Group?>?, name: String?): Int? {
        if (list == null) return 0
        val index = list.indexOfFirst { group -> group?.name.equals(name, ignoreCase = true) }
        return if (index != -1) index else null
    }

    /**
     * Turns a refresh requested while the screen was away into exactly one counter increment. The
     * flag is cleared first, so later resumes don't refresh again.
     */
    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            refreshOnResume = false
            // Increment counter to trigger recomposition directly.
            incrementRefreshCounter()
        }
    }

    /**
     * Saves appName, the cash flag and the balances under keys that depend on the cash flag. A
     * balance is written only when balanceMap holds that currency.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("appName", Utils.appName)
        outState.putBoolean("isCashEnabled", UtilsCore.isCashEnabled)

        // Without cash, the balance is stored under a fixed literal key. With cash, each balance
        // is stored under "balance_" plus its currency name, and onRestoreInstanceState reads the
        // same keys.
        if (!UtilsCore.isCashEnabled) {
            outState.putString("currencyName", Utils.currencyName)
            UtilsCore.balanceMap[Utils.currencyName]?.let {
                outState.putInt("UtilsCore.balanceMap[Utils.currencyName]", it)
            }
        } else {
            outState.putString("currencyName", Utils.currencyName)
            UtilsCore.balanceMap[Utils.currencyName]?.let {
                outState.putInt("balance_" + Utils.currencyName, it)
            }
            outState.putString("currencyINR", Utils.currencyINR)
            UtilsCore.balanceMap[Utils.currencyINR]?.let {
                outState.putInt("balance_" + Utils.currencyINR, it)
            }
        }
    }

    /**
     * isCashEnabled is restored first, so the branch below uses the same key scheme the save
     * chose. getInt returns 0 for a key that was never saved, so a missing balance restores as 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Utils.appName = savedInstanceState.getString("appName") ?: ""
        UtilsCore.isCashEnabled = savedInstanceState.getBoolean("isCashEnabled")

        if (!UtilsCore.isCashEnabled) {
            Utils.currencyName = savedInstanceState.getString("currencyName") ?: ""
            UtilsCore.balanceMap[Utils.currencyName] =
                savedInstanceState.getInt("UtilsCore.balanceMap[Utils.currencyName]")
        } else {
            // Each currency name is restored before the key built from it is read, since
            // "balance_" plus that name is the key.
            Utils.currencyINR = savedInstanceState.getString("currencyINR") ?: ""
            UtilsCore.balanceMap[Utils.currencyINR] =
                savedInstanceState.getInt("balance_" + Utils.currencyINR)
            Utils.currencyName = savedInstanceState.getString("currencyName") ?: ""
            UtilsCore.balanceMap[Utils.currencyName] =
                savedInstanceState.getInt("balance_" + Utils.currencyName)
        }
    }

    /**
     * A cached config is applied at once. Otherwise it is requested, and only a successful
     * non-null result is cached and applied. A failure leaves userStatus null, so the Prizes
     * button stays hidden.
     */
    private fun loadConfig() {
        // The catch covers exceptions thrown while starting the request or applying a cached
        // config, and logs them instead of letting them crash the effect.
        try {
            if (UtilsCore.config != null) {
                applyConfig(UtilsCore.config!!)
            } else {
                CrownsApi.getConfig(this) { success, _, config ->
                    if (success && config != null) {
                        UtilsCore.config = config
                        applyConfig(config)
                    }
                }
            }
        } catch (e: Exception) {
            UtilsCore.log(
                1,
                logTag,
                "exception getConfig ${e.printStackTrace()}"
            )
        }
    }

    /**
     * Setting userStatus recomposes the action bar. A named group becomes Utils.selectedGroupName,
     * which the tracking events use.
     */
    private fun applyConfig(config: Config) {
        userStatus = config.data?.userStatus
        selectedGroup = config.data?.group
        if (selectedGroup?.name != null) {
            val groupName = selectedGroup?.name!!
            Utils.selectedGroupName = groupName
            // Each call appends, so applying a config again adds the same name a second time.
            groupNames?.add(groupName)
        }
    }

    /**
     * Static helpers that take the activity or state holders as arguments, so code outside the
     * class can read and write the screen's state and run its loaders.
     */
    companion object {
        /** The tab shown first (selectedTabIndex starts at it). */
        const val DEFAULT_TAB_INDEX = 0

        /** The activity's log tag, for the callbacks that log on its behalf. */
        fun getLogTag(activity: CrownsActivity): String = activity.logTag

        /** The state reads and writes the card callbacks make on the activity's states. */
        fun setLoadingState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        fun getTabIndexState(state: MutableState<Int>): Int = state.value

        fun setIntState(state: MutableState<Int>, value: Int) {
            state.value = value
        }

        /** The "tabName" extra the activity was opened with. */
        fun getTabName(activity: CrownsActivity): String = activity.defaultTitle

        // The reads and writes the tab callbacks make on the groups and the selected tab's cards.
        fun getGroupList(state: MutableState<List<GopGroupInfo>?>): List<GopGroupInfo>? = state.value

        /**
         * The cast cannot check elements at runtime, so a null entry in groups is stored as is.
         */
        @Suppress("UNCHECKED_CAST")
        fun setGroupList(state: MutableState<List<GopGroupInfo>?>, groups: List<GopGroupInfo?>?) {
            state.value = groups as List<GopGroupInfo>?
        }

        fun getTabList(state: MutableState<List<CrownResponseItem>>): List<CrownResponseItem> = state.value

        fun setGroupListState(state: MutableState<List<CrownResponseItem>>, value: List<CrownResponseItem>) {
            state.value = value
        }

        /** As the instance's findIndexByName: 0 for a null list, null when no name matches. */
        fun findIndexByName(list: List<Group?>?, name: String?): Int? {
            if (list == null) return 0
            val index = list.indexOfFirst { group -> group?.name.equals(name, ignoreCase = true) }
            return if (index != -1) index else null
        }

        /** Selects group: its name goes to tabNameState and its cards, when they arrive, to tabDataState. */
        fun applyConfig(
            activity: CrownsActivity,
            tabNameState: MutableState<String>,
            tabDataState: MutableState<List<CrownResponseItem>>,
            group: GopGroupInfo?
        ) {
            if (group != null) {
                tabNameState.value = group.name ?: ""
                activity.crownsViewModel.getTabs(tabNameState.value)
                    .observe(activity, LiveDataObserver(TabDataCallback(activity, tabDataState)))
            }
        }

        /** As the balance fetch in UI: asks only when nothing is cached or a refresh was flagged. */
        fun fetchBalance(activity: CrownsActivity, balance: Ref.ObjectRef<MutableState<Int>>) {
            if (UtilsCore.balanceMap.isEmpty() || activity.needsBalanceRefresh) {
                activity.needsBalanceRefresh = false
                CrownsApi.getBalance(activity) {
                    // Ref.ObjectRef holds the MutableState in element, so the callback writes
                    // through to whatever state the caller put there.
                    balance.element.value = UtilsCore.balanceMap[Utils.currencyName] ?: 0
                }
            }
        }

        /**
         * Gives outside callers access to the private loadConfig, with the same cache-or-request
         * behaviour.
         */
        fun loadConfig(activity: CrownsActivity) = activity.loadConfig()
    }
}
