package com.galsavik.appEconomySP.activities

import analytics2.AppTracker
import android.os.Bundle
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
import com.galsavik.appEconomySP.R
import dagger.hilt.android.AndroidEntryPoint
import session.SessionStore
import app.utils.AppUtils
import javax.inject.Inject

@AndroidEntryPoint
class TransactionHistoryActivity : AppCompatActivity() {

    private var mCategory: String = ""

    @Inject
    lateinit var appTracker: AppTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            TransactionContent(
                tabs = listOf(
                    getString(R.string.crowns_txt),
                    getString(R.string.cash_txt)
                ),
                onTabSelected = { _, _ -> },
                onNavigate = { }
            )
        }
    }

    @Composable
    private fun TransactionContent(
        tabs: List<String>,
        onTabSelected: (Int, Int) -> Unit,
        onNavigate: (String) -> Unit
    ) {
        var selectedTab = 0
        // Remembered across recompositions: 0 means crowns and 1 means cash, matching the order of
        // tabs. RenderCrownsCashButtons writes it directly.
        val selectedButton = remember { mutableStateOf(0) }
        // Reading the value here makes this composable recompose when a button is pressed, so
        // BalanceCard receives the new index.
        val buttonIndex = selectedButton.value

        Column(Modifier.fillMaxWidth()) {
            BalanceHeaderContent(onNavigate = { onNavigate(it) })

            RenderCrownsCashButtons(
                selected = selectedButton,
                onSelect = { index -> onTabSelected(index, 0) }
            )

            // If the button index has no matching tab, the title is empty instead of throwing. A
            // missing crowns entry in the session cache shows as 0. Amount and description use the
            // crowns key for either index.
            BalanceCard(
                title = tabs.getOrElse(buttonIndex) { "" },
                amount = (SessionStore.cacheMap[AppUtils.crowns] ?: 0).toString(),
                description = AppUtils.crowns,
                index = buttonIndex,
                onItemClick = { onNavigate(AppUtils.detailsPage) }
            )

            // tabPositions holds one entry per tab, so selectedTab must stay below tabs.size or
            // the indicator lookup throws.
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
                // The text is read by index from tabs, so each tab's label and click index stay
                // aligned with onTabSelected's first argument.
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

            // trackEvent takes its arguments by position, so reordering them shifts values into
            // other fields. The balance is read at click time and is 0 when absent. Both events
            // are recorded before navigation starts.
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
                        // The info icon sits right after the balance text, with both aligned to
                        // the top.
                        start.linkTo(balanceTextRef.end)
                        top.linkTo(parent.top)
                    }
            ) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        }
    }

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

            // onItemClick receives this card's index. The caller in TransactionContent ignores the
            // value.
            IconButton(
                onClick = { onItemClick(index) },
                modifier = Modifier.constrainAs(actionRef) {
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top)
                    // The action button sits between the card top and the description, with a 4dp
                    // gap above the description.
                    bottom.linkTo(descriptionRef.top, 4.dp)
                }
            ) {
                Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null)
            }

            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .constrainAs(footerRef) {
                        // Only the bottom is constrained, so this 8dp spacer adds space at the
                        // bottom of the card and sets its minimum height there.
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }

    /**
     * Each button writes the shared state before calling onSelect, so the highlight updates even
     * when the callback does nothing.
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
                // Selected text is white and unselected text is black. The choice is recomputed
                // from selected.value on each recomposition.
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
}
