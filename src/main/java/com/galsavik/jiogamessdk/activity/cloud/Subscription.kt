/*
 * Shows a scrollable list of subscription plans for one game, taken from the "gameID" intent
 * extra, and runs checkout when a plan's Subscribe button is tapped. renderScreen owns the screen
 * state: amount, loading flag, PRE/POST phase, retry flag and checkout answer. It passes that
 * state down through renderSubscriptionContent to each renderSubscriptionItem, and a tap travels
 * back up through onCheckout into SubscribeAction, whose answer lands in the checkout state. While
 * that state is non-null, each recomposition hands it to handleCheckoutResult, which opens a web
 * payment page, a billing or profile screen, a reload or a failure exit. refreshCount is the
 * shared reload trigger, bumped by onResume after onFinishAction and by a POST retry.
 */
package com.galsavik.jiogamessdk.activity.cloud

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale
import app.util.MiniAppManager
import app.util.NavigationHelper
import app.util.RenderMessage
import app.ui.PageViewModel
import app.ui.PlanGroup
import app.ui.PlanItem
import app.ui.CheckOutResponse
import app.ui.SharedItemsListener
import app.ui.SubscribeAction
import app.ui.SubscriptionCoroutine
import app.ui.SubscriptionPurchaseFunction
import app.ui.getSubscriptions
import app.ui.plans
import app.ui.ThemeColors
import app.ui.SharedItems
import app.ads.ColorRes
import app.ads.AppStyles
import app.ads.DrawableRes
import app.ads.FontRes

/**
 * Screen that lists a game's subscription plans. It registers itself in SharedItems.items so
 * that onFinishAction can ask for the plans to be reloaded the next time this screen resumes.
 */
class Subscription : AppCompatActivity(), SharedItemsListener {
    /**
     * Log tag; handleCheckoutResult unwraps it with !!, so it has to stay non-null.
     */
    val TAG: String? = "Subscription"
    /**
     * Sent as text to the billing screen when checkout answers ADDRESS_MISSING; nothing in this
     * class adds keys to it.
     */
    val checkoutPayload = JSONObject()
    /**
     * Set by onFinishAction and cleared by onResume, so any number of finish calls between two
     * resumes cause a single reload.
     */
    private var isPendingResume = false

    // Bumped to make the screen reload the plans.
    val refreshCount = MutableStateFlow(0)
    /**
     * Read once when the activity is built and later restored from saved state; only setupUi uses
     * it, to pick the theme and status bar color.
     */
    private var isDarkTheme = MiniAppManager.isGamesLoaded()
    /**
     * Filled from the "gameID" extra in onCreate, or an empty string when the extra is absent;
     * saved and restored under that same key.
     */
    var gameId = ""

    /**
     * Tappable bar above the plan cards; the whole row and its arrow button both open the user's
     * plans through NavigationHelper. Colors are picked from isGamesLoaded on each composition.
     */
    @Composable
    fun renderMyPlansHeader() {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .height(42.dp)
                .background(
                    if (MiniAppManager.isGamesLoaded()) Color(0xFF2B2B2B) else Color(0xFFCCCCCC),
                    RoundedCornerShape(8.dp)
                )
                .clickable { NavigationHelper.toMyPlans(this@Subscription) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val myPlanStr = "My Plans"
            Text(
                text = myPlanStr,
                modifier = Modifier.padding(start = 16.dp),
                color = if (!MiniAppManager.isGamesLoaded()) Color(0xFF141414) else Color(0xFFFFFFFF),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(FontRes.primary))
            )
            IconButton(onClick = { NavigationHelper.toMyPlans(this@Subscription) }) {
                Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }

    }

