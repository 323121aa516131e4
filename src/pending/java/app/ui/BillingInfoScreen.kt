/*
 * Draws the billing screen for a BillingInfo activity as a composable. It colours the status bar
 * and background by isFirstRun, turns on edge-to-edge drawing, observes five PageViewModel
 * LiveData fields, and starts four effects keyed on their values. The scrolling column then shows
 * an action bar and either the OTP layout or the address form, chosen by otpSent; loadingState is
 * handed to every effect and to both layouts.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import app.util.MiniAppManager
import android.content.Context

class BillingInfoScreen(
    private val billingInfo: BillingInfo,
    private val viewModel: PageViewModel
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val activityWindow = billingInfo.getWindow()
        // The same two colours, picked by isFirstRun, are used for the background below, so the
        // bar and the page match.
        activityWindow.setStatusBarColor(
            (
                if (MiniAppManager.utils.isFirstRun()) {
                    Color(4279505940L)
                } else {
                    Color(4294309365L)
                }
            ).toArgb()
        )
        // With false, the window no longer fits content inside the system bars, so the column
        // starts at the very top and the 35 dp Box leaves a gap there.
        WindowCompat.setDecorFitsSystemWindows(activityWindow, false)

        // Starts at offset 0 and is remembered across recompositions.
        val scaffoldState = rememberScrollState(0)

        val context: Context = LocalContext.current

        // Both flags are created false only on the first composition. Later passes reuse what
        // remember stored.
        val loadingState = remember { mutableStateOf<Boolean?>(false) }

        val otpSent = remember { mutableStateOf(false) }

        // PageViewModel's LiveData fields are raw, so the states are typed here by what they
        // carry.
        val refreshData = viewModel.refreshData.observeAsState()
        val retryData = viewModel.retryData.observeAsState()
        val navData = viewModel.navigationData.observeAsState() as State<Boolean?>
        val eventData = viewModel.eventData.observeAsState() as State<Boolean?>
        val emptyData = viewModel.emptyData.observeAsState()

        // Each effect restarts only when its first argument, the observed value, changes; the
        // block object made on other passes is ignored. SendOtpAction is the only one given
        // otpSent, the flag that picks the layout below.
        LaunchedEffect(retryData.value, SendOtpAction(retryData, loadingState, billingInfo, otpSent, context))
        LaunchedEffect(navData.value, OtpValidationCoroutine(navData, billingInfo, viewModel, loadingState))
        LaunchedEffect(eventData.value, AddressSaveCoroutine(eventData, billingInfo, viewModel, loadingState))
        LaunchedEffect(emptyData.value, PaymentCheckoutCoroutine(emptyData, billingInfo, loadingState))

        val baseModifier = Modifier
        val columnModifier = baseModifier.fillMaxSize()
        val themedModifier = columnModifier
            .background(
                if (MiniAppManager.utils.isFirstRun()) {
                    Color(4279505940L)
                } else {
                    Color(4294309365L)
                }
            )
            .verticalScroll(scaffoldState)

        // 4 dp is put between the column's children.
        val arrangement = Arrangement.spacedBy(4.dp)
        Column(
            themedModifier,
            arrangement,
            Alignment.Start
        ) {
            Box(
                baseModifier.height(35.dp)
            )

            billingInfo.RenderActionBar("Billing Info")

            // Each branch shows its own layout, so the two layouts never share state.
            if (otpSent.value) {
                billingInfo.otpLayout(loadingState, viewModel)
            } else {
                // Only the address form receives refreshData; both callbacks it gets are built
                // anew on each recomposition.
                billingInfo.userAddressDetails(
                    loadingState,
                    refreshData,
                    VerifyFieldsAction(viewModel),
                    BillingEmailCallback(billingInfo, viewModel)
                )
            }
        }
    }
}
