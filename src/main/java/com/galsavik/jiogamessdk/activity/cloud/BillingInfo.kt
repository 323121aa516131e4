/*
 * Collects billing details for a purchase invoice on one Compose screen, then verifies an emailed
 * OTP. onCreate picks the theme and the InvoiceMode, reads the subscription JSON string and price
 * from the intent, and shows either UserAddressDetails or OTPLayout depending on the view model's
 * isOtpSent flow. The form derives its validity through a chain of LaunchedEffects, checks email
 * availability through checkEmail (the answer comes back as visibleState), and on Continue fills
 * addressDetails before saveAddress or startCheckout builds a JSON body for submitBillingDetails.
 * The OTP screen reads the shared emailDetails, selectedMode and skuAmount and passes them to
 * resendOTP and verifyOTP.
 */
package com.galsavik.jiogamessdk.activity.cloud

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.Window
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import common.InvoiceMode
import common.SubscriptionViewModel
import common.accentColor
import common.errorColor
import common.menuBackgroundColor
import common.textPrimaryColor
import common.textSecondaryColor
import kotlinx.coroutines.delay
import app.util.MiniAppManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import resources.R

class BillingInfo : AppCompatActivity() {

    val TAG = "BillingInfo"
    /**
     * Holds only an "email" key, written when a well-formed address is sent for an availability
     * check; the OTP screen displays it and passes the whole object to resendOTP and verifyOTP.
     */
    val emailDetails = JSONObject()
    /**
     * Filled on Continue with name, address, pincode, city, state and email, then serialized by
     * saveAddress; "state" holds the index into the states list, not its name.
     */
    val addressDetails = JSONObject()
    /**
     * Assigned in onCreate before setContent, so every composable and click handler that reads it
     * runs after it is set; a read before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionObjectString: String
    /**
     * Starts as EMAIL and becomes ADDRESS in onCreate when address entry is enabled; it chooses
     * between saveAddress and startCheckout and becomes the boolean flag passed to resendOTP and
     * verifyOTP.
     */
    var selectedMode = InvoiceMode.EMAIL
    /**
     * Read when the activity object is constructed, which is before onCreate uses it to pick the
     * theme.
     */
    private var darkTheme = MiniAppManager.isDarkTheme()
    /**
     * Price read from the "skuAmount" extra; it stays 0F when the extra is missing, and it is
     * forwarded unchanged to resendOTP and verifyOTP.
     */
    var skuAmount = 0F


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar colour and theme both follow darkTheme, so the two branches must change
        // together.
        if (darkTheme) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_dark)
            setTheme(R.style.DarkTheme)
        } else {
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_light)
            setTheme(R.style.LightTheme)
        }
        // Window features have to be requested before any content is added, so this call must stay
        // ahead of setContent.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // ViewModelProvider keyed on this activity returns the same SubscriptionViewModel across
        // configuration changes, so its flows keep their values when the screen is rebuilt.
        val subscriptionViewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]

        // In ADDRESS mode the form also hides the email field and treats the email as already
        // verified (see isEmailVerified below).
        if (MiniAppManager.isAddressEnabled()) {
            selectedMode = InvoiceMode.ADDRESS
        }
        // A missing extra becomes an empty string, which startCheckout reports as a failed
        // checkout instead of sending.
        subscriptionObjectString = intent.getStringExtra("subscriptionObject") ?: ""
        skuAmount = intent.getFloatExtra("skuAmount", 0F)
        setContent {
            // Created here, above both screens, so the form and the OTP screen share one busy
            // flag, and the same MutableState is handed to submitBillingDetails and verifyOTP.
            val isButtonBusy = remember { mutableStateOf(false) }
            // The value is null until an availability answer arrives; the form treats true as
            // "available" and anything else as not available.
            val visibleState = subscriptionViewModel.visibleState.collectAsState()
            val isOtpSent = subscriptionViewModel.isOtpSent.collectAsState()
            Column(modifier = Modifier.fillMaxSize()) {
                RenderActionBar(title = "Billing Info")
                // Switching screens removes UserAddressDetails from composition, so the values
                // typed into the form are lost; only emailDetails, addressDetails and
                // selectedMode, which are activity fields, are still there for the OTP screen.
                if (isOtpSent.value) {
                    OTPLayout(isButtonBusy = isButtonBusy, subscriptionViewModel = subscriptionViewModel)
                } else {
                    UserAddressDetails(
                        isButtonBusy = isButtonBusy,
                        visibleState = visibleState,
                        checkEmail = { context, email, isCheckingEmail ->
                            subscriptionViewModel.checkEmail(context, email, isCheckingEmail)
                        },
                        onSubmit = { context, requestBody ->
                            subscriptionViewModel.submitBillingDetails(context, requestBody, isButtonBusy)
                        }
                    )
                }
            }
        }
    }

    /**
     * The body is the subscription JSON string from the intent, not the form data; the form's
     * values reach this path only through the side effects done before the call.
     */
    fun startCheckout(checkout: (Context, RequestBody) -> Unit) {
        if (subscriptionObjectString.isNotEmpty()) {
            Toast.makeText(this, "Preparing checkout", Toast.LENGTH_SHORT).show()
            checkout(
                this,
                subscriptionObjectString.toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        } else {
            Toast.makeText(this, "Checkout request failed!!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * addressDetails is serialized at the moment of the call, so the Continue handler must finish
     * all of its put calls before calling this.
     */
    fun saveAddress(save: (Context, RequestBody) -> Unit) {
        Toast.makeText(this, "Saving the address", Toast.LENGTH_SHORT).show()
        save(this, addressDetails.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun UserAddressDetails(
        isButtonBusy: MutableState<Boolean>,
        visibleState: State<Boolean?>,
        checkEmail: (Context, String, MutableState<Boolean>) -> Unit,
        onSubmit: (Context, RequestBody) -> Unit
    ) {
        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembers the last text sent to checkEmail, so repeated edits that end on the same
        // address do not send a second availability request.
        val lastCheckedEmail = remember { mutableStateOf<String?>(null) }
        val focusManager = LocalFocusManager.current
        // These three flags are written only by the LaunchedEffects below, so a change in a field
        // reaches isFormValid a recomposition or two later, not at once.
        val isAddressValid = remember { mutableStateOf(false) }
        val isCityValid = remember { mutableStateOf(false) }
        val isFormValid = remember { mutableStateOf(false) }
        val name = remember { mutableStateOf(MiniAppManager.getPendingGameUrl()) }
        val showNameErrorMessage = remember { mutableStateOf(false) }
        val address = remember { mutableStateOf("") }
        val showAddressErrorMessage = remember { mutableStateOf(false) }
        val pincode = remember { mutableStateOf("") }
        val showPincodeErrorMessage = remember { mutableStateOf(false) }
        val city = remember { mutableStateOf("") }
        val showCityErrorMessage = remember { mutableStateOf(false) }
        val email = remember { mutableStateOf("") }
        val showEmailErrorMessage = remember { mutableStateOf(false) }
        // In ADDRESS mode there is no email field, so both flags start true and isCityValid
        // depends on the city alone; in EMAIL mode both start false until a well-formed, available
        // address is entered.
        val isEmailVerified = remember { mutableStateOf(MiniAppManager.isAddressEnabled()) }
        val isEmailFormatValid = remember { mutableStateOf(MiniAppManager.isAddressEnabled()) }
        val isCheckingEmail = remember { mutableStateOf(false) }

        // result of the email availability check
        LaunchedEffect(visibleState.value) {
            // A null value means no answer has arrived yet, so it must not clear the spinner or
            // mark the email unverified.
            if (visibleState.value != null) {
                isCheckingEmail.value = false
                isEmailVerified.value = visibleState.value == true
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "This is required to generate & send the invoice of your purchase",
                    modifier = Modifier.padding(start = 8.dp),
                    color = textPrimaryColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.secondary_font)),
                    maxLines = 2
                )
                // The spinner is shown from the moment an address is sent to checkEmail until the
                // availability effect above clears isCheckingEmail.
                if (isCheckingEmail.value) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(16.dp),
                        color = accentColor,
                        strokeWidth = 2.dp
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Example: name "A", address "B", pincode "56001" gives false because the pincode has
            // 5 characters; typing one more digit, "560012", gives true.
            LaunchedEffect(name.value, address.value, pincode.value) {
                isAddressValid.value =
                    name.value.isNotEmpty() && address.value.isNotEmpty() && pincode.value.length == 6
            }
            // City validity also carries the email verification, so in EMAIL mode the form cannot
            // become valid until the availability check returns true.
            LaunchedEffect(city.value, isEmailVerified.value) {
                isCityValid.value = city.value.isNotEmpty() && isEmailVerified.value
            }
            // The keyboard is hidden each time the form turns valid, since after that only the
            // state picker and the Continue button are left.
            LaunchedEffect(isAddressValid.value, isCityValid.value) {
                isFormValid.value = isAddressValid.value && isCityValid.value
                if (isFormValid.value) {
                    keyboardController?.hide()
                }
            }

            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                TextField(
                    value = MiniAppManager.formatUserName(name.value),
                    onValueChange = { text ->
                        name.value = text
                        showNameErrorMessage.value = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = textPrimaryColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.primary_font))
                    ),
                    label = { Text(text = "Full Name*") },
                    isError = name.value.isEmpty() && showNameErrorMessage.value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        cursorColor = accentColor,
                        focusedIndicatorColor = textPrimaryColor,
                        unfocusedIndicatorColor = textSecondaryColor,
                        errorIndicatorColor = errorColor
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))

                TextField(
                    value = address.value,
                    onValueChange = { text ->
                        address.value = text
                        showAddressErrorMessage.value = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = textPrimaryColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.primary_font))
                    ),
                    label = { Text(text = "Address*") },
                    isError = address.value.isEmpty() && showAddressErrorMessage.value,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        cursorColor = accentColor,
                        focusedIndicatorColor = textPrimaryColor,
                        unfocusedIndicatorColor = textSecondaryColor,
                        errorIndicatorColor = errorColor
                    )
                )
                Spacer(modifier = Modifier.height(4.dp))

                Row(modifier = Modifier.fillMaxWidth()) {
                    TextField(
                        value = pincode.value,
                        onValueChange = { text ->
                            if (text.length <= 6) {
                                pincode.value = text
                            }
                            showPincodeErrorMessage.value = true
                        },
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(
                            color = textPrimaryColor,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.primary_font))
                        ),
                        label = { Text(text = "Pincode*") },
                        isError = showPincodeErrorMessage.value && pincode.value.length != 6,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Right) }),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            cursorColor = accentColor,
                            focusedIndicatorColor = textPrimaryColor,
                            unfocusedIndicatorColor = textSecondaryColor,
                            errorIndicatorColor = errorColor
                        )
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    TextField(
                        value = city.value,
                        onValueChange = { text ->
                            city.value = text
                            showCityErrorMessage.value = true
                        },
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(
                            color = textPrimaryColor,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.primary_font))
                        ),
                        label = { Text(text = "City*") },
                        isError = city.value.isEmpty() && showCityErrorMessage.value,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            cursorColor = accentColor,
                            focusedIndicatorColor = textPrimaryColor,
                            unfocusedIndicatorColor = textSecondaryColor,
                            errorIndicatorColor = errorColor
                        )
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))

                // The email field and its availability message exist only in EMAIL mode; in
                // ADDRESS mode email.value stays empty.
                if (!MiniAppManager.isAddressEnabled()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    TextField(
                        value = email.value,
                        onValueChange = { text ->
                            email.value = text
                            showEmailErrorMessage.value = true
                            isEmailFormatValid.value = Patterns.EMAIL_ADDRESS.matcher(text).matches()
                            // an invalid address is never verified; a valid one keeps the last
                            // check's answer until the check sent below answers
                            isEmailVerified.value = isEmailFormatValid.value && visibleState.value == true
                            // only ask for availability once per valid address
                            if (isEmailFormatValid.value && lastCheckedEmail.value != text) {
                                lastCheckedEmail.value = text
                                // emailDetails follows the last well-formed address sent for
                                // checking, which is the address the OTP screen shows and sends.
                                emailDetails.put("email", text)
                                isCheckingEmail.value = true
                                // isCheckingEmail is passed along too, so the check can also clear
                                // the spinner itself.
                                checkEmail(context, text, isCheckingEmail)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(
                            color = textPrimaryColor,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(R.font.primary_font))
                        ),
                        label = { Text(text = "Email*") },
                        isError = showEmailErrorMessage.value && !isEmailFormatValid.value,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            cursorColor = accentColor,
                            focusedIndicatorColor = textPrimaryColor,
                            unfocusedIndicatorColor = textSecondaryColor,
                            errorIndicatorColor = errorColor
                        )
                    )
                    // The message follows the last availability answer, which can still belong to
                    // an earlier address while a new check is running.
                    if (visibleState.value != null) {
                        Text(
                            text = if (visibleState.value == true) " Email available" else " Email not available",
                            color = if (visibleState.value == true) accentColor else errorColor,
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.secondary_font)),
                            maxLines = 2
                        )
                    } else {
                        // A zero-height placeholder keeps the branch shape when there is no answer
                        // yet.
                        Spacer(modifier = Modifier.height(0.dp))
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                // Submitted as an index, so the order of this list is part of what the receiver
                // gets; reordering or inserting entries changes the number sent for a given state.
                val states = listOf(
                    "Anadaman & Nicobar", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar",
                    "Chandigarh", "Chhattisgarh", "Dadra & Nagar Haveli", "Daman & Diu", "Delhi", "Goa", "Gujarat",
                    "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep",
                    "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Pondicherry",
                    "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand",
                    "West Bengal"
                )
                // Starts at the first entry, so a state is always selected and the form never
                // needs to check for one.
                val selectedState = remember { mutableStateOf(states[0]) }
                // Kept next to selectedState because the index, not the name, is what goes into
                // addressDetails.
                val selectedStateIndex = remember { mutableStateOf(0) }
                val isStateMenuExpanded = remember { mutableStateOf(false) }

                // The whole bordered row toggles the menu, so a tap anywhere on it opens or closes
                // the list.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { isStateMenuExpanded.value = !isStateMenuExpanded.value }
                        .border(1.dp, textSecondaryColor, RoundedCornerShape(4.dp))
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = selectedState.value,
                        color = textPrimaryColor,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.primary_font))
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.back_arrow),
                        contentDescription = "Back Arrow",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(20.dp)
                            .rotate(if (isStateMenuExpanded.value) 90F else 270F),
                        tint = textPrimaryColor
                    )
                }
                DropdownMenu(
                    expanded = isStateMenuExpanded.value,
                    onDismissRequest = { isStateMenuExpanded.value = false },
                    modifier = Modifier
                        .background(menuBackgroundColor)
                        .padding(8.dp)
                ) {
                    states.forEachIndexed { index, stateName ->
                        DropdownMenuItem(onClick = {
                            selectedStateIndex.value = index
                            selectedState.value = stateName
                            isStateMenuExpanded.value = false
                        }) {
                            Text(text = stateName)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))

                Button(
                    onClick = {
                        if (isFormValid.value && !isButtonBusy.value) {
                            isButtonBusy.value = true
                            addressDetails.put("name", name.value)
                            addressDetails.put("address", address.value)
                            addressDetails.put("pincode", pincode.value)
                            addressDetails.put("city", city.value)
                            // The state is stored as its integer index, for example 9 for "Delhi".
                            addressDetails.put("state", selectedStateIndex.value)
                            // In ADDRESS mode this puts an empty string, because the email field
                            // is never shown.
                            addressDetails.put("email", email.value)
                            // ADDRESS mode sends the address JSON; EMAIL mode sends the
                            // subscription string from the intent, and both go through the same
                            // onSubmit callback.
                            if (selectedMode == InvoiceMode.ADDRESS) {
                                saveAddress(onSubmit)
                            } else {
                                startCheckout(onSubmit)
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isFormValid.value,
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = accentColor,
                        disabledBackgroundColor = Color.Gray
                    )
                ) {
                    // The button's label becomes a spinner while a submission is in flight.
                    if (isButtonBusy.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color(0xFFFFFFFF),
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(text = "Continue")
                    }
                }
            }
            Spacer(modifier = Modifier.padding(16.dp))
        }
    }


    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun OtpInput(
        length: Int = 6,
        onOTPChanged: (String) -> Unit,
    ) {
        // A snapshot state list, so writing one box's entry recomposes the boxes that read it.
        val otpValues = remember { mutableStateListOf(*Array(length) { "" }) }

        // One requester per box, index-aligned with otpValues, so focus can be moved by index.
        val pinFocusRequesters = List(length) { FocusRequester() }

        val keyboardController = LocalSoftwareKeyboardController.current

        // Keyed on Unit, so focus goes to the first box and the keyboard opens only when the input
        // first enters composition.
        LaunchedEffect(Unit) {
            pinFocusRequesters[0].requestFocus()
            keyboardController?.show()
        }

        Box {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                //PIN BOXES
                (0 until length).forEach { i ->
                    TextField(
                        value = otpValues[i],
                        onValueChange = { newValue ->
                            if (newValue.length <= 1) {
                                otpValues[i] = newValue
                                if (newValue.isNotEmpty()) {
                                    // A filled box passes focus to the next one; the last box
                                    // hides the keyboard instead, since nothing follows it.
                                    if (i < length - 1) {
                                        pinFocusRequesters[i + 1].requestFocus()
                                    } else {
                                        keyboardController?.hide()
                                    }
                                }
                                // Empty boxes add nothing to the joined string, so boxes "1", "2",
                                // "", "4", "", "" report "124", which has length 3 and leaves the
                                // Verify button disabled.
                                onOTPChanged(otpValues.joinToString(""))
                            }
                        },
                        modifier = Modifier
                            .width(50.dp)
                            .focusRequester(pinFocusRequesters[i])
                            .onKeyEvent { keyEvent ->
                                // Backspace on an empty box moves to the previous one
                                if (keyEvent.key == Key.Backspace && otpValues[i].isEmpty() && i > 0) {
                                    pinFocusRequesters[i - 1].requestFocus()
                                    // Returning true consumes the Backspace so the event does not
                                    // reach the box that just lost focus.
                                    true
                                } else {
                                    false
                                }
                            },
                        textStyle = LocalTextStyle.current.copy(
                            color = if (!MiniAppManager.isDarkTheme()) Color(0xFF141414) else Color(0xFFFFFFFF),
                            fontSize = 20.sp,
                            textAlign = TextAlign.Center
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = if (i < length - 1) ImeAction.Next else ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                onOTPChanged(otpValues.joinToString(""))
                            },
                            onNext = {
                                if (i < length - 1) {
                                    pinFocusRequesters[i + 1].requestFocus()
                                }
                            }
                        ),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            cursorColor = Color.Transparent,
                            focusedIndicatorColor = Color(0xFF00B259),
                            unfocusedIndicatorColor = if (!MiniAppManager.isDarkTheme()) Color(0xFF595959) else Color(0xFFCBCBCB),
                        ),
                    )

                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            // invisible button over the boxes that brings the keyboard back
            Button(
                onClick = { keyboardController?.show() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.Transparent,
                    disabledBackgroundColor = Color.Transparent,
                    disabledContentColor = Color.Transparent
                )
            ) { }
        }
    }

    @Composable
    fun OTPLayout(isButtonBusy: MutableState<Boolean>, subscriptionViewModel: SubscriptionViewModel) {

        val otp = remember { mutableStateOf("") }
        val resendOTPEnabled = remember { mutableStateOf(false) }
        // Countdown in seconds before resending is allowed; it starts at 29 and is reset to 29
        // after each resend.
        val resendOTPTime = remember { mutableStateOf(29) }

        // Counts the resend timer down by one every second
        LaunchedEffect(key1 = resendOTPTime.value, block = {
            if (resendOTPTime.value > 0) {
                delay(1000)
                resendOTPTime.value -= 1
            }
        })

        Text(
            text = "Please enter the OTP sent to your email,",
            modifier = Modifier.padding(start = 16.dp),
            color = textSecondaryColor,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.secondary_font)),
            maxLines = 2
        )

        // Shows an empty line when no email was ever sent for checking, which is the case in
        // ADDRESS mode.
        Text(
            text = if (emailDetails.has("email")) emailDetails.getString("email") else "",
            modifier = Modifier.padding(start = 16.dp),
            color = textPrimaryColor,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.primary_font)),
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(16.dp))

        OtpInput(
            length = 6,
            onOTPChanged = { value ->
                otp.value = value
            })

        // resendOTPEnabled goes to resendOTP, and the row stays visible only while it is false.
        if (!resendOTPEnabled.value) {

            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = resendOTPTime.value == 0) {
                        resendOTPTime.value = 29
                        subscriptionViewModel.resendOTP(
                            emailDetails,
                            resendOTPEnabled,
                            selectedMode == InvoiceMode.ADDRESS,
                            skuAmount
                        )
                    },
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "No OTP? ",
                    color = textPrimaryColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.primary_font)),
                    textAlign = TextAlign.End,
                    maxLines = 2
                )
                Text(
                    text = if (resendOTPTime.value >= 1) "Retry in ${resendOTPTime.value} ${
                        if (resendOTPTime.value > 1) "seconds" else "second"
                    }" else "Retry",
                    color = if (resendOTPTime.value >= 1) textSecondaryColor else errorColor,
                    fontSize = 12.sp,
                    fontFamily = if (resendOTPTime.value >= 1) FontFamily(Font(R.font.secondary_font)) else FontFamily(Font(R.font.primary_font)),
                    textAlign = TextAlign.Start,
                    maxLines = 2
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Since empty boxes add no characters, a length of 6 means all six boxes are filled.
        val shouldButtonBeEnabled = otp.value.length == 6

        Button(
            onClick = {
                subscriptionViewModel.verifyOTP(
                    otp.value,
                    emailDetails,
                    isButtonBusy,
                    selectedMode == InvoiceMode.ADDRESS,
                    skuAmount
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            enabled = shouldButtonBeEnabled,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = accentColor,
                disabledBackgroundColor = Color.Gray
            )
        ) {
            // The label becomes a spinner while isButtonBusy is true.
            if (isButtonBusy.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color(0xFFFFFFFF),
                    strokeWidth = 2.dp
                )
            } else {
                Text(text = "Verify")
            }
        }
    }

    @Composable
    fun RenderActionBar(title: String) {
        Row(
            modifier = Modifier
                .background(if (MiniAppManager.isDarkTheme()) Color(0xFF141414) else Color(0xFFF5F5F5))
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            IconButton(onClick = { finish() }) {
                Icon(
                    painter = painterResource(id = R.drawable.back_arrow),
                    contentDescription = null
                )
            }
            Text(
                text = title,
                modifier = Modifier
                    .weight(0.5f)
                    .padding(horizontal = 24.dp),
                color = if (!MiniAppManager.isDarkTheme()) Color(0xFF222222) else Color(0xFFDDDDDD),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.secondary_font))
            )
        }
    }

    /**
     * Stores the three values that come from the intent or the theme, so they can be restored
     * after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("skuAmount", skuAmount)
        outState.putBoolean("isDarkTheme", darkTheme)
        outState.putString("subscriptionObjectString", subscriptionObjectString)
    }

    /**
     * Android calls this after onStart, so these values replace what onCreate read from the
     * intent, and any later click uses the restored ones; the theme and status bar already set in
     * onCreate are not set again here.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        darkTheme = savedInstanceState.getBoolean("isDarkTheme")
        skuAmount = savedInstanceState.getFloat("skuAmount")
        // A missing key becomes an empty string, which startCheckout then reports as a failed
        // checkout.
        subscriptionObjectString = savedInstanceState.getString("subscriptionObjectString") ?: ""
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
