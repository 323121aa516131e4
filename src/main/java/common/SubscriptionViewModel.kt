package common

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.BillingEmailCallback
import app.ui.BillingRequestTask
import app.ui.BillingSubmitAction
import app.ui.CheckOutResponse
import app.ui.OtpValidationCoroutine
import app.ui.AddressSaveCoroutine
import app.ui.PageViewModel
import app.ui.VerifyFieldsAction
import app.ui.paymentCheckoutCoroutine
import app.ui.sendOtpAction
import app.util.MiniAppManager
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The billing screen's steps: the e-mail check, the e-mail OTP, the address and the checkout. Each
 * request goes through the billing requests of app.ui, which report to [pageViewModel]; the
 * observers below take each answer on to the next step, as the billing screen's effects do.
 */
class SubscriptionViewModel : ViewModel() {
    val tag: String = SubscriptionViewModel::class.java.simpleName

    /** Holds the answers of the billing requests. */
    val pageViewModel = PageViewModel()

    private val emailState = MutableStateFlow<Boolean?>(null)

    /** Whether the typed e-mail is available: null until the check answers. */
    val visibleState: StateFlow<Boolean?> = emailState

    private val otpState = MutableStateFlow(false)

    /** True once the e-mail OTP was sent, which turns the screen to the OTP layout. */
    val isOtpSent: StateFlow<Boolean> = otpState

    /** The screen and busy flag of the submit in progress; resend and verify come after it. */
    private var billingInfo: BillingInfo? = null
    private var isButtonBusy: MutableState<Boolean> = mutableStateOf(false)

    private val emailChecked = Observer<Any?> { emailState.value = it as Boolean? }

    private val otpSent = Observer<Any?> { result ->
        val info = billingInfo ?: return@Observer
        val sent = mutableStateOf(otpState.value)
        sendOtpAction(mutableStateOf(result as Boolean?), isButtonBusy, info, sent, info)
        otpState.value = sent.value
    }

    private val otpValidated = Observer<Any?> { result ->
        val info = billingInfo ?: return@Observer
        viewModelScope.launch {
            val busy = mutableStateOf<Boolean?>(isButtonBusy.value)
            OtpValidationCoroutine(mutableStateOf(result as Boolean?), info, pageViewModel, busy).invoke(this)
            isButtonBusy.value = busy.value == true
        }
    }

    private val addressSaved = Observer<Any?> { result ->
        val info = billingInfo ?: return@Observer
        viewModelScope.launch {
            val busy = mutableStateOf<Boolean?>(isButtonBusy.value)
            AddressSaveCoroutine(mutableStateOf(result as Boolean?), info, pageViewModel, busy).invoke(this)
            isButtonBusy.value = busy.value == true
        }
    }

    private val checkedOut = Observer<Any?> { result ->
        val info = billingInfo ?: return@Observer
        viewModelScope.launch {
            val launched = mutableStateOf<Boolean?>(isButtonBusy.value)
            paymentCheckoutCoroutine(mutableStateOf(result as CheckOutResponse?), info, launched)
            isButtonBusy.value = launched.value == true
        }
    }

    init {
        pageViewModel.refreshData.observeForever(emailChecked)
        pageViewModel.retryData.observeForever(otpSent)
        pageViewModel.navigationData.observeForever(otpValidated)
        pageViewModel.eventData.observeForever(addressSaved)
        pageViewModel.emptyData.observeForever(checkedOut)
    }

    override fun onCleared() {
        pageViewModel.refreshData.removeObserver(emailChecked)
        pageViewModel.retryData.removeObserver(otpSent)
        pageViewModel.navigationData.removeObserver(otpValidated)
        pageViewModel.eventData.removeObserver(addressSaved)
        pageViewModel.emptyData.removeObserver(checkedOut)
    }

    /** Sends {"email": email} to the field validation; its answer becomes [visibleState]. */
    fun checkEmail(context: Context, email: String, isCheckingEmail: MutableState<Boolean>) {
        VerifyFieldsAction(pageViewModel).invoke(
            context,
            "email",
            JSONObject().put("email", email).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    /**
     * Continue on the form. The context is the billing screen. An e-mail that is not verified yet
     * gets an OTP first; otherwise the address is saved (address mode) or checkout starts.
     */
    fun submitBillingDetails(context: Context, requestBody: RequestBody, isButtonBusy: MutableState<Boolean>) {
        val info = context as BillingInfo
        billingInfo = info
        this.isButtonBusy = isButtonBusy
        BillingEmailCallback(info, pageViewModel).invoke(
            MiniAppManager.utils.hasSeenTutorial(),
            info.emailDetails.optString("email")
        )
    }

    /** Sends the OTP to the e-mail again; [resendOTPEnabled] is set once it is asked for. */
    fun resendOTP(emailDetails: JSONObject, resendOTPEnabled: MutableState<Boolean>, isAddress: Boolean, skuAmount: Float) {
        val info = billingInfo ?: return
        BillingRequestTask(mutableStateOf(0), resendOTPEnabled, info, pageViewModel).invoke()
    }

    /** Validates the typed OTP for the e-mail; a valid one goes on to the address and checkout. */
    fun verifyOTP(otp: String, emailDetails: JSONObject, isButtonBusy: MutableState<Boolean>, isAddress: Boolean, skuAmount: Float) {
        val info = billingInfo ?: return
        this.isButtonBusy = isButtonBusy
        BillingSubmitAction(isButtonBusy, mutableStateOf(otp), info, pageViewModel).invoke()
    }
}