    /**
     * Turns the checkout answer into the next step, choosing by its message. A null message means
     * success or a retry; ADDRESS_MISSING and NAME_MISSING send the user to fill in details; any
     * other message ends the screen. Every branch clears isLoading so the Subscribe buttons come
     * back from their spinner.
     */
    fun handleCheckoutResult(
        checkout: MutableState<CheckOutResponse?>,
        amount: MutableFloatState,
        isLoading: MutableState<Boolean>,
        postPreState: MutableState<String>,
        isRetry: MutableState<Boolean>
    ) {
        val checkoutVal = checkout.value

        // The caller only invokes this with a non-null checkout, so reaching here means the answer
        // carries no message, and its fields are still read with ?. as any may be absent.
        if (checkoutVal?.message == null) {
            isLoading.value = false
            // Retry path, for example phase "POST" with isRetry true: refreshCount goes from 0 to
            // 1, which restarts the plan loading in renderScreen, and no payment page is opened.
            if (postPreState.value == "POST" && isRetry.value) {
                refreshCount.value += 1
                // Clearing the answer stops renderScreen from handing it to this method again on
                // the next recomposition.
                checkout.value = null
            } else {
                // A null field value leaves its key out of the object, since org.json's put
                // removes the mapping for a null value.
                val userData = JSONObject().apply {
                    put("orderId", checkoutVal?.id)
                    put("txnToken", checkoutVal?.tnxtoken)
                    put("appPackageName", "com.galsavik.jiogames")
                    put("skuId", checkoutVal?.skuCode)
                    put("userId", MiniAppManager.userAliasKey)
                    put("callBackUrl", "https://games.example")
                }

                val displayData = JSONObject().apply {
                    // amount is the price renderScreen stored when the button was tapped, so the
                    // page shows what was charged, not a value read from the answer.
                    put("skuAmount", amount.floatValue)
                    put("trialDays", checkoutVal?.freetraildays)
                    put("skuValidity", checkoutVal?.validity)
                }

                // Encoding keeps the JSON's braces, quotes and any ampersands from breaking the
                // query; for example {"a":1} becomes %7B%22a%22%3A1%7D.
                val userDataEncoded = URLEncoder.encode(userData.toString(), "UTF-8")
                val displayDataEncoded = URLEncoder.encode(displayData.toString(), "UTF-8")

                val pageUrl = MiniAppManager.getBaseUrl(this) + "websdk/index.html"
                // Both encoded objects ride as query parameters on the page address built from the
                // base URL.
                val url = pageUrl + "?userData=$userDataEncoded&displayData=$displayDataEncoded"

                // The query carries the order token, so only the page address is logged.
                MiniAppManager.logMessage(Log.INFO, TAG!!, "cloud url: $pageUrl")

                NavigationHelper.toWebPage2(this, url, "", true, 2)
            }
        } else if (checkoutVal.message == "ADDRESS_MISSING") {
            checkout.value = null
            Toast.makeText(this, "Update your address for billing", Toast.LENGTH_LONG).show()
            // The billing screen gets the payload text and the amount, so it has what it needs for
            // the same purchase after the address is entered.
            NavigationHelper.toBillingInfo(
                this,
                checkoutPayload.toString(),
                amount.floatValue
            )
            isLoading.value = false
        } else if (checkoutVal.message == "NAME_MISSING") {
            // The profile screen is opened with "subscription" as its argument; the loading flag
            // is then dropped so the cards are usable on return.
            Toast.makeText(this, "Update your profile for subscription", Toast.LENGTH_LONG)
                .show()
            NavigationHelper.toProfile(this, "subscription")
            isLoading.value = false
        } else {
            // Any other message, including an unknown one, shows a short toast and closes the
            // screen; onDestroy then drops it from SharedItems.
            Toast.makeText(this, "Failed to checkout. Try again later", Toast.LENGTH_SHORT).show()
            isLoading.value = false
            finish()
        }
    }

