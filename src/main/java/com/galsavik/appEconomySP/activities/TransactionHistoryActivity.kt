/*
 * Shows the user's transaction history as a Compose screen. onCreate resolves a user name, colours
 * the status bar and registers a back handler, then hosts two state values (selected tab and
 * currency index). Any change to either builds a new paged transaction source for that pair.
 * TransactionContent lays out the top bar, balance grid, KYC row and currency toggle (the last two
 * only when logged in), the All/Credit/Debit tab row and the paged list; child callbacks send a
 * (tab, currency) pair back up to that state. While the image dialog is open, the activity field
 * isDialogVisible is set so the back callback does nothing. Login flag, currency names and
 * balances live on Utils/UtilsCore and are copied into and out of the saved-instance Bundle.
 */
package com.galsavik.appEconomySP.activities

import analytics2.AppTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.galsavik.appEconomySP.R
import dagger.hilt.android.AndroidEntryPoint
import session.SessionStore
import app.utils.AppUtils
import javax.inject.Inject
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.delay
import core.UtilsCore
import app.account.TransactionItem
import ui.AppBackgroundColor
import ui.AppTextColor
import ui.AppTopBar
import ui.EmptyStateView
import ui.ImageDialog
import ui.LoadingView
import utils.Utils

@AndroidEntryPoint
class TransactionHistoryActivity : AppCompatActivity() {

    /**
     * Passed as the category argument of the tracking event sent from the info icon in
     * BalanceHeaderContent.
     */
    private var mCategory: String = ""

    /**
     * Filled in by Hilt field injection during super.onCreate, so it can be used anywhere after
     * that call, including in click handlers.
     */
    @Inject
    lateinit var appTracker: AppTracker
    val tag = "TransactionHistoryActivity"
    val placeholder = ""
    /**
     * Assigned from AppTracker.getInstance in onCreate; as a lateinit it must not be read before
     * that assignment runs.
     */
    lateinit var dataHelper: AppTracker
    /**
     * Shared by the back callback, the image-dialog open and close handlers in TransactionContent,
     * and the saved-instance Bundle. While it is true, back presses are consumed without closing
     * the screen.
     */
    private var isDialogVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataHelper = AppTracker.getInstance(this)

        // Fall back to the session value when no country is set
        val country = UtilsCore.country
        // Computed once per onCreate and captured by the pager lambda below, so later changes to
        // the country or session value are not seen until the activity is recreated.
        val name =
            if (country.isEmpty()) UtilsCore.getValue(this, UtilsCore.userSessionKey, "s").toString() else country

