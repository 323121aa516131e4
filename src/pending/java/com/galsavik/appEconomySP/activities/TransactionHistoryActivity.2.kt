/*
 * Shows a scrolling, paged history of wallet transactions under two tabs, Crowns and Cash, below a
 * top bar. The tab buttons write the chosen type into APIConstants.defaultTxnType, save
 * preferences and call updateView. TransactionTabWiseContent then picks the view for that type.
 * Each view runs one LaunchedEffect, keyed on the type, that resets its paging and loads the first
 * page. A second LaunchedEffect, keyed on scrolling, appends the next page once the list is
 * scrolled to its end. Loaded rows, page size and the Crowns page counter live in shared
 * APIConstants fields, so both effects and the renderers read and write the same state.
 */
package com.galsavik.appEconomySP.activities

import android.app.Activity
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.fontResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import api.WalletApi
import com.galsavik.appEconomySP.R
import config.CurrencyConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.UserPrefs
import java.util.Locale

/**
 * Activity whose InitView sets the Compose content. The other composables are members, so they can
 * reach api, finish and updateView on this instance.
 */
class TransactionHistoryActivity : BaseActivity() {

    /**
     * Request helper shared by both tab views. The Crowns view calls getUserCreditsDebitHistory on
     * it and the Cash view calls getUserCreditHistory.
     */
    val api = Apis()

