/*
 * Shows the user's subscription plans as a Compose screen inside an AppCompatActivity. onCreate
 * reads a dark-theme flag, sets the status bar color and theme from it, gets a PageViewModel and
 * passes both the activity and the view model to MyPlansContent. PlansUI gets its data and its
 * loader flags from the caller as state objects, so whoever supplies them controls fetching and
 * the spinners. It renders a placeholder until the plans JsonArray arrives, then one card per plan
 * whose labels, price and buttons depend on that plan's fields. The flag survives recreation
 * through the instance-state bundle, and the activity removes itself from SharedItems.items when
 * destroyed.
 */
package com.galsavik.jiogamessdk.activity.cloud

import android.content.Context
import android.os.Bundle
import android.view.Window

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonArray

import app.ui.SharedItemsListener
import app.ui.MyPlansContent
import app.ui.ThemeColors
import app.ui.PageViewModel
import app.ui.SharedItems

import app.ads.ColorRes
import app.ads.AppStyles
import app.ads.FontRes

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import app.util.MiniAppManager
import app.util.PlaceholderMessage

class MyPlans : AppCompatActivity(), SharedItemsListener {
    /**
     * Set from MiniAppManager.utils.isFirstRun() when the activity is constructed.
     * onRestoreInstanceState runs after onCreate, so a restored value replaces this field only
     * after onCreate has already picked the theme from the initializer.
     */
    var isDarkTheme = MiniAppManager.utils.isFirstRun()

    companion object {
        // @JvmField exposes the value to Java as a plain static field, MyPlans.INITIAL_VALUE,
        // instead of through a getter on Companion.
        @JvmField
        val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is attached, so this call has to
        // stay ahead of setContent.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Both branches set the status bar color and the theme before setContent, so the Compose
        // tree is built under the chosen theme.
        if (isDarkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, ColorRes.statusBarDark)
            setTheme(AppStyles.darkTheme)
        } else {
            window.statusBarColor =  ContextCompat.getColor(this, ColorRes.statusBarLight)
            setTheme(AppStyles.lightTheme)
        }
        // Scoping the provider to this activity returns the same PageViewModel instance across
        // configuration changes such as rotation.
        val viewModel = ViewModelProvider(this).get(PageViewModel::class.java)