    /**
     * Draws one plan card. item may be null, in which case each text falls back to an empty string
     * or 0 and the button stays enabled. onSubscribe receives the plan, the price to charge and
     * the current phase string.
     */
    @Composable
    fun renderSubscriptionItem(
        isLoading: MutableState<Boolean>,
        item: PlanItem?,
        postPreState: MutableState<String>,
        isRetry: MutableState<Boolean>,
        onSubscribe: (PlanItem?, Float, String) -> Unit
    ) {
        // Plans with the offer flag charge the offer price and the rest charge the full price. A
        // missing price gives 0f. For example, price 199 and offer 99 with the flag gives 99.
        val amount = if (item?.offerFlag == true) {
            item.offerPrice ?: 0f
        } else {
            item?.price ?: 0f
        }

        Spacer(modifier = Modifier.height(4.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(ThemeColors.getIconColor().toULong()), RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            // The badge row appears when there is a subtitle or the plan has a free trial;
            // otherwise it and its spacer are skipped.
            if (!item?.subtitle.isNullOrEmpty() || item?.isFreetrail == true) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val subTitleText: String = item?.subtitle ?: ""
                    Text(
                        text = subTitleText,
                        modifier = Modifier
                            .background(Color(0xFFFAD95F), RoundedCornerShape(8.dp))
                            .padding(
                                if (item?.subtitle?.isEmpty() == true) PaddingValues(0.dp)
                                else PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                            ),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(FontRes.primary))
                    )
                    if (item != null && item.isFreetrail == true) {
                        val trialDays = item.freetraildays
                        // Worked text: 1 trial day gives "1 day of free trial " and 7 days on an
                        // "Active" plan give "7 days of free trial remaining". This check is
                        // case-sensitive, unlike the button's.
                        val dayText = if (item.freetraildays != 1) "days" else "day"
                        val remainingText = if (item.planAction == "Active") "remaining" else ""
                        Text(
                            text = "$trialDays $dayText of free trial $remainingText",
                            modifier = Modifier
                                .background(Color(0xFF382E1E), RoundedCornerShape(8.dp))
                                .padding(
                                    if (item.isFreetrail == true) PaddingValues(horizontal = 8.dp, vertical = 4.dp)
                                    else PaddingValues(0.dp)
                                ),
                            color = Color(0xFFE5C98F),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(FontRes.secondary))
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item?.levelName ?: "",
                    modifier = Modifier.padding(start = 0.dp),
                    color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(FontRes.primary))
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color(ThemeColors.getSubtitleColor().toULong()),
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(FontRes.secondary)),
                                    textDecoration = TextDecoration.LineThrough
                                )
                            ) {
                                // The struck-through full price, with 0 when price is missing.
                                append("₹")
                                append((item?.price ?: 0).toString())
                            }
                        }
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The second price is always offerPrice cut to a whole number by toInt, so
                    // 99.5 shows as 99, and a missing offer price shows 0.
                    val titleText: String = "₹" + (item?.offerPrice?.toInt() ?: 0)
                    Text(
                        text = titleText,
                        modifier = Modifier.padding(start = 0.dp),
                        color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(FontRes.primary))
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = (item?.validity ?: "").toString(),
                    modifier = Modifier.padding(start = 0.dp),
                    color = Color(ThemeColors.getSubtitleColor().toULong()),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(FontRes.secondary))
                )
                Text(
                    text = item?.offerName ?: "",
                    modifier = Modifier.padding(start = 0.dp),
                    color = Color(ThemeColors.getSubtitleColor().toULong()),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(FontRes.secondary))
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(ThemeColors.getSubtitleColor().toULong()))
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Each feature entry's value is used both as the line text and as the icon's content
            // description; the keys are not shown.
            item?.features?.map { entry ->
                Row(
                    modifier = Modifier.padding(vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .background(Color(ThemeColors.getMiniappThemeColor().toULong()), RoundedCornerShape(7.dp))
                            .padding(2.dp)
                    ) {
                        Icon(
                            painter = painterResource(DrawableRes.featureIcon),
                            contentDescription = entry.value
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = entry.value,
                        modifier = Modifier.padding(start = 0.dp),
                        color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(FontRes.secondary))
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
            }

            Spacer(modifier = Modifier.height(16.dp))
            // isLoading is one state object shared by every card, so a tap turns all Subscribe
            // buttons into spinners and ignores further taps until a result handler sets it back
            // to false.
            Button(
                onClick = {
                    if (!isLoading.value) {
                        isLoading.value = true
                        onSubscribe(item, amount, postPreState.value)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = item?.planAction?.uppercase(Locale.ROOT) != "ACTIVE",
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(ThemeColors.getMiniappThemeColor().toULong()),
                    disabledBackgroundColor = Color.DarkGray
                )
            ) {
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(text = "Subscribe", color = Color.White)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    /**
     * Picks one of three views: a fetching message while no plan list has arrived, an empty-state
     * message for an empty list, or the cards of the first plan group. It starts the first fetch
     * itself and adds the current retry flag to each checkout request.
     */
    @Composable
    fun renderSubscriptionContent(
        isLoading: MutableState<Boolean>,
        gameID: String,
        plansState: State<List<PlanGroup>?>,
        postPreState: MutableState<String>,
        isRetry: MutableState<Boolean>,
        fetchPlans: (String, Context) -> Unit,
        onCheckout: (PlanItem?, Float, String, Boolean) -> Unit
    ) {
        val context = LocalContext.current
        val subscription = remember { mutableStateOf<List<PlanGroup>?>(null) }
        val scrollState = rememberScrollState()

        // Keyed on Unit, this runs only when the content first enters composition; later reloads
        // come from the effect keyed on the count in renderScreen.
        LaunchedEffect(Unit) {
            fetchPlans(gameID, context)
        }
        // Copying into local state keeps null, meaning not loaded yet, apart from an empty list,
        // meaning no plans.
        LaunchedEffect(plansState.value) {
            subscription.value = plansState.value
        }

        if (subscription.value == null) {
            RenderMessage("", "Fetching Subscriptions For You...")
        } else {
            val plans = subscription.value
            if (plans.isNullOrEmpty()) {

                RenderMessage(
                    "No Subscription Plans Available",
                    "All available subscription plans will be displayed here"
                )


            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp)
                ) {
                    renderMyPlansHeader()

                    // Only the first group's plans are listed; any further groups in the list are
                    // not drawn.
                    val items = plans[0]?.plan
                    if (items.isNullOrEmpty()) {

                        // A group with no plans shows the same empty message as an empty list, but
                        // below the My Plans bar.
                        RenderMessage(
                            "No Subscription Plans Available",
                            "All available subscription plans will be displayed here"
                        )
                    } else {
                        items.forEach { item ->
                            renderSubscriptionItem(
                                isLoading,
                                item,
                                postPreState,
                                isRetry,
                                { plan, price, type -> onCheckout(plan, price, type, isRetry.value) }
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }

    /**
     * Top bar whose back arrow finishes the activity; the title takes the space left after the
     * arrow, and its colors follow isGamesLoaded.
     */
    @Composable
    fun renderActionBar(
        title: String
    ) {
        Row(
            modifier = Modifier
                .background(if (MiniAppManager.isGamesLoaded()) Color(0xFF141414) else Color(0xFFF5F5F5))
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { finish() }) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(
                text = title,
                modifier = Modifier
                    .weight(0.5f)
                    .padding(horizontal = 24.dp),
                color = if (!MiniAppManager.isGamesLoaded()) Color(0xFF222222) else Color(0xFFDDDDDD),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(FontRes.secondary))
            )
        }
    }

    /**
     * Owns all per-screen state and wires it together. The checkout answer comes in through the
     * checkout state, and a change in countState reruns the plan loading. The helpers below only
     * read or change the states handed to them here.
     */
    @Composable
    fun renderScreen(
        countState: MutableStateFlow<Int>,
        subscriptionViewModel: PageViewModel,
        gameID: String
    ) {
        val count = countState.collectAsState()
        val amount = remember { mutableFloatStateOf(0f) }
        val isLoading = remember { mutableStateOf(false) }
        val postPreState = remember { mutableStateOf("PRE") }
        val isRetry = remember { mutableStateOf(false) }
        val plans = subscriptionViewModel.plans.observeAsState()
        val checkout = remember { mutableStateOf<CheckOutResponse?>(null) }

        // This check runs on every recomposition, so the handler keeps being called until a branch
        // clears the checkout state or the screen closes.
        if (checkout.value != null) {
            handleCheckoutResult(checkout, amount, isLoading, postPreState, isRetry)
        }

        // Keyed on the count value, so each refreshCount increment restarts the effect and runs
        // SubscriptionCoroutine again with the new state.
        LaunchedEffect(count.value) {
            SubscriptionCoroutine(gameID, subscriptionViewModel, this@Subscription, count).execute()
        }

        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.height(40.dp))
            renderActionBar("Subscriptions")
            Box(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (MiniAppManager.isGamesLoaded()) Color(0xFF141414) else Color(0xFFF5F5F5))
            ) {
                // The fetch lambda swaps the argument order: content passes (id, context) and
                // getSubscriptions takes (context, id).
                renderSubscriptionContent(
                    isLoading, gameID, plans, postPreState,
                    isRetry,
                    { id, context -> subscriptionViewModel.getSubscriptions(context, id) },
                    { plan, price, _, _ ->
                        amount.floatValue = price
                        isLoading.value = true
                        // Clearing any earlier answer before the new request keeps a stale
                        // checkout from being handled for this tap.
                        checkout.value = null
                        // The plan's checkout payload is built and sent; the answer reaches
                        // handleCheckoutResult through the checkout state.
                        SubscribeAction(
                            mutableStateOf(false), postPreState, plan, isRetry, this@Subscription,
                            { total, skip, body ->
                                SubscriptionPurchaseFunction(amount, isLoading, this@Subscription, checkout)
                                    .invoke(total, skip, postPreState, isRetry, body)
                            },
                            price
                        ).invoke()
                    }
                )
            }
        }
    }

    /**
     * setupUi runs before setContent because the window feature and theme have to be set before
     * the content is attached. The activity then registers in SharedItems and starts composing
     * with the shared refreshCount.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUi()
        SharedItems.items.add(this)
        val viewModel = ViewModelProvider(this).get(PageViewModel::class.java)
        // Read before setContent so the first composition already has the game id.
        this.gameId = intent.getStringExtra("gameID") ?: ""
        setContent {
            renderScreen(refreshCount, viewModel, gameId)
        }
    }

    /**
     * Chooses status bar color and theme from isDarkTheme, then removes the title bar.
     */
    private fun setupUi() {
        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarDark)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarLight)
            setTheme(AppStyles.lightTheme)
        }
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Only raises the flag; the reload itself waits for onResume, when the screen is visible
     * again.
     */
    override fun onFinishAction() {
        isPendingResume = true
    }

    /**
     * Brings back the theme flag and game id from onSaveInstanceState, with an empty id if the key
     * is absent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
        gameId = savedInstanceState.getString("gameID") ?: ""

    }

    /**
     * Unregistering stops SharedItems from keeping a destroyed activity or sending it more finish
     * calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        SharedItems.items.remove(this)
    }

    /**
     * A pending flag is consumed once: for example, refreshCount goes from 2 to 3 and the effect
     * in renderScreen reloads the plans.
     */
    override fun onResume() {
        super.onResume()
        if (isPendingResume) {
            isPendingResume = false
            refreshCount.value += 1

        }
    }

    /**
     * Stores the same two values under the keys that onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
        outState.putString("gameID", gameId)
    }
}