    /**
     * Builds the whole screen by calling setContent from inside this composable. The content is a
     * full-size Box holding the background, then a column with the top bar, the tab buttons and
     * the content for the current transaction type.
     */
    @Composable
    override fun InitView() {
        setContent {
            // The title state is seeded from APIConstants.apiKey. remember alone would keep only
            // the value read at first composition.
            var activityTitle = remember { mutableStateOf(APIConstants.apiKey) }

            // Writes the current APIConstants.apiKey into the state on each recomposition, so the
            // title follows that field instead of staying at the remembered first value.
            activityTitle.value = APIConstants.apiKey

            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
            ) {
                ScreenBackground(content = {
                    Column(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // The back arrow only finishes this activity. No APIConstants field is
                            // reset on the way out.
                            TopBar(
                                title = activityTitle.value,
                                showBackArrow = true,
                                onBackClicked = {
                                    finish()
                                })
                            // Passes this activity so each tab button can call updateView after it
                            // changes the shared type.
                            RenderCrownsCashButtons(activity = this@TransactionHistoryActivity)

                        }
                        // Sits below the header column and chooses the Crowns or Cash view from
                        // APIConstants.defaultTxnType at composition time.
                        TransactionTabWiseContent()
                    }

                })
            }
        }

    }

    /**
     * Offers the same two labels as a segmented control and writes the picked label straight into
     * APIConstants.defaultTxnType. Unlike the buttons in RenderCrownsCashButtons, it does not
     * reset swipe counts, save preferences or call updateView.
     */
    @Composable
    fun DisplayTabs() {


        // These labels are stored as the type unchanged, so they must match the strings
        // TransactionTabWiseContent compares against.
        val tabOptions = listOf("Crowns", "Cash")

        CustomSegmentedControl(
            options = tabOptions,
            onOptionSelected = { selectedOption ->
                APIConstants.defaultTxnType = selectedOption
            }
        )
    }


    /*------------- Crowns / Cash Segments Timeline Tabs Styling ---------------*/
    @Composable
    fun RenderCrownsCashButtons(activity: TransactionHistoryActivity) {
        // Highlight index for the two buttons: DEFAULT_INDEX marks Crowns and 1 marks Cash. It is
        // local remembered state, written only by the button clicks below.
        val selectedTab = remember { mutableStateOf(Constants.DEFAULT_INDEX) }
        // Black fills the pill track and any unselected button. The selected button uses
        // FOOTER_SELECTED_COLOR instead.
        val primaryColor = colorResource(id = DynamicUIColors.STAGING_PRIMARY_BLACK_COLOR)
        val accentColor = colorResource(id = DynamicUIColors.STAGING_WHITE_COLOR)

        // A 1000.dp corner radius is larger than half the row height, so the shape clamps to a
        // full pill. The 5.dp padding leaves a visible track around the buttons.
        ConstraintLayout(
            modifier = Modifier
                .background(
                    primaryColor,
                    RoundedCornerShape(
                        topStart = 1000.dp, topEnd = 1000.dp,
                        bottomStart = 1000.dp, bottomEnd = 1000.dp
                    )
                )
                .fillMaxWidth()
                .padding(start = 5.dp, end = 5.dp, top = 5.dp, bottom = 5.dp)
        ) {

            // The Crowns button is pinned to the parent start and the Cash button is linked 10.dp
            // after its end. Both are left-aligned and share the width height_80.
            val (firstTabButtonRef, secondTabButtonRef) = createRefs()

            // Crowns Tab
            Button(
                modifier = Modifier
                    .constrainAs(firstTabButtonRef) {
                        start.linkTo(parent.start)
                    }
                    .width(dimensionResource(id = R.dimen.height_80)),
                onClick = {
                    selectedTab.value = Constants.DEFAULT_INDEX
                    if (APIConstants.defaultTxnType != "Crowns") {
                        // Swipe counters for both tabs are cleared only when the type actually
                        // changes to Crowns. Tapping Crowns while already on Crowns keeps them,
                        // and the Cash button never clears them.
                        APIConstants.crownsSwipeCount = 0
                        APIConstants.cashSwipeCount = 0
                    }
                    APIConstants.defaultTxnType = "Crowns"
                    UserPrefs.updateSharedPreferencesInfo()
                    activity.updateView()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (selectedTab.value == Constants.DEFAULT_INDEX) colorResource(id = DynamicUIColors.FOOTER_SELECTED_COLOR) else primaryColor
                ),
                shape = RoundedCornerShape(1000.dp),
                contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
                    ) {
                        // The crown icon, sized by height_20, comes before the label inside a
                        // centered Row.
                        Image(
                            painterResource(id = R.drawable.crowns),
                            contentDescription = "CrownIcon",
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .size(dimensionResource(id = R.dimen.height_20))
                        )

                        // Despite its name, alignment is a Brush. For the selected button it is a
                        // two-stop gradient of the home bottom colors; otherwise it is a
                        // white-to-white gradient, which draws as plain white.
                        val alignment = if (selectedTab.value == Constants.DEFAULT_INDEX)
                            Brush.linearGradient(listOf(colorResource(id = DynamicUIColors.HOME_BOTTOM_GRADIENTS1), colorResource(id = DynamicUIColors.HOME_BOTTOM_GRADIENTS2)))
                        else
                            Brush.linearGradient(listOf(Color.White, Color.White))

                        // The label color also flips on selection: white when Crowns is selected,
                        // black otherwise. The font comes from FontNamesList for the current
                        // language.
                        Text(
                            modifier = Modifier.padding(start = 3.dp),
                            text = "Crowns",
                            fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                            color = if (selectedTab.value == Constants.DEFAULT_INDEX) colorResource(id = DynamicUIColors.STAGING_WHITE_COLOR) else colorResource(
                                id = DynamicUIColors.STAGING_PRIMARY_BLACK_COLOR
                            ),
                            fontFamily = FontFamily(
                                fontResource(FontNamesList.getFontResourceNameByLang(
                                    DynamicFontFamilies.PRIMARY_FONT_FAMILY_REG))
                            ),
                            style = TextStyle(
                                brush = alignment
                            )
                        )
                    }
                }
            )

            // Cash Tab
            Button(
                onClick = {
                    selectedTab.value = 1

                    APIConstants.defaultTxnType = "Cash"
                    UserPrefs.updateSharedPreferencesInfo()
                    activity.updateView()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (selectedTab.value == 1) colorResource(id = DynamicUIColors.FOOTER_SELECTED_COLOR) else primaryColor
                ),
                contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
                shape = RoundedCornerShape(1000.dp),
                modifier = Modifier
                    .constrainAs(secondTabButtonRef) {
                        // Chained to the Crowns button rather than the parent, so moving or
                        // resizing the first button moves this one too. Its click sets index 1,
                        // stores Cash, saves preferences and calls updateView, in the same order
                        // as the Crowns button but without the counter reset.
                        start.linkTo(firstTabButtonRef.end, margin = 10.dp)
                    }
                    .width(dimensionResource(id = R.dimen.height_80)),
                content = {
                    Text(
                        text = "Cash",
                        style = TextStyle(
                            color = if (selectedTab.value == 1) Color.White else Color.Black,
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.primary_regular))
                        )
                    )
                })
        }
    }


    /*-------------- Crowns Balance Card -----------------*/
    @Composable
    fun CrownsBalanceCard(onInfoClick: (String) -> Unit) {
        // Places the crowns name at top left, the balance or a top-up prompt under it, a white
        // info strip along the bottom and the crown icon on the right. onInfoClick receives
        // CurrencyConfig.crownsName when the strip's text is tapped.
        ConstraintLayout {
            val (titleRef, balanceRef, infoBoxRef, crownIconRef) = createRefs()

            // The heading reads CurrencyConfig.crownsName at composition, so it shows whatever
            // name that config holds.
            Text(
                text = CurrencyConfig.crownsName,
                modifier = Modifier
                    .padding(start = 18.dp, top = 8.dp)
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.primary_bold))
            )

            // Shows the balance when one is stored and it is not zero, else asks to top it up
            if (UserPrefs.walletBalances[CurrencyConfig.crownsName] != null
                && UserPrefs.walletBalances[CurrencyConfig.crownsName] != 0
            ) {
                // Example: a stored value of 250 shows as the text 250 in yellow at 18.sp.
                Text(
                    text = UserPrefs.walletBalances[CurrencyConfig.crownsName].toString(),
                    modifier = Modifier
                        .padding(start = 18.dp, top = 4.dp)
                        .constrainAs(balanceRef) {
                            top.linkTo(titleRef.bottom)
                            start.linkTo(parent.start)
                        },
                    color = Color.Yellow,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.primary_regular))
                )
            } else {
                // The prompt reuses balanceRef with the same links, so the info strip and icon are
                // placed the same way in both branches. maxLines = 2 lets the prompt wrap.
                Text(
                    text = "Top it up",
                    modifier = Modifier
                        .padding(start = 18.dp, top = 4.dp)
                        .constrainAs(balanceRef) {
                            top.linkTo(titleRef.bottom)
                            start.linkTo(parent.start)
                        },
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.primary_regular)),
                    maxLines = 2
                )
            }

            // Anchored only to the parent bottom and filling the width. Its bottom-end corner is
            // square when UserPrefs.isCompactLayout is true and rounded by 12.dp otherwise.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(infoBoxRef) {
                        bottom.linkTo(parent.bottom)
                    }
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            bottomStart = 12.dp,
                            bottomEnd = if (UserPrefs.isCompactLayout) 0.dp else 12.dp
                        )
                    )
            ) {
                // The whole label is one clickable span and the click offset is ignored. Example:
                // with crownsName Crowns, the text reads "What are Crowns?" and a tap passes
                // Crowns to onInfoClick.
                ClickableText(
                    text = AnnotatedString.Builder("What are " + CurrencyConfig.crownsName + "?").toAnnotatedString(),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.primary_regular))
                    ),
                    modifier = Modifier.padding(start = 18.dp, top = 8.dp, bottom = 8.dp),
                    onClick = {
                        onInfoClick(CurrencyConfig.crownsName)
                    }
                )
            }

            // Linked to both the parent top and the info strip top, so the 35.dp icon is centered
            // vertically in the space above the strip, 16.dp in from the end.
            Image(
                painter = painterResource(id = R.drawable.crowns),
                contentDescription = "Crown Icon",
                modifier = Modifier
                    .size(35.dp)
                    .constrainAs(crownIconRef) {
                        end.linkTo(parent.end, margin = 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(infoBoxRef.top, margin = 4.dp)
                    }
            )
        }
    }


    /*-------------- Vertical Divider Lines -----------------*/
    @Composable
    fun VerticalDividerLines() {
        // Draws two 2.dp light-grey lines inside one ConstraintLayout: a long one from the top and
        // a short one pinned to the bottom.
        ConstraintLayout {
            val (longLineRef, shortLineRef) = createRefs()

            Spacer(
                modifier = Modifier
                    .height(54.dp)
                    .width(2.dp)
                    .constrainAs(longLineRef) {
                        top.linkTo(parent.top)
                    }
                    .background(Color.LightGray)
            )

            // Padding comes before background in the chain, so the 4.dp bottom padding is taken
            // out of the 26.dp height. Only 22.dp of grey is painted.
            Spacer(
                modifier = Modifier
                    .height(26.dp)
                    .width(2.dp)
                    .padding(bottom = 4.dp)
                    .constrainAs(shortLineRef) {
                        bottom.linkTo(parent.bottom)
                    }
                    .background(Color.LightGray)
            )
        }
    }


    /*-------------- Balance Refresh -----------------*/
    @Composable
    fun rememberBalanceRefresh(onBalanceUpdated: (String) -> Unit): () -> Unit {
        // isRefreshing survives recomposition. It is set true when the returned lambda runs and
        // false when the balance arrives. It is not returned, so callers see the result only
        // through onBalanceUpdated.
        val isRefreshing = remember { mutableStateOf(false) }
        // Captures the activity so the lambda can pass it as context and hop back to the UI thread
        // later.
        val activity = this
        // Returns the action instead of running it, so the caller decides when to refresh. Each
        // call starts a new fetch, even while an earlier one is still in flight.
        return {
            isRefreshing.value = true
            // accountId is read when the lambda runs, not when it is created.
            WalletApi.fetchBalance(activity, activity.accountId) { balance ->
                activity.runOnUiThread {
                    // runOnUiThread puts the state change and the callback on the main thread,
                    // whatever thread WalletApi calls back on.
                    isRefreshing.value = false
                    onBalanceUpdated(balance)
                }
            }
        }
    }


    /*-------------- Crowns / Cash Tab Wise Contents -----------------*/
    @Composable
    fun TransactionTabWiseContent() {
        // Any type other than "Cash", including an empty or unset one, falls back to the Crowns
        // view.
        when (APIConstants.defaultTxnType) {
            "Crowns" -> {
                RenderCrownsView()
            }

            "Cash" -> {
                RenderCashView()
            }

            else -> {
                RenderCrownsView()
            }

        }
    }


    /*-------------- Render Crowns View -----------------*/
    @Composable
    fun RenderCrownsView(
    ) {
        // loaderState is true while a request is in flight. While it is true, the scroll effect
        // does not start another request.
        val loaderState = remember { mutableStateOf(false) }
        // The same scrollState drives the Box below and is watched by the load-more effect.
        val scrollState = rememberScrollState()
        val activityContext = LocalContext.current
        // Holds the text for the error view. It is cleared at the start of each tab load.
        val errorMessage = remember { mutableStateOf(Constants.BLANK_VALUE) }
        // Display state: 1 shows loaders, 2 shows the list, and any other value shows the error
        // view. Keying remember on the type gives a fresh DEFAULT_INDEX state whenever the type
        // changes.
        val visibilityTabState = remember(key1 = APIConstants.defaultTxnType) { mutableIntStateOf(
            Constants.DEFAULT_INDEX)
        }

        // Reset Page Values on Tab Switch
        LaunchedEffect(key1 = APIConstants.defaultTxnType) {
            errorMessage.value = Constants.BLANK_VALUE
            // Switching to 1 shows the loader. It also makes the load-more effect skip until this
            // load finishes.
            visibilityTabState.intValue = 1
            // Paging restarts here. With DEFAULT_INDEX 0, the request below asks for page 1.
            APIConstants.currentTxnPage = Constants.DEFAULT_INDEX

            loaderState.value = true
            // The localized crowns string is passed as the type filter, and the page size comes
            // from the shared APIConstants.itemSize.
            api.getUserCreditsDebitHistory(
                activityContext, APIConstants.currentTxnPage + 1,
                APIConstants.itemSize, activityContext.resources.getString(R.string.crowns)
            ) { response, txnList, error, _ ->
                App.instance.coroutineScope.launch {
                    // State is updated on Dispatchers.Main through the app-wide coroutine scope,
                    // whatever thread delivers the callback.
                    withContext(Dispatchers.Main) {
                        // The loader flag is cleared first on both success and failure, so a later
                        // scroll can start a new request.
                        loaderState.value = false
                        // A null list means the request failed. The error text is set and the
                        // shared list is replaced with an empty one. visibilityTabState is set
                        // back to DEFAULT_INDEX, so the error view is shown.
                        if (txnList == null) {
                            visibilityTabState.intValue = Constants.DEFAULT_INDEX
                            errorMessage.value = (activityContext as Activity).getString(R.string.something_went_wrong_please_try_again)
                            APIConstants.transactionHistoryDataList = ArrayList()
                        } else {
                            // This reads the list before it is replaced below. Page size falls
                            // back to DEFAULT_ITEM_SIZE when the old list is empty, shorter than
                            // itemSize, or when currentTxnPage still equals DEFAULT_INDEX. The
                            // reset above set that value, unless the counter moved while the
                            // request ran. Otherwise the size grows by DEFAULT_ITEM_SIZE. Example:
                            // itemSize 10 and DEFAULT_ITEM_SIZE 10 give 20.
                            APIConstants.itemSize =
                                if (APIConstants.transactionHistoryDataList.isEmpty() ||
                                    APIConstants.transactionHistoryDataList.size < APIConstants.itemSize ||
                                    APIConstants.currentTxnPage == Constants.DEFAULT_INDEX
                                ) {
                                    Constants.DEFAULT_ITEM_SIZE
                                } else {
                                    APIConstants.itemSize + Constants.DEFAULT_ITEM_SIZE
                                }

                            // The first page replaces the list and the counter is advanced after, so
                            // the next request asks for the page after the one just added.
                            APIConstants.transactionHistoryDataList.clear()
                            APIConstants.transactionHistoryDataList.addAll(txnList.dataList)
                            // Example: with DEFAULT_INDEX 0, the first load fetches page 1 and
                            // leaves currentTxnPage at 1, so the next scroll load requests page 2.
                            APIConstants.currentTxnPage++

                            visibilityTabState.intValue = 2
                        }
                    }
                }

            }
        }

        // + Load More Data when Scrolled
        LaunchedEffect(key1 = APIConstants.defaultTxnType, key2 = scrollState.isScrollInProgress) {
            // Runs again each time scrolling starts or stops. A request goes out only when all of
            // these hold: the Crowns tab is active, no first load or request is pending, the list
            // has rows, PreLoaderUtils.vibrationPos equals DEFAULT_INDEX, and a scroll is in
            // progress at the bottom, where canScrollForward is false.
            if (APIConstants.defaultTxnType == "Crowns"
                && visibilityTabState.intValue != 1 && !loaderState.value
                && APIConstants.transactionHistoryDataList.isNotEmpty()
                && PreLoaderUtils.vibrationPos == Constants.DEFAULT_INDEX
                && scrollState.isScrollInProgress && !scrollState.canScrollForward
            ) {
                // Set before the request, so further scroll events are ignored until the callback
                // clears it.
                loaderState.value = true
                api.getUserCreditsDebitHistory(
                    activityContext, APIConstants.currentTxnPage + 1, APIConstants.itemSize,
                    activityContext.resources.getString(R.string.crowns)
                ) { response, txnList, error, _ ->
                    App.instance.coroutineScope.launch {
                        withContext(Dispatchers.Main) {
                            loaderState.value = false

                            // A null list leaves the rows and page counter as they are, so the
                            // next scroll to the bottom asks for the same page again. No error is
                            // shown.
                            txnList?.let {
                                // Page size goes back to DEFAULT_ITEM_SIZE, the rows are appended
                                // rather than replaced, and the counter advances for the next
                                // request.
                                APIConstants.itemSize = Constants.DEFAULT_ITEM_SIZE
                                APIConstants.transactionHistoryDataList.addAll(txnList.dataList)
                                APIConstants.currentTxnPage++
                            }

                        }
                    }

                }
            }
        }


        // Fixed height from height_displayed_items with vertical scrolling, so canScrollForward
        // turns false once the end of the content is reached.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.height_displayed_items))
                .verticalScroll(scrollState)
        ) {

            when (visibilityTabState.intValue) {

                // Loader Data
                1 -> {
                    // Shown while the first load for the tab is running.
                    PageLoaders()
                }
                // Success Data Displayed
                2 -> {
                    // DisplayLazyRowColumn gets only the layout type here. No rows are passed as
                    // arguments.
                    DisplayLazyRowColumn(Constants.Y_TYPE)
                }

                // Error Page Displayed
                else -> {
                    // The error view reuses DisplayLazyRowColumn, passing a pair of the message
                    // and Constants.SINGLE_LINE_ITEM.
                    val errorDataResponse = Pair(errorMessage.value, Constants.SINGLE_LINE_ITEM)
                    DisplayLazyRowColumn(Constants.Y_TYPE, errorDataResponse)
                }
            }
        }

    }


    /*-------------- Render Cash View -----------------*/
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun RenderCashView() {
        // Same role as in the Crowns view: true while a Cash request is in flight.
        val loaderState = remember { mutableStateOf(false) }
        val scrollState = rememberScrollState()
        val activityContext = LocalContext.current
        val errorMessage = remember { mutableStateOf(Constants.BLANK_VALUE) }
        // currentLine and prev_line_count track heading rows while the list is drawn. The first
        // row seeds them, and heading rows scan forward from prev_line_count.
        val currentLine = remember { mutableStateOf(Constants.BLANK_VALUE) }
        val prev_line_count: MutableState<Int?> = remember { mutableStateOf(0) }
        // Status buckets are built from localized strings on every composition. A row's status
        // matches a bucket only when it equals one of these texts exactly. This bucket holds
        // collected, completed, refunded and credited.
        val successStatusList = arrayListOf<String>(
            activityContext.resources.getString(R.string.collected),
            activityContext.resources.getString(R.string.completed),
            activityContext.resources.getString(R.string.refunded),
            activityContext.resources.getString(R.string.credited)
        )
        // Pending bucket: initiated, in progress and uploaded by retail. These select the pending
        // icon and the tab-option color.
        val pendingStatusList = arrayListOf<String>(
            activityContext.resources.getString(R.string.initiated),
            activityContext.resources.getString(R.string.in_progress),
            activityContext.resources.getString(R.string.uploaded_by_retail)
        )
        // Error bucket. A status found in none of the three lists keeps the success icon and
        // colors the row starts with.
        val errorStatusList = arrayListOf<String>(
            activityContext.resources.getString(R.string.failed),
            activityContext.resources.getString(R.string.exceptions),
            activityContext.resources.getString(R.string.canceled),
            activityContext.resources.getString(R.string.not_collected_yet)
        )
        val progressPercent = remember { mutableIntStateOf(0) }
        // Unlike the Crowns view, the Cash page counter is local state. It restarts at
        // DEFAULT_INDEX whenever this composable re-enters composition, as well as on each reset
        // below.
        val txnPage = remember { mutableIntStateOf(Constants.DEFAULT_INDEX) }
        // Total rows reported by the server. It stays 0 until the first successful response.
        val txnTotalItem = remember { mutableIntStateOf(0) }
        val visibilityTabState = remember(key1 = APIConstants.defaultTxnType) { mutableIntStateOf(Constants.DEFAULT_INDEX) }

        // Reset Page Values on Tab Switch
        LaunchedEffect(key1 = APIConstants.defaultTxnType) {
            // The loader shows first, and the load-more effect skips while this state is 1.
            visibilityTabState.intValue = 1
            errorMessage.value = Constants.BLANK_VALUE
            txnPage.intValue = Constants.DEFAULT_INDEX
            // Progress is the page count times 100 divided by total items, or 0 when the total is
            // not yet known, which also avoids dividing by zero. Example: txnPage 2 and 40 items
            // give 5.
            progressPercent.intValue =
                if (txnTotalItem.intValue > 0) txnPage.intValue * 100 / (txnTotalItem.intValue) else 0

            loaderState.value = true
            // Asks for the page after txnPage with the shared itemSize. Unlike the Crowns call, no
            // type string is passed.
            api.getUserCreditHistory(
                activityContext, txnPage.intValue + 1, APIConstants.itemSize
            ) { response, txnList, totalItems, _, error, _ ->
                App.instance.coroutineScope.launch(Dispatchers.Main) {

                    // Cleared on every response, so a later scroll can start the next request.
                    loaderState.value = false

                    txnList?.let {
                        // The counter advances on any successful response, even if the tab changed
                        // while the request ran.
                        txnPage.intValue++

                        if (APIConstants.defaultTxnType == "Cash") {
                            // Results are applied only if Cash is still the selected type, so a
                            // late response does not overwrite the view after a switch. A null
                            // total becomes 0.
                            txnTotalItem.intValue = totalItems ?: 0
                            visibilityTabState.intValue = 2

                            // Computed after txnPage was advanced and before the list is replaced.
                            // Size resets to DEFAULT_ITEM_SIZE if the old list is empty, shorter
                            // than itemSize, or txnPage equals DEFAULT_INDEX. Otherwise it grows
                            // by DEFAULT_ITEM_SIZE, for example from 10 to 20 when
                            // DEFAULT_ITEM_SIZE is 10.
                            APIConstants.itemSize =
                                if (APIConstants.cashHistoryList.isEmpty() || APIConstants.cashHistoryList.size < APIConstants.itemSize || txnPage.intValue == Constants.DEFAULT_INDEX) {
                                    Constants.DEFAULT_ITEM_SIZE
                                } else {
                                    APIConstants.itemSize + Constants.DEFAULT_ITEM_SIZE
                                }

                            // The first page replaces the whole shared cash list.
                            APIConstants.cashHistoryList.clear()
                            APIConstants.cashHistoryList.addAll(txnList)
                        }
                    } ?: run {
                        // On failure the error view appears only when there is nothing to show. An
                        // earlier list stays visible in state 2, whereas the Crowns view empties
                        // its list on failure.
                        if (APIConstants.cashHistoryList.isEmpty()) {
                            visibilityTabState.intValue = 3
                            errorMessage.value = activityContext.getString(R.string.something_went_wrong_please_try_again)
                            APIConstants.cashHistoryList = ArrayList()
                        } else {
                            visibilityTabState.intValue = 2
                        }
                    }
                }
            }
        }

        // + Load More Data when Scrolled
        LaunchedEffect(key1 = APIConstants.defaultTxnType, key2 = scrollState.isScrollInProgress) {
            // Same trigger rules as the Crowns load-more effect, checked against the Cash tab and
            // cashHistoryList.
            if (APIConstants.defaultTxnType == "Cash"
                && visibilityTabState.intValue != 1 && !loaderState.value
                && APIConstants.cashHistoryList.isNotEmpty()
                && PreLoaderUtils.vibrationPos == Constants.DEFAULT_INDEX
                && scrollState.isScrollInProgress && !scrollState.canScrollForward
            ) {
                // Set before the request, so further scroll events are ignored until the callback
                // runs.
                loaderState.value = true
                api.getUserCreditHistory(
                    activityContext, txnPage.intValue + 1, APIConstants.itemSize
                ) { response, txnList, totalItems, _, error, _ ->
                    App.instance.coroutineScope.launch(Dispatchers.Main) {
                        loaderState.value = false
                        // A failure only clears the loader, so the same page is retried on the
                        // next scroll to the end. A success appends a copy of the rows and
                        // advances txnPage.
                        txnList?.let {
                            APIConstants.itemSize = Constants.DEFAULT_ITEM_SIZE
                            txnPage.intValue++
                            APIConstants.cashHistoryList.addAll(txnList.toMutableList())
                        }
                    }

                }
            }
        }


        // A fixed-height scrolling Column. Its scrollState feeds the load-more effect above.
        Column(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.height_displayed_items))
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {

            // 1 shows loaders, 2 draws the rows, and 3 shows the error text. Any other value draws
            // nothing, including the initial DEFAULT_INDEX if it is none of these.
            when (visibilityTabState.intValue) {
                // Loader Data
                1 -> {
                    PageLoaders()
                }
                // Success Data Displayed
                2 -> {
                    // One ConstraintLayout is drawn per entry of cashHistoryList. The remember
                    // calls inside are tied to the loop position, so each position keeps the
                    // txnId, status and title read when it was first composed.
                    for (i in APIConstants.cashHistoryList.indices) {
                        // When the type is not Cash, the same index is read from
                        // transactionHistoryDataList. That list must then have at least as many
                        // rows as the cash list.
                        var txnId = remember { mutableStateOf(if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList[i].txnId else APIConstants.transactionHistoryDataList[i].txnId) }
                        // Only the non-Cash branch uppercases the state. It uses Locale.ROOT so
                        // the result does not depend on the device language.
                        var status = remember { mutableStateOf(if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList[i].txnState else APIConstants.transactionHistoryDataList[i].txnState?.uppercase(Locale.ROOT)) }
                        // Each row starts with the success icon and colors. The bucket checks
                        // below override them.
                        var statusIconSignDraw = remember { mutableStateOf(R.drawable.success_icon) }
                        var statusIconTintBackground = remember { mutableIntStateOf(DynamicUIColors.SUCCESS_TINT_COLOR) }
                        var statusMsgDrawColor = remember { mutableIntStateOf(DynamicUIColors.NUMBER_BACKGROUND_COLOR_GREEN) }

                        // The first row sets prev_line_count to 1 and currentLine to "cash_head".
                        // The heading scan below checks currentLine before it runs.
                        if (i == Constants.DEFAULT_INDEX) {
                            prev_line_count.value = 1
                            currentLine.value = "cash_head"

                        }

                        // Buckets are checked in the order success, pending, error, and the first
                        // match sets the icon, tint and pill color.
                        if (successStatusList.contains(status.value)) {
                            statusIconSignDraw.value = R.drawable.success_icon
                            statusIconTintBackground.intValue = DynamicUIColors.SUCCESS_TINT_COLOR
                            statusMsgDrawColor.intValue = DynamicUIColors.NUMBER_BACKGROUND_COLOR_GREEN

                        } else if (pendingStatusList.contains(status.value)) {
                            statusIconSignDraw.value = R.drawable.pending_icon
                            statusIconTintBackground.intValue = DynamicUIColors.DARK_NEW_HOME_PRIMARY_COLOR
                            statusMsgDrawColor.intValue = DynamicUIColors.TAB_OPTION_SELECTED_COLOR

                        } else if (errorStatusList.contains(status.value)) {
                            statusIconSignDraw.value = R.drawable.error_icon
                            statusIconTintBackground.intValue = DynamicUIColors.ERROR_TINT_COLOR
                            statusMsgDrawColor.intValue = DynamicUIColors.STATUS_COLOR_RED
                        }

                        // The first row has only side padding. Later rows add small_screen top
                        // padding to separate them.
                        ConstraintLayout(modifier = Modifier
                            .fillMaxWidth()
                            .then(when (i) {
                                Constants.DEFAULT_INDEX -> Modifier
                                    .padding(start = dimensionResource(id = R.dimen.smallest_padding),
                                        end = dimensionResource(id = R.dimen.smallest_padding))
                                else -> Modifier
                                    .padding(start = dimensionResource(id = R.dimen.smallest_padding),
                                        end = dimensionResource(id = R.dimen.smallest_padding),
                                        top = dimensionResource(id = R.dimen.small_screen))
                            })
                            .semantics {
                                // Each row gets a content description with its index, such as
                                // CashHistoryItem3 for i = 3, and testTagsAsResourceId is enabled
                                // on that node.
                                contentDescription = "CashHistoryItem$i"
                                testTagsAsResourceId = true
                            }) {
                            // The top guideline is offset only on the row whose index equals
                            // prev_line_count. Example: the first row set prev_line_count to 1, so
                            // row 0 gets 0f and row 1 gets 0.027f.
                            val topBoundaryGuideline =
                                createGuidelineFromTop(if (prev_line_count.value == i) 0.027f else 0f)
                            // The bottom offset is 0f only when the list size equals txnPage and
                            // also equals 2 * i + 1. Example: 3 rows with txnPage 3 give 0f for i
                            // = 1 and 0.028f for the other rows.
                            val bottomBoundaryGuideline =
                                createGuidelineFromBottom(if (APIConstants.cashHistoryList.size != txnPage.intValue || APIConstants.cashHistoryList.size != (2 * i + 1)) 0.028f else 0f)

                            val (headLineRef, viewRef, titleRef, pricingRef, statusLineRef, dateAndTimeRef) = createRefs()

                            // Type of Text View
                            if (TextUtils.equals(
                                    if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList.toMutableList().get(i).txnState else APIConstants.transactionHistoryDataList[i].txnState,
                                    Constants.HEADING)) {
                                // Heading rows are those whose txnState equals Constants.HEADING.
                                // They draw a title and a divider instead of the status pill and
                                // detail blocks. TextUtils.equals treats two nulls as equal.
                                val mtitle = if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList.toMutableList().get(i).title else APIConstants.transactionHistoryDataList[i].title
                                // The scan runs only when there is more than one row and
                                // currentLine is not "cash_head". It walks from prev_line_count to
                                // the first row whose txnId is not the text "null", stores that
                                // index and clears currentLine. Example: starting at 1, with row 1
                                // "null" and row 2 "42", it stores 2.
                                if (APIConstants.cashHistoryList.toMutableList().size > 1 && currentLine.value != "cash_head") {

                                    APIConstants.cashHistoryList.let { txnList ->
                                        for (j in prev_line_count.value!! until txnList.size) {
                                            if (txnList.toMutableList().get(j).txnId != "null") {
                                                prev_line_count.value = j
                                                currentLine.value = Constants.BLANK_VALUE

                                                break
                                            }
                                        }
                                    }

                                }

                                // Headings after index 2 get medium_screen top padding and earlier
                                // ones get default_padding. mtitle must be non-null here.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = dimensionResource(id = R.dimen.default_padding),
                                            top = if (i > 2) dimensionResource(id = R.dimen.medium_screen)
                                            else dimensionResource(id = R.dimen.default_padding),
                                            end = dimensionResource(id = R.dimen.default_padding),
                                            bottom = dimensionResource(id = R.dimen.smallest_padding),
                                        ),
                                    text = mtitle!!,
                                    fontSize = dimensionResource(id = R.dimen.font_size_13).value.sp,
                                    color = colorResource(id = DynamicUIColors.NUMBER_BACKGROUND_COLOR_YELLOW),
                                    fontFamily = FontFamily(
                                        fontResource(
                                            FontNamesList.getFontResourceNameByLang(
                                                DynamicFontFamilies.PRIMARY_FONT_FAMILY_REG)
                                        )), style = TextStyle.Default.copy(
                                        fontWeight = FontWeight.Medium,
                                        color = Color.Black
                                    ),
                                )

                                // A thin full-width divider drawn right under the heading text,
                                // inset on both sides by default_padding.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = dimensionResource(id = R.dimen.default_padding),
                                            end = dimensionResource(id = R.dimen.default_padding)
                                        )
                                        .height(dimensionResource(id = R.dimen.divider_height))
                                        .background(colorResource(id = DynamicUIColors.PRECLOSING_DIVIDER))
                                )
                            } else {

                                // On non-heading rows, a background strip is stretched between the
                                // two guidelines. Its minimum height grows with the index:
                                // small_screen for rows 0 to 2, corner_radius for rows 3 and 4,
                                // and medium_screen after that.
                                Box(
                                    modifier = Modifier
                                        .constrainAs(headLineRef) {
                                            top.linkTo(topBoundaryGuideline)
                                            bottom.linkTo(bottomBoundaryGuideline)
                                            start.linkTo(parent.start)
                                            end.linkTo(parent.end)
                                            height = Dimension.fillToConstraints
                                        }
                                        .fillMaxWidth()
                                        .heightIn(
                                            min = if (i == 0 || i == 1 || i == 2) dimensionResource(id = R.dimen.small_screen)
                                            else if (i == 3 || i == 4) dimensionResource(id = R.dimen.corner_radius)
                                            else
                                                dimensionResource(id = R.dimen.medium_screen))
                                        .background(colorResource(id = DynamicUIColors.STATUS_HEADLINE_COLOR)),
                                    contentAlignment = Alignment.BottomStart,
                                    content = {})

                                // The status pill is centered vertically on the strip and pinned
                                // to the end. Its fill comes from the bucket color picked above,
                                // and the 1000.dp radius clips it to a pill.
                                Row(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(
                                            top = dimensionResource(id = R.dimen.smallest_padding),
                                            bottom = dimensionResource(id = R.dimen.smallest_padding),
                                            start = dimensionResource(id = R.dimen.normal_padding),
                                            end = dimensionResource(id = R.dimen.normal_padding)
                                        )
                                        .clip(RoundedCornerShape(1000.dp))
                                        .background(colorResource(id = statusMsgDrawColor.intValue))
                                        .constrainAs(statusLineRef) {
                                            top.linkTo(headLineRef.top)
                                            bottom.linkTo(headLineRef.bottom)
                                            end.linkTo(parent.end)
                                        }, verticalAlignment = Alignment.CenterVertically) {


                                    // STATUS ROW DRAWABLE
                                    Box(
                                        modifier = Modifier.then(Modifier.wrapContentSize()),
                                        contentAlignment = Alignment.CenterStart, content = {

                                            Box(
                                                modifier = Modifier
                                                    .size(dimensionResource(id = R.dimen.smd_icon))
                                                    .padding(1.dp)
                                                    .then(Modifier.align(Alignment.CenterStart))
                                                    .clip(shape = CircleShape)
                                                    .background(colorResource(id = statusIconTintBackground.intValue)),
                                                contentAlignment = Alignment.Center,
                                                content = {
                                                    Image(
                                                        modifier = Modifier.size(dimensionResource(id = R.dimen.sm_icon)),
                                                        painter = painterResource(id = statusIconSignDraw.value),
                                                        contentDescription = stringResource(R.string.content_desc_error_icon),
                                                    )

                                                })

                                        })


                                    // Shows the raw status text. status.value must be non-null for
                                    // non-heading rows.
                                    Text(
                                        text = status.value!!,
                                        color = colorResource(id = DynamicUIColors.STAGING_WHITE_COLOR),
                                        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.smallest_padding)),
                                        fontSize = dimensionResource(id = R.dimen.font_size_10).value.sp,
                                        style = TextStyle.Default.copy(
                                            fontFamily = FontFamily(
                                                fontResource(
                                                    FontNamesList.getFontResourceNameByLang(
                                                        DynamicFontFamilies.PRIMARY_FONT_FAMILY_REG)))))

                                }

                            }

                            // Txn ID Data
                            if (!TextUtils.equals(
                                    if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList.toMutableList().get(i).txnState else APIConstants.transactionHistoryDataList[i].txnState,
                                    Constants.HEADING)) {
                                // Transaction id block for non-heading rows. It prints
                                // "Transaction ID : #" followed by the remembered txnId.
                                Box(
                                    modifier = Modifier
                                        .then(Modifier.fillMaxWidth())
                                        .padding(8.dp),
                                    contentAlignment = Alignment.CenterStart,
                                    content = {

                                        ConstraintLayout(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = dimensionResource(id = R.dimen.default_padding),
                                                end = dimensionResource(id = R.dimen.default_padding)
                                            )) {
                                            val (titleReference, dateAndTimeRef, amountRef) = createRefs()

                                            Text(
                                                modifier = Modifier.constrainAs(titleReference) {
                                                    top.linkTo(parent.top)
                                                    start.linkTo(parent.start)
                                                },
                                                text = "Transaction ID : #${txnId.value}",
                                                textAlign = TextAlign.Start,
                                                color = colorResource(id = DynamicUIColors.STAGING_PRIMARY_TEXT_COLOR),
                                                fontSize = dimensionResource(id = R.dimen.font_size_11).value.sp,
                                                style = TextStyle.Default.copy(
                                                    fontFamily = FontFamily(
                                                        fontResource(
                                                            FontNamesList.getFontResourceNameByLang(
                                                                DynamicFontFamilies.PRIMARY_FONT_FAMILY_REG)))))

                                        }

                                    })

                            }

                            // Date And Time
                            if (!TextUtils.equals(
                                    if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList.toMutableList().get(i).txnState else APIConstants.transactionHistoryDataList[i].txnState,
                                    Constants.HEADING)) {
                                // Cash timestamps are reformatted from the yyyy-MM-dd HH:mm:ss
                                // pattern to MMMM dd yyyy | hh:mm a by
                                // Utilities.changeDateFormatResponse. Other types use the stored
                                // text as is. Either source must be non-null.
                                var txnTimestamp = remember { mutableStateOf(Constants.BLANK_VALUE) }
                                if (APIConstants.defaultTxnType == "Cash") txnTimestamp.value = Utilities.changeDateFormatResponse(
                                    APIConstants.cashHistoryList[i].txnTimeStamp!!, "yyyy-MM-dd HH:mm:ss", "", "", "MMMM dd yyyy | hh:mm a" )
                                else txnTimestamp.value = APIConstants.transactionHistoryDataList[i].txnTimeStamp!!
                                // The span style depends on whether
                                // APIConstants.sharedPrefsPosUserId is null or empty. Both ranges
                                // run from index 2 to the end of the timestamp, such as 2 to 22
                                // for a 22-character string, so the first two characters stay
                                // outside the span.
                                val spanStyles = if (APIConstants.sharedPrefsPosUserId.isNullOrEmpty()) {
                                    listOf(
                                            AnnotatedString.Range(
                                                R.string.spanned_txn_time,
                                                2,
                                                txnTimestamp.value!!.length
                                            )
                                        )
                                    } else {
                                        listOf(
                                            AnnotatedString.Range(
                                                R.string.spanned_pos_txn_time,
                                                2,
                                                txnTimestamp.value!!.length
                                            )
                                        )
                                    }
                                    // annotateText draws the timestamp in green with the chosen
                                    // ranges, linked vertically to titleRef.
                                    annotateText(
                                        context = activityContext,
                                        modifier = Modifier.constrainAs(dateAndTimeRef) {
                                            top.linkTo(titleRef.top)
                                            start.linkTo(parent.start)
                                            bottom.linkTo(titleRef.bottom)
                                        },
                                        nameKey = txnTimestamp.value!!,
                                        spanStyles = spanStyles,
                                        transTextColor = colorResource(id = DynamicUIColors.NUMBER_BACKGROUND_COLOR_GREEN)
                                    )

                            }

                            // Title Data
                            if (!TextUtils.equals(
                                    if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList[i].txnState else APIConstants.transactionHistoryDataList[i].txnState,
                                    Constants.HEADING)
                            ) {
                                // The title is remembered per loop position, like txnId, and must
                                // be non-null when shown.
                                var title = remember { mutableStateOf(if (APIConstants.defaultTxnType == "Cash") APIConstants.cashHistoryList[i].title else APIConstants.transactionHistoryDataList[i].title) }
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp),
                                    contentAlignment = Alignment.CenterStart,
                                    content = {

                                        ConstraintLayout(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = dimensionResource(id = R.dimen.default_padding),
                                                end = dimensionResource(id = R.dimen.default_padding)
                                            )) {
                                            val (mTitleReference, priceReference, pSignRef) = createRefs()
                                            Text(
                                                modifier = Modifier.constrainAs(titleRef) {
                                                    top.linkTo(viewRef.top)
                                                    bottom.linkTo(viewRef.bottom)
                                                    start.linkTo(parent.start)
                                                },
                                                text = title.value!!,
                                                color = colorResource(id = DynamicUIColors.STAGING_PRIMARY_BLACK_COLOR),
                                                fontSize = dimensionResource(id = R.dimen.font_size_11).value.sp,
                                                style = TextStyle.Default.copy(
                                                    fontFamily = FontFamily(
                                                        fontResource(
                                                            FontNamesList.getFontResourceNameByLang(
                                                                DynamicFontFamilies.PRIMARY_FONT_FAMILY_REG)))))
                                        }
                                    })

                            }


                            // PRICING TEXT DATA
                            if (!TextUtils.equals(status.value, Constants.HEADING)) {
                                // Amount block. Unlike the blocks above, it tests the remembered
                                // status rather than reading txnState again.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp)
                                        .then(
                                            Modifier
                                                .fillMaxWidth()
                                                .wrapContentHeight()
                                        ), contentAlignment = Alignment.CenterStart,
                                    content = {

                                        ConstraintLayout(modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = dimensionResource(id = R.dimen.default_padding),
                                                end = dimensionResource(id = R.dimen.default_padding)
                                            )) {
                                            val (priceTextRef, titleRef, currencyType, previousPriceText) = createRefs()


                                            // The currency label is pinned to the parent end, and
                                            // the Amount: label below is placed against its start.
                                            Text(
                                                modifier = Modifier.constrainAs(currencyType) {
                                                    top.linkTo(viewRef.top)
                                                    bottom.linkTo(viewRef.bottom)
                                                    end.linkTo(parent.end)
                                                },
                                                text = "INR",
                                                color = colorResource(id = DynamicUIColors.STAGING_PRIMARY_TEXT_COLOR),
                                                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                                                style = TextStyle.Default.copy(
                                                    fontFamily = FontFamily(
                                                        fontResource(
                                                            FontNamesList.getFontResourceNameByLang(
                                                                DynamicFontFamilies.PRIMARY_FONT_FAMILY_REG)))))


                                            // "Amount:" is drawn in the primary text color when
                                            // the status equals Constants.CASH_OUT, and in green
                                            // for any other status.
                                            Text(
                                                modifier = Modifier.constrainAs(titleRef) {
                                                    top.linkTo(viewRef.top)
                                                    bottom.linkTo(viewRef.bottom)
                                                    end.linkTo(currencyType.start)
                                                },
                                                text = "Amount:",
                                                color = colorResource(id = if (TextUtils.equals(
                                                        status.value,
                                                        Constants.CASH_OUT
                                                    )
                                                ) DynamicUIColors.STAGING_PRIMARY_TEXT_COLOR else DynamicUIColors.NUMBER_BACKGROUND_COLOR_GREEN),
                                                fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
                                                style = TextStyle.Default.copy(
                                                    fontFamily = FontFamily(
                                                        fontResource(
                                                            FontNamesList.getFontResourceNameByLang(
                                                                DynamicFontFamilies.PRIMARY_FONT_FAMILY_REG)))))

                                        }

                                    })

                            }
                        }


                    }

                }
                // Error Page Displayed
                3 -> {
                    // State 3 shows only the error text set when the first load failed with no
                    // rows to show.
                    Text(errorMessage.value)
                }
            }

        }

    }

}