        // Created enabled, so it always takes back presses from the dispatcher. When a dialog is
        // flagged as visible the press is swallowed; otherwise the activity finishes.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isDialogVisible) {
                    finish()
                }
            }
        }

        // With light status bars turned off, the status-bar icons are drawn light so they stay
        // readable on the coloured bar set next.
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = false

        // Only one specific referrer value selects R.color.fit_primary; the first branch and the
        // fallback both resolve to R.color.games_primary.
        window.statusBarColor = ContextCompat.getColor(
            this,
            when {
                Utils.referrer == "JIOGAMES" -> R.color.games_primary
                else -> when (Utils.referrer) {
                    "JIOFIT" -> R.color.fit_primary
                    else -> R.color.games_primary
                }
            }
        )

        // Add back press callback
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Both state values are plain remember, not rememberSaveable, so a configuration change
        // resets the screen to tab 0 and currency 0.
        setContent {
            var selectedTab by remember { mutableStateOf(0) }
            var currencyIndex by remember { mutableStateOf(0) }

            // Keyed on both indices, so a new pager flow is created whenever either one changes.
            // Example: tapping Debit (2) while currency 1 is active builds a pager for (name, 2,
            // 1), and the old flow is dropped.
            val transactions = remember(selectedTab, currencyIndex) {
                transactionPager(name, selectedTab, currencyIndex)
            }.collectAsLazyPagingItems()

            // The tab index is passed as currentTransactionListSize. onIndexChange writes both
            // states back, which rekeys the pager above.
            TransactionContent(
                index = currencyIndex,
                currentTransactionListSize = selectedTab,
                transactionHistoryResponse = transactions,
                onIndexChange = { tab, currency ->
                    selectedTab = tab
                    currencyIndex = currency
                }
            )
        }
    }

    /**
     * An alternate layout with its own parameters. It shows a balance header, a two-button
     * currency toggle that reports (button, 0), a balance card whose title comes from tabs at the
     * button index, and a tab row that reports (tab, button).
     */
    @Composable
    private fun TransactionContent(
        tabs: List<String>,
        onTabSelected: (Int, Int) -> Unit,
        onNavigate: (String) -> Unit
    ) {
        // A plain local that is not backed by state, so it is 0 each time this function composes.
        // The chosen index reaches the caller only through onTabSelected.
        var selectedTab = 0
        val selectedButton = remember { mutableStateOf(0) }
        // Read from the remembered state, so a button tap recomposes this function. The card title
        // then switches, for example from tabs[0] to tabs[1].
        val buttonIndex = selectedButton.value

        Column(Modifier.fillMaxWidth()) {
            BalanceHeaderContent(onNavigate = { onNavigate(it) })

            RenderCrownsCashButtons(
                selected = selectedButton,
                onSelect = { index -> onTabSelected(index, 0) }
            )

            // getOrElse gives an empty title when the button index is past the end of tabs. The
            // amount falls back to 0 when the cache has no entry under AppUtils.crowns.
            BalanceCard(
                title = tabs.getOrElse(buttonIndex) { "" },
                amount = (SessionStore.cacheMap[AppUtils.crowns] ?: 0).toString(),
                description = AppUtils.crowns,
                index = buttonIndex,
                onItemClick = { onNavigate(AppUtils.detailsPage) }
            )

            // tabPositions holds one entry per tab, so tabs must contain at least selectedTab + 1
            // items or the indicator lookup fails. The indicator colour follows the referrer, with
            // the same fallback colour as the status bar.
            TabRow(
                selectedTabIndex = selectedTab,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTab]),
                        color = Color(
                            when (AppUtils.referrer) {
                                "JIOGAMES" -> 0xFF00B259
                                "JIOFIT" -> 0xFFF48F3E
                                else -> 0xFF00B259
                            }
                        )
                    )
                }
            ) {
                // Each tab reports its own index together with the currently selected currency
                // button, so switching tabs keeps the currency choice.
                tabs.forEachIndexed { index, _ ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = {
                            selectedTab = index
                            onTabSelected(index, buttonIndex)
                        },
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth(),
                        text = { Text(text = tabs[index]) }
                    )
                }
            }
        }
    }

    /**
     * Draws the "Balance" label with an info icon pinned to its end. The label colour flips
     * between dark and light depending on AppUtils.isReferralHistory.
     */
    @Composable
    private fun BalanceHeaderContent(onNavigate: (String) -> Unit) {
        ConstraintLayout {
            val (infoIconRef, balanceTextRef) = createRefs()

            Text(
                "Balance",
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .constrainAs(balanceTextRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                color = Color(if (!AppUtils.isReferralHistory) 0xFF2B2B2B else 0xFFF3F3F3),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.app_font)),
                lineHeight = 24.sp
            )

            // The order on tap is: a detailed tracking event with the cached crowns balance (0 if
            // absent), then a click event, then navigation to AppUtils.infoPage.
            IconButton(
                onClick = {
                    appTracker.trackEvent(
                        getString(R.string.event_category),
                        AppUtils.screenName,
                        "",
                        "",
                        getString(R.string.event_action),
                        "",
                        getString(R.string.event_label),
                        AppUtils.crowns,
                        mCategory,
                        0,
                        SessionStore.cacheMap[AppUtils.crowns] ?: 0,
                        "",
                        0,
                        0
                    )
                    appTracker.trackClickEvent(
                        getString(R.string.event_screen),
                        AppUtils.screenName,
                        "",
                        getString(R.string.event_click)
                    )
                    onNavigate(AppUtils.infoPage)
                },
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(infoIconRef) {
                        // Chaining the icon's start to the label's end keeps it immediately to the
                        // right of the text, whatever the text width.
                        start.linkTo(balanceTextRef.end)
                        top.linkTo(parent.top)
                    }
            ) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        }
    }

    /**
     * Stacks title, amount and description down the left edge and places an arrow button at the
     * right. The arrow spans from the top to 4dp above the description. A bottom-anchored 8dp
     * spacer sets the card's bottom edge.
     */
    @Composable
    private fun BalanceCard(
        title: String,
        amount: String,
        description: String,
        index: Int,
        onItemClick: (Int) -> Unit
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (titleRef, amountRef, descriptionRef, actionRef, footerRef) = createRefs()

            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )

            Text(
                text = amount,
                modifier = Modifier.constrainAs(amountRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                }
            )

            Text(
                text = description,
                modifier = Modifier.constrainAs(descriptionRef) {
                    top.linkTo(amountRef.bottom)
                    start.linkTo(parent.start)
                }
            )

            // Calls back with the index given to this card. The private TransactionContent ignores
            // that value and always navigates to AppUtils.detailsPage.
            IconButton(
                onClick = { onItemClick(index) },
                modifier = Modifier.constrainAs(actionRef) {
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(descriptionRef.top, 4.dp)
                }
            ) {
                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
            }

            // Only its bottom is constrained, so it contributes 8dp of height at the bottom of the
            // card without changing the horizontal layout.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .constrainAs(footerRef) {
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }

    /**
     * The selection state is owned by the caller. Each button writes the new index into that state
     * before calling onSelect, so the label colours (white for the selected one, black otherwise)
     * update on the next recomposition.
     */
    @Composable
    fun RenderCrownsCashButtons(
        selected: MutableState<Int>,
        onSelect: (Int) -> Unit
    ) {
        Row {
            Button(
                onClick = {
                    selected.value = 0
                    onSelect(0)
                }
            ) {
                Text(
                    text = AppUtils.crowns,
                    style = TextStyle(
                        color = if (selected.value == 0) Color.White else Color.Black,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.app_font))
                    )
                )
            }

            Button(
                onClick = {
                    selected.value = 1
                    onSelect(1)
                }
            ) {
                Text(
                    text = stringResource(R.string.cash_txt),
                    style = TextStyle(
                        color = if (selected.value == 1) Color.White else Color.Black,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.app_font))
                    )
                )
            }
        }
    }

    // The transaction row as the paged list draws it (transactionListItemLambda).
    @Composable
    fun renderTransactionCards(transaction: TransactionItem?) {
        // A null item is passed straight through; TransactionCards then shows empty title, date
        // and amount texts.
        TransactionCards(transaction)
    }

    /**
     * Draws a referrer-coloured frame around a rounded card. The card has a "Balance" header with
     * an info icon and a 100dp row of balances. Every clickable icon opens the image dialog with
     * UtilsCore.imageDialogUrl through showImageDialog.
     */
    @Composable
    fun BalanceGrid(showImageDialog: (String) -> Unit) {

        // Only one referrer value picks the second colour; every other referrer, including an
        // unknown one, gets the same colour as the first branch.
        val backgroundColor = when {
            Utils.referrer == "JIOGAMES" -> 0xFF00B259

            Utils.referrer == "JIOFIT" -> 0xFFF48F3E

            else -> 0xFF00B259 // default background
        }

        Box(
            modifier = Modifier
                .background(Color(backgroundColor))
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            // The card background follows Utils.isDarkTheme, picking the darker fill in dark
            // theme.
            Column(
                modifier = Modifier.background(
                    Color(if (Utils.isDarkTheme) 0xFF0E0E0E else 0xFFF8F8F8),
                    RoundedCornerShape(16.dp)
                )
            ) {
                // Header with the balance title
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                ) {
                    val (title, info) = createRefs()
                    Text(
                        text = "Balance",
                        color = AppTextColor,
                        fontSize = 14.sp,
                        modifier = Modifier.constrainAs(title) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        }
                    )
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .constrainAs(info) {
                                end.linkTo(parent.end)
                                centerVerticallyTo(parent)
                            }
                            .clickable { showImageDialog(UtilsCore.imageDialogUrl) }
                    )
                }

                // When logged out, only the currency half is shown, and it rounds both bottom
                // corners by 12dp. When logged in, its bottom-end corner becomes 0dp because the
                // cash half now forms the card's right edge.
                Row(
                    modifier = Modifier
                        .background(Color.LightGray)
                        .fillMaxWidth()
                        .height(100.dp)
                ) {
                    // Balance of the in-app currency
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Color.LightGray,
                                RoundedCornerShape(
                                    bottomEnd = if (UtilsCore.loggedIn) 0.dp else 12.dp,
                                    bottomStart = 12.dp
                                )
                            )
                            .weight(1f, fill = false)
                    ) {
                        val (icon, balance) = createRefs()
                        Image(
                            painter = painterResource(id = R.drawable.ic_cups),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .constrainAs(icon) {
                                    start.linkTo(parent.start, 12.dp)
                                    centerVerticallyTo(parent)
                                }
                                .clickable { showImageDialog(UtilsCore.imageDialogUrl) }
                        )
                        Text(
                            text = "${UtilsCore.balanceMap[Utils.currencyName] ?: 0} ${Utils.currencyName}",
                            color = AppTextColor,
                            fontSize = 14.sp,
                            modifier = Modifier.constrainAs(balance) {
                                start.linkTo(icon.end, 8.dp)
                                centerVerticallyTo(parent)
                            }
                        )
                    }

                    // The divider and the cash half are composed only for a logged-in user. The
                    // cash balance is looked up under Utils.currencyINR in the same way as the
                    // first half.
                    if (UtilsCore.loggedIn) {
                        // Divider between the two balances
                        ConstraintLayout(modifier = Modifier.fillMaxHeight()) {
                            val divider = createRef()
                            Box(
                                modifier = Modifier
                                    .width(1.dp)
                                    .fillMaxHeight()
                                    .background(Color.Gray)
                                    .constrainAs(divider) { centerTo(parent) }
                            )
                        }

                        // Cash balance
                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Color.LightGray,
                                    RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                                )
                                .weight(1f, fill = false)
                        ) {
                            val (icon, balance) = createRefs()
                            Image(
                                painter = painterResource(id = R.drawable.ic_cash),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .constrainAs(icon) {
                                        start.linkTo(parent.start, 12.dp)
                                        centerVerticallyTo(parent)
                                    }
                                    .clickable { showImageDialog(UtilsCore.imageDialogUrl) }
                            )
                            Text(
                                text = "${UtilsCore.balanceMap[Utils.currencyINR] ?: 0} ${Utils.currencyINR}",
                                color = AppTextColor,
                                fontSize = 14.sp,
                                modifier = Modifier.constrainAs(balance) {
                                    start.linkTo(icon.end, 8.dp)
                                    centerVerticallyTo(parent)
                                }
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Renders one history row: a currency icon, the title with the date below it, and a signed
     * amount. A 2dp inset divider follows the row. Every field tolerates a null item.
     */
    @Composable
    fun TransactionCards(transaction: TransactionItem?) {
        // Any item whose currency differs from UtilsCore.primaryCurrency gets the cash icon.
        val icon = if (transaction?.currency == UtilsCore.primaryCurrency) {
            R.drawable.ic_cups
        } else {
            R.drawable.ic_cash
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppBackgroundColor),
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row weights 0.1, 0.6 and 0.1 are relative, so the icon, text and amount
                // columns split the row 1:6:1, that is 12.5%, 75% and 12.5%.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(35.dp)
                        .weight(0.1f)
                )

                // The title is cut to one line with an ellipsis. The date below shows at most its
                // first 10 characters, and a shorter date string is shown whole.
                Column(
                    modifier = Modifier
                        .weight(0.6f)
                        .padding(start = 16.dp, end = 4.dp)
                ) {
                    Text(
                        text = transaction?.title ?: "",
                        color = AppTextColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.primary_font)),
                        maxLines = 1,  // Prevent overflow or wrapping
                        overflow = TextOverflow.Ellipsis  // Ellipsize if the text is too long
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    // Transaction timestamp
                    Text(
                        text = transaction?.date?.take(10) ?: "",
                        color = Color.DarkGray,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.secondary_font))
                    )
                }

                // The sign comes from transactionType. "Cr" gives "+amount"; every other type,
                // including null, gives "-amount". A null item gives an empty string. Example:
                // amount 50 with "Cr" shows "+50", and with any other type shows "-50".
                Column(
                    modifier = Modifier.weight(0.1f),
                    horizontalAlignment = Alignment.End
                ) {
                    // Credits are shown with a plus sign, everything else as a debit
                    val amount = if (transaction?.transactionType == "Cr") {
                        "+" + transaction.amount
                    } else {
                        // Inside the "Cr" branch the item is known to be non-null because the
                        // comparison succeeded. Here it may be null, hence the let.
                        transaction?.let { "-" + it.amount } ?: ""
                    }
                    // The colour uses the same "Cr" test as the sign, so a credit's plus sign and
                    // a debit's minus sign always get matching colours.
                    Text(
                        text = amount,
                        color = Color(if (transaction?.transactionType == "Cr") 0xFF25AB21 else 0xFFF50031),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.primary_font))
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The padding is applied before the background, so the line is drawn only inside the
            // insets. It starts 64dp from the left, past the icon column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(start = 64.dp, end = 8.dp)
                    .background(Color(0xD24B4B4B))
            )
        }
    }

    /**
     * Shows a loading view or an empty-state message above a lazy list of transaction rows. Both
     * flags are derived from the pager's refresh load state.
     */
    @Composable
    fun TransactionList(
        itemSnapshotList: LazyPagingItems<TransactionItem>
    ) {

        // Starts true, so the loading view appears before the first pass over the load state has
        // run.
        val showRefreshLayout = remember { mutableStateOf(true) }
        val showTransaction = remember { mutableStateOf(false) }

        // The loading and empty views are drawn in addition to the list, not in place of it.
        if (showRefreshLayout.value) {
            LoadingView()
        }

        // Starts false, so the empty message cannot flash before the first refresh result is
        // known.
        if (showTransaction.value) {
            EmptyStateView("Fill Up Your List With Transactions!!")
        }

        LazyColumn(
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 32.dp)
        ) {
            // These state writes happen while the list content is built, and they recompose the
            // views above. Example: during the first load, refresh is Loading and the spinner
            // shows. A finished load with 0 items hides it and shows the empty message.
            showRefreshLayout.value = itemSnapshotList.loadState.refresh is LoadState.Loading
            showTransaction.value = itemSnapshotList.loadState.refresh is LoadState.NotLoading &&
                itemSnapshotList.itemCount == 0

            // Indexing LazyPagingItems marks that position as accessed, which lets Paging load the
            // next page as the user scrolls near the end. Placeholder positions come back as null.
            items(itemSnapshotList.itemCount) { position ->
                TransactionCards(itemSnapshotList[position])
            }
        }
    }


    /**
     * The main screen. It owns the KYC refresh value and the image-dialog state, and forwards
     * every tab or currency choice to onIndexChange. The selected tab is read from the caller's
     * state, so the indicator follows whatever the activity holds.
     */
    @Composable
    fun TransactionContent(
        index: Int,
        currentTransactionListSize: Int,
        transactionHistoryResponse: LazyPagingItems<TransactionItem>,
        onIndexChange: (Int, Int) -> Unit
    ) {

        // rememberSaveable keeps the last KYC refresh value and the visibility flag across
        // configuration changes, unlike the tab and currency state in onCreate.
        val kycResponse = rememberSaveable { mutableStateOf("") }
        val showKycGrid = rememberSaveable { mutableStateOf(true) }

        // List of tab titles
        val tabs = listOf("All", "Credit", "Debit")

        UtilsCore.log(0, tag, "transactionHistoryResponse list: ${transactionHistoryResponse.itemSnapshotList}")

        // Each recomposition resets this from the parameter. A tab click sets it and then calls
        // onIndexChange, and the caller's updated state supplies the index on the next pass.
        var selectedTabIndex = currentTransactionListSize

        // Runs on the first composition and again each time a refresh delivers a different KYC
        // value, setting the grid flag back to true.
        LaunchedEffect(kycResponse.value) {
            showKycGrid.value = true
        }

        // Dialog to display larger image
        val showImageDialog = rememberSaveable { mutableStateOf(false) }
        val selectedImageUrl = rememberSaveable { mutableStateOf("") }

        // Sets the URL before raising the flag so the dialog opens with the right image. Setting
        // isDialogVisible makes the back callback ignore back presses while the dialog is shown.
        fun processImageDialogURL(url: String) {
            UtilsCore.log(1, tag, "processImageDialogURL: $url")
            selectedImageUrl.value = url
            showImageDialog.value = true
            isDialogVisible = true
        }

        Column(
            modifier = Modifier
                .background(AppBackgroundColor)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The dismiss lambda clears both the Compose flag and the activity field, so back
            // presses close the screen again after the dialog goes away.
            if (showImageDialog.value) {
                ImageDialog(selectedImageUrl.value) {
                    showImageDialog.value = false // Hide the dialog
                    isDialogVisible = false
                }
            }

            // The top-bar back action calls finish directly and does not go through the back
            // dispatcher or check isDialogVisible.
            AppTopBar(getString(R.string.app_name)) {
                finish()
            }

            BalanceGrid { processImageDialogURL(it) }

            // Shown only to logged-in users. A refresh result is stored in kycResponse, which
            // triggers the LaunchedEffect above.
            if (UtilsCore.loggedIn && showKycGrid.value) {
                KycGrid { kycResponse.value = it }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Choosing a currency always resets the tab to 0. Example: on Debit with currency 0,
            // tapping the second button sends (0, 1), so the screen shows All for currency 1 and a
            // new pager is built.
            if (UtilsCore.loggedIn) {
                RenderCrownsCashButtons { onIndexChange(0, it) }
            }

            // A tab click sends (tabIndex, index) and keeps the current currency. Example: tapping
            // Credit while currency 1 is active sends (1, 1).
            TabRow(
                selectedTabIndex = selectedTabIndex,
                modifier = Modifier.padding(horizontal = 8.dp),
                backgroundColor = AppBackgroundColor,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                    )
                },
                tabs = {
                    tabs.forEachIndexed { tabIndex, title ->
                        Tab(
                            selected = selectedTabIndex == tabIndex,
                            onClick = {
                                selectedTabIndex = tabIndex
                                onIndexChange(tabIndex, index)
                            },
                            text = { Text(text = title, color = AppTextColor) }
                        )
                    }
                }
            )

            // Spacer to add some space between the header and the rest of the content
            Spacer(modifier = Modifier.height(8.dp))

            // Logs the current item count on each recomposition of this column, under its own tag
            // rather than the class tag.
            UtilsCore.log(
                1,
                "okhttp",
                "transactionHistoryResponse: ${transactionHistoryResponse.itemCount}"
            )

            // The list receives the same LazyPagingItems instance that onCreate collected for the
            // current tab and currency pair.
            TransactionList(transactionHistoryResponse)
        }
    }

    /**
     * A KYC status strip with an image, a one-line message, an action button and a refresh icon.
     * Both the image choice and the button's visibility depend on a case-insensitive match of
     * UtilsCore.kycStatus against Utils.StatusPendingApproval.
     */
    @Composable
    fun KycGrid(kycResponse: (String) -> Unit) {

        val kycImage =
            if (UtilsCore.kycStatus.equals(Utils.StatusPendingApproval, ignoreCase = true)) {
                R.drawable.kyc__1_
            } else {
                R.drawable.kyc
            }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (Utils.isDarkTheme) Color(0xFF2B2B2B) else Color(0xFFF3F3F3)),
            verticalAlignment = Alignment.CenterVertically // Align items vertically centered
        ) {
            // Disabled, so the image inside is only an icon-sized holder and does not react to
            // taps.
            IconButton(
                onClick = {},
                modifier = Modifier
                    .padding(start = 8.dp, end = 4.dp)
                    .weight(0.1f),
                enabled = false
            ) {
                Image(
                    painter = painterResource(id = kycImage),
                    contentDescription = null
                )
            }

            // KYC status text
            Text(
                text = UtilsCore.kycMessage,
                modifier = Modifier
                    .weight(0.5f)
                    .padding(end = 4.dp),
                color = if (!Utils.isDarkTheme) Color(0xFF2B2B2B) else Color(0xFFF3F3F3),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.primary_font)),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The button appears only when the status is not the pending-approval status. The
            // message text gets the remaining 0.5 weight either way.
            if (!UtilsCore.kycStatus.equals(Utils.StatusPendingApproval, ignoreCase = true)) {
                Button(
                    onClick = {},
                    modifier = Modifier
                        .weight(0.3f)
                        .height(30.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFF06D0F))
                ) {
                    Text(text = "Complete KYC", color = Color.White, fontSize = 12.sp)
                }
            }

            // Passes the refreshed KYC value up to KycGrid's caller, which stores it in
            // TransactionContent.
            RotatingRefreshIcon { kycResponse(it) }
        }
    }

    /**
     * A self-contained currency toggle whose selected index lives in its own remembered state. It
     * starts at 0, which matches the activity's initial currency index. Each tap sets that state
     * and reports the new index.
     */
    @Composable
    fun RenderCrownsCashButtons(
        onCrownCashClick: (Int) -> Unit
    ) {
        // Plain remember, so the highlighted button resets to the first one after a configuration
        // change.
        val selectedButton = remember { mutableStateOf(0) }

        Box(modifier = Modifier.padding(8.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFFE5F7EE))
            ) {
                // First Button
                Button(
                    onClick = {
                        selectedButton.value = 0
                        onCrownCashClick(0)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(2.dp),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (selectedButton.value == 0) {
                            // The condition is true for every referrer except the one specific
                            // value, so only that value gets the second highlight colour.
                            if (Utils.referrer == "JIOGAMES" || Utils.referrer != "JIOFIT") Color(0xFF00B259) else Color(0xFFF48F3E)
                        } else {
                            Color(0xFFE5F7EE)
                        }
                    )
                ) {
                    Text(
                        text = Utils.currencyName,
                        color = if (selectedButton.value == 0) Color.White else Color.Black,
                        fontSize = 12.sp
                    )
                }

                // Second Button
                Button(
                    onClick = {
                        selectedButton.value = 1
                        onCrownCashClick(1)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(2.dp),
                    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (selectedButton.value == 1) {
                            // The same highlight rule as the first button, so both buttons
                            // highlight in the same colour for a given referrer.
                            if (Utils.referrer == "JIOGAMES" || Utils.referrer != "JIOFIT") Color(0xFF00B259) else Color(0xFFF48F3E)
                        } else {
                            Color(0xFFE5F7EE)
                        }
                    )
                ) {
                    Text(
                        text = Utils.currencyINR,
                        color = if (selectedButton.value == 1) Color.White else Color.Black,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    /**
     * A refresh button that spins for about one second per tap and reports the KYC value read from
     * the session store.
     */
    @Composable
    fun RotatingRefreshIcon(
        kycResponse: (String) -> Unit
    ) {

        // The flag only controls whether the running animation value is applied, not whether the
        // animation runs.
        val isRotating = remember { mutableStateOf(false) }

        // One turn of the animation is shown per tap, then the icon returns to rest.
        LaunchedEffect(isRotating.value) {
            // Keyed on the flag, so setting it to true starts a one-second wait that then clears
            // it. A second tap during the spin writes true again, which leaves the key unchanged,
            // so the spin still stops one second after the first tap.
            if (isRotating.value) {
                delay(1000)
                isRotating.value = false
            }
        }

        // Define the rotation animation
        val infiniteTransition = rememberInfiniteTransition()
        // The transition runs all the time. Going from 360 to 0 over 1000 ms with linear easing
        // gives one full counter-clockwise turn per second, starting from whatever phase the
        // animation is in when the tap happens.
        val rotateAnim by infiniteTransition.animateFloat(
            initialValue = 360f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1000,
                    easing = LinearEasing
                ), // Speed of rotation
                repeatMode = RepeatMode.Restart // Continuously restart the animation
            )
        )

        // The rotation flag is set before the session read, so the spin begins on the same frame.
        // Outside a spin, rotationZ stays at 0.
        IconButton(
            onClick = {
                isRotating.value = true // Start the rotation animation
                kycResponse(
                    UtilsCore.getValue(
                        this@TransactionHistoryActivity,
                        UtilsCore.userSessionKey,
                        "kycStatus"
                    ).toString()
                )
            },
            modifier = Modifier.graphicsLayer(
                rotationZ = if (isRotating.value) rotateAnim else 0f
            )
        ) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }

    /**
     * Android calls this after onCreate and onStart, so values restored here reach the global
     * Utils and UtilsCore fields after the composition has first been set up. Missing keys fall
     * back to false, an empty string or 0.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Retrieve values from savedInstanceState
        Utils.appName = savedInstanceState.getString("appName") ?: ""

        // Restores the back-press guard. The dialog's own flag is kept separately by
        // rememberSaveable in TransactionContent.
        isDialogVisible = savedInstanceState.getBoolean("isDialogVisible")

        // The login flag is read back from the key the save step writes it under, "isCashEnabled".
        UtilsCore.loggedIn = savedInstanceState.getBoolean("isCashEnabled")

        // Mirrors the branches in onSaveInstanceState, so each login state reads back exactly the
        // keys it wrote.
        if (!UtilsCore.loggedIn) {
            Utils.currencyName = savedInstanceState.getString("currencyName") ?: ""
            // Reads the same fixed literal key the logged-out save branch uses. If no balance was
            // saved, getInt returns 0 and that 0 is put into the map.
            UtilsCore.balanceMap[Utils.currencyName] =
                savedInstanceState.getInt("UtilsCore.balanceMap[Utils.currencyName]")
        } else {
            Utils.currencyINR = savedInstanceState.getString("currencyINR") ?: ""
            // currencyINR is restored first so that its value completes the "balance_" key.
            // Example: with "X" saved as the name, this reads "balance_X".
            UtilsCore.balanceMap[Utils.currencyINR] = savedInstanceState.getInt("balance_${Utils.currencyINR}")

            Utils.currencyName = savedInstanceState.getString("currencyName") ?: ""
            UtilsCore.balanceMap[Utils.currencyName] = savedInstanceState.getInt("balance_${Utils.currencyName}")
        }
    }

    /**
     * Copies the global app name, the dialog guard, the login flag and the relevant currency names
     * and balances into the Bundle, using the keys onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            putString("appName", Utils.appName)

            // Save the dialog visibility
            putBoolean("isDialogVisible", isDialogVisible)

            // The login flag is stored under "isCashEnabled", which decides which branch runs on
            // both save and restore.
            putBoolean("isCashEnabled", UtilsCore.loggedIn)

            // A logged-out user saves only the primary currency and its balance, under a fixed
            // literal key that is not interpolated.
            if (!UtilsCore.loggedIn) {
                putString("currencyName", Utils.currencyName)
                // A balance is written only when the map has an entry. Otherwise no int key is
                // written, and restore puts 0 in the map.
                UtilsCore.balanceMap[Utils.currencyName]?.let {
                    putInt("UtilsCore.balanceMap[Utils.currencyName]", it)
                }
            } else {
                // A logged-in user saves both currencies, each balance under "balance_" plus its
                // currency name. Example: name X with balance 40 is stored as "currencyName"="X"
                // and "balance_X"=40.
                putString("currencyName", Utils.currencyName)
                UtilsCore.balanceMap[Utils.currencyName]?.let { putInt("balance_${Utils.currencyName}", it) }

                putString("currencyINR", Utils.currencyINR)
                UtilsCore.balanceMap[Utils.currencyINR]?.let { putInt("balance_${Utils.currencyINR}", it) }
            }
        }
    }

}