        setContent {
            // The trailing () calls the constructed MyPlansContent value as a function inside the
            // composition.
            MyPlansContent(plans = this@MyPlans, viewModel = viewModel)()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from the shared SharedItems.items collection so that collection
        // keeps no reference to a destroyed activity.
        SharedItems.items.remove(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Uses the same key string as onSaveInstanceState, so both must be renamed together.
        isDarkTheme = savedInstanceState.getBoolean("isDarkTheme")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isDarkTheme", isDarkTheme)
    }

    /**
     * Required by SharedItemsListener. The body is empty, so the event does nothing on this
     * screen.
     */
    override fun onEmptyAction() {
    }
    /*  Code for my plans */

    @Composable
    fun PlansUI(
            showLoader: MutableState<Boolean>,
            invoiceLoader: MutableState<Boolean>,
            plansState: State<JsonArray?>,
            closeAction: (Context) -> Unit,
            onPlanSubscriptionSuccess: (Boolean, String) -> Unit,
            onOrderOrVoucherSuccess: (Boolean, String) -> Unit
    ) {
        // Read here because closeAction needs a Context, and the suspend blocks of LaunchedEffect
        // below cannot read composition locals.
        val context = LocalContext.current
        // A local copy of the plans kept across recompositions. Null means "not received yet",
        // which is different from an empty array.
        val myPlanData = remember { mutableStateOf<JsonArray?>(null) }

        // Keyed on the flag, so the effect reruns each time it changes and calls closeAction (the
        // plans fetch) while it is false: on opening, and again once the cancel answer clears it.
        LaunchedEffect(key1 = showLoader.value) {
            if (!showLoader.value) {
                closeAction(context)
            }
        }

        // Copy the latest plans into the local state shown below
        LaunchedEffect(key1 = plansState.value) {
            // LaunchedEffect runs after composition, so a new plansState value reaches the screen
            // one recomposition later, through this copy.
            myPlanData.value = plansState.value
        }

        // Chooses one of three outcomes: null shows the fetching message, an empty array shows "No
        // active subscription", and one or more elements render cards.
        if (myPlanData.value == null) {
            PlaceholderMessage("", "Fetching your plans...")
        } else if (myPlanData.value != null && myPlanData.value!!.isEmpty()) {
            PlaceholderMessage("No active subscription", "Your subscribed plan will be displayed here")
        } else {

        if (myPlanData.value != null) {
                Column(modifier = Modifier.fillMaxWidth()) {
                        // Each element is converted with asJsonObject, and Gson throws
                        // IllegalStateException if an element is not a JSON object.
                        for (r in myPlanData.value!!) {

                            val plan = r.asJsonObject
                            // If the nested "plan" object or its level_name is missing, the title
                            // falls back to an empty string.
                            val planname = plan?.getAsJsonObject("plan")
                                ?.get("level_name")?.asString ?: ""
                            // Each missing key falls back to a default: amount 0.0, the flags
                            // false, invoice_status 0 and freetraildays 3. For example, a
                            // free-trial plan with no day count still shows the "3 days" badge and
                            // an enabled cancel button.
                            val totalAmount = plan?.get("total_amount")?.asDouble?:0.0
                            val isFreeTrial = plan?.get("is_freetrail")?.asBoolean ?: false
                            val freeTrailDays = plan?.get("freetraildays")?.asInt ?: 3
                            val expiryDateStr = plan?.get("expiry_date")?.asString ?: ""
                            val orderId = plan?.get("order_id")?.asString ?: ""
                            val status = plan?.get("status")?.asBoolean ?: false
                            val subscstatus = plan?.get("subscstatus")?.asString ?: ""
                            val unsubscribStatus = plan?.get("unsubscribStatus")?.asBoolean ?:false
                            val invoiceStatus = plan?.get("invoice_status")?.asInt ?: 0
                            // Only "PRE" and "POST" have their own branches in the label below.
                            // Any other string falls through to the else branch.
                            val freeTrailMode =plan?.get("freetrailmode")?.asString ?: "POST" //PRE or POST
                            // A source_type of 1 changes the card: the price, the cancel button
                            // and the invoice button are hidden, the subtitle is always drawn and
                            // the CANCELLED chip stays empty.
                            var sourceType = plan?.get("source_type")?.asInt ?: 0

                            // Parsed in the device's default time zone. parse reads from the start
                            // of the string and ignores trailing text such as fractional seconds.
                            // An empty or malformed string throws ParseException, which gives null
                            // here.
                            val expiryDate = try {
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(expiryDateStr)
                            } catch (e: ParseException) {
                                null
                            }
                            val subHeading = plan?.getAsJsonObject("plan")?.get("subtitle")?.asString
                                ?: ""
                            val freequency = plan?.getAsJsonObject("plan")?.get("frequency")?.asString
                                ?: ""

                            // Color(ULong) takes Compose's packed color value, so the ThemeColors
                            // getters used throughout must return that packed form rather than a
                            // plain ARGB Int.
                            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).background(Color(ThemeColors.getIconColor().toULong()), RoundedCornerShape(8.dp))) {
                                Spacer(modifier = Modifier.height(16.dp).padding(PaddingValues(horizontal = 8.dp, vertical = 4.dp)))
                                // The badge appears only for a free trial with at least one day
                                // left. With 0 days the badge is hidden and the cancel button
                                // below is disabled.
                                if (isFreeTrial && freeTrailDays > 0) {
                                        Row(modifier = Modifier.fillMaxWidth()
                                            .padding(PaddingValues(horizontal = 14.dp)), horizontalArrangement = Arrangement.End) {
                                            // For example, 1 gives "1 day of free trial remaining"
                                            // and 5 gives "5 days of free trial remaining".
                                            val label = if (freeTrailDays == 1) "day" else "days"
                                            Text(
                                                text = "$freeTrailDays $label of free trial remaining",
                                                modifier = Modifier.background(Color(0xFF382E1E), RoundedCornerShape(4.dp)).
                                                padding(PaddingValues(horizontal = 8.dp, vertical = 4.dp)),
                                                fontSize = 12.sp,
                                                color = Color(0xFFE5C98F),
                                                fontFamily = FontFamily(Font(FontRes.labelFont))
                                            )
                                        }
                                    Spacer(modifier = Modifier.height(8.dp))

                                    }

                                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Text(
                                        text = planname,
                                        modifier = Modifier.padding(start = 0.dp),
                                        fontSize = 22.sp,
                                        color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                                        fontFamily = FontFamily(Font(FontRes.valueFont))
                                    )

                                    // toInt() drops the fraction, so a total_amount of 199.99 is
                                    // shown as "₹199".
                                    if(sourceType!=1){
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Spacer(modifier = Modifier.width(4.dp))
                                            Text(
                                                text = "₹" + totalAmount.toInt(),
                                                modifier = Modifier.padding(start = 0.dp),
                                                fontSize = 16.sp,
                                                color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                                                fontFamily = FontFamily(Font(FontRes.valueFont))
                                            )
                                        }
                                    }


                                }
                                Spacer(modifier = Modifier.height(4.dp))
                                // && binds tighter than ||, so the subtitle shows when (subtitle,
                                // subscstatus and not unsubscribed all hold), or frequency is
                                // non-empty, or sourceType is 1. In the last two cases subHeading
                                // may be empty, and an empty Text is still laid out.
                                if (subHeading.isNotEmpty() && subscstatus.isNotEmpty() && !unsubscribStatus || freequency.isNotEmpty()||sourceType==1) {
                                    Text(
                                        text = subHeading,
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        fontSize = 10.sp,
                                        color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                                        fontFamily = FontFamily(Font(FontRes.labelFont))
                                    )
                                }

                                // The padding is applied before the background and height, so this
                                // draws a 1dp line inset 16dp on each side with 16dp of space
                                // above and below.
                                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp)
                                    .background(Color(ThemeColors.getSubtitleColor().toULong())).height(1.dp))
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Column {
                                            val expiresOnText =
                                                when {
                                                    freeTrailMode == "POST" &&
                                                            subscstatus.uppercase(Locale.ROOT) == "EXPIRED" ->
                                                        "Expired On"

                                                    freeTrailMode == "POST" &&
                                                            subscstatus.uppercase(Locale.ROOT) == "ACTIVE" ->
                                                        "Expires On"

                                                    freeTrailMode == "PRE" ->
                                                        if (subscstatus.uppercase(Locale.ROOT) == "EXPIRED")
                                                            "Expired On"
                                                        else if (unsubscribStatus)
                                                            "Expires On"
                                                        else
                                                            "Next Billing Date"

                                                    else ->
                                                        if (unsubscribStatus)
                                                            "Expires On"
                                                        else
                                                            "Next Billing Date"
                                                }

                                            Text(
                                                text = expiresOnText, modifier = Modifier.
                                                padding(start = 0.dp),
                                                fontSize = 14.sp,
                                                color = Color(ThemeColors.getSubtitleColor().toULong()),
                                                fontFamily = FontFamily(Font(FontRes.labelFont))
                                            )
                                        Spacer(modifier = Modifier.height(4.dp))
                                        // If the expiry date could not be parsed, this value is
                                        // null, and toString() on it renders the literal text
                                        // "null" in the Text below.
                                        val formattedExpiryDate =if (expiryDate != null) SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(expiryDate) else null
                                        Text(
                                            text = formattedExpiryDate.toString(),
                                            modifier = Modifier.padding(start = 0.dp),
                                            fontSize = 12.sp,
                                            color = Color(ThemeColors.getPrimaryTextColor().toULong()),
                                            fontFamily = FontFamily(Font(FontRes.valueFont))

                                        )
                                    }
                                    // The chip is empty with zero padding when the plan is active
                                    // and not unsubscribed, or when sourceType is 1. Otherwise it
                                    // reads "CANCELLED" with 8dp padding.
                                    Text(
                                        text = if (status && !unsubscribStatus || sourceType==1) "" else "CANCELLED",
                                        fontSize = 10.sp,
                                        color = Color.White,
                                        fontFamily = FontFamily(Font(FontRes.labelFont)),
                                        modifier = Modifier
                                            .background(
                                                color = Color(0xFF808080),
                                                shape = RoundedCornerShape(4.dp)
                                            )
                                            .padding(
                                                if (status && !unsubscribStatus || sourceType==1) 0.dp else 8.dp
                                            )
                                    )
                                }
                                Spacer(modifier = Modifier.height(12.dp))
                                // Shown only for a plan with a status string that is not
                                // unsubscribed and not sourceType 1. enabled is false only for a
                                // free trial whose day count is 0 or less.
                                if (subscstatus.isNotEmpty() && !unsubscribStatus && sourceType!=1) {
                                    Button(
                                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                        enabled = !isFreeTrial||freeTrailDays>0,
                                        shape = RoundedCornerShape(24.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = Color.Red,
                                            disabledBackgroundColor = Color.LightGray
                                        ),
                                        onClick = {
                                            showLoader.value = true
                                            onOrderOrVoucherSuccess(true, orderId)
                                        }) {
                                        // showLoader is one flag shared by every card. After one
                                        // cancel tap, each visible cancel button shows a spinner
                                        // until the caller resets the flag to false, which also
                                        // reruns the fetch effect above.
                                        if (showLoader.value) {
                                            CircularProgressIndicator()
                                        } else {
                                            Text(
                                                text = "CANCEL MEMBERSHIP".uppercase(),
                                                fontSize = 15.sp,
                                                fontWeight = FontWeight.Normal,
                                                textAlign = TextAlign.Center,
                                            )
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.height(4.dp))

                                // The invoice button is hidden for sourceType 1. It is aligned to
                                // the card's end through the Column's align modifier.
                                if(sourceType!=1) {
                                    Button(
                                        modifier = Modifier.padding(horizontal = 12.dp)
                                            .align(
                                                Alignment.End
                                            ), shape = RoundedCornerShape(18.dp), colors = ButtonDefaults.buttonColors(
                                            backgroundColor = Color(ThemeColors.getMiniappThemeColor().toULong()),
                                            disabledBackgroundColor = Color.LightGray
                                        ), onClick = {
                                            if (invoiceStatus == 0) {
                                                // The click does something only when invoice_status
                                                // is 0. invoiceLoader is shared by all cards and is
                                                // never reset here, so the caller must clear it to
                                                // remove the spinners.
                                                invoiceLoader.value = true
                                                onPlanSubscriptionSuccess(true, orderId)
                                            }
                                        }) {
                                        if (invoiceLoader.value) {
                                            CircularProgressIndicator()
                                        } else {
                                            Text(
                                                text = "REQUEST INVOICE".uppercase(),
                                                fontSize = 15.sp,
                                                fontWeight = FontWeight.Normal,
                                            )
                                        }
                                    }
                                }

                                Spacer(modifier = Modifier.height(16.dp))
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                }
            }
        }
    }

    /*Fun  Back button and title */
    @Composable
    fun RenderActionBar(title: String) {
        // Reads the flag afresh on each composition instead of using the activity's isDarkTheme
        // field, so the bar can differ from the field after a restore.
        val darkTheme = (MiniAppManager.utils.isFirstRun())
        val backgroundColor = if(darkTheme) Color(0xFF141414) else Color(0xFFF5F5F5)
        val textColor = if(darkTheme) Color(0xFFDDDDDD) else Color(0xFF222222)

        Row(modifier = Modifier.background(backgroundColor).fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // finish() closes the activity, and onDestroy then removes it from SharedItems.items.
            IconButton(onClick = { finish() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            Text(
                text = title, color = textColor, fontSize = 20.sp, fontFamily = FontFamily(Font(FontRes.labelFont)),
                modifier = Modifier.weight(0.5f).padding(horizontal = 24.dp)
            )
        }
    }
}
