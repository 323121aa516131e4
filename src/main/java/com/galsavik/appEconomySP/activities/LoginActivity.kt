/*
 * Drives a two-step phone login: the user types a 10-digit mobile number, a button press requests
 * an OTP through ApiUtils.requestOtp, and a later press verifies the 6-digit code with
 * ApiUtils.verifyOtp. The otpSent flag decides which of the two calls a press makes, so it turns
 * true only after a successful request. On verification success the activity finishes and hands a
 * JSON payload to SdkFacade.launchDeeplink2. Views are bound by hand in the lazy binding, and text
 * watchers on both fields control whether the button is enabled.
 */
package com.galsavik.appEconomySP.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.api2.ApiUtils
import app.utils.AppUtils
import app.utils.SdkFacade
import binding.LoginBinding
import com.galsavik.appEconomySP.R
import org.json.JSONArray
import org.json.JSONObject
import session.DeepLinkHandler
import session.SessionStore

class LoginActivity() : AppCompatActivity(), DeepLinkHandler {
    private val tag = "LoginActivity"
    // Inflates the login layout and binds its views
    val binding: LoginBinding by lazy {
        val view: View = layoutInflater.inflate(R.layout.login, null, false)
        // id is reassigned before each lookup, so when a view is missing the exception below names
        // the last ID tried; for example, a missing editTextOTP leaves id at R.id.editTextOTP.
        var id = R.id.loginButton
        val loginButton = ViewBindings.findChildViewById<Button>(view, id)
        if (loginButton != null) {
            val container = view as ConstraintLayout
            id = R.id.editTextMobileNumber
            val editTextMobileNumber = ViewBindings.findChildViewById<EditText>(view, id)
            if (editTextMobileNumber != null) {
                id = R.id.editTextOTP
                val editTextOTP = ViewBindings.findChildViewById<EditText>(view, id)
                if (editTextOTP != null) {
                    // The root ConstraintLayout is passed both as the binding's root and as its
                    // container.
                    return@lazy LoginBinding(container, loginButton, container, editTextMobileNumber, editTextOTP)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    private var otpSent = false
    // Set when the OTP could not be verified (LoginOtpVerifyHandler).
    var otpFailed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar here and the background below use the darker colors when AppUtils.enabled
        // is true and the light ones otherwise.
        window.statusBarColor = if(AppUtils.enabled){
            Color(0xFF2B2B2B).toArgb()
        }else{
            Color(0xFFF3F3F3).toArgb()
        }
        // Reading binding here triggers the lazy inflation, and later accesses reuse the same
        // views.
        setContentView(binding.root)
        binding.container.setBackgroundColor(if(AppUtils.enabled){
            Color(0xFF0E0E0E).toArgb()
        }else{
            Color(0xFFF8F8F8).toArgb()
        })
        binding.editTextMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Both watchers write to the same button, so the field edited last decides. Typing
                // a 10th digit enables the button and an 11th disables it. Editing the number
                // after an OTP is entered checks only the number's length.
                binding.loginButton.setEnabled(editable != null && editable.length == 10)
            }
        })
        binding.editTextOTP.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                binding.loginButton.setEnabled(editable != null && editable.length == 6)
            }
        })
        binding.loginButton.setOnClickListener{
            // The button is disabled before any request so repeated taps cannot start a second
            // call while one is pending. Only the failure paths in this listener re-enable it.
            binding.loginButton.setEnabled(false)
            if(otpSent){
               ApiUtils.verifyOtp(this, binding.editTextMobileNumber.text.toString(), binding.editTextOTP.text.toString(),
                   { success: Boolean, _: Int, msg: String ->
                       if (success) {
                           // finish() only schedules the activity to close; the lines after it
                           // still run and launch the deep link with code 1001.
                           finish()
                           val jsonObject = JSONObject()
                           jsonObject.put("code","1001")
                           SdkFacade.launchDeeplink2(this, jsonObject)

                       } else {
                           binding.loginButton.setEnabled(true)
                           Toast.makeText(this, "OTP Verification Failed. Try Later", Toast.LENGTH_SHORT).show()
                       }
                   }
               )
            }else {
               ApiUtils
                    .requestOtp(
                        this,
                        binding.editTextMobileNumber.text.toString(),
                        { success: Boolean, _: Int ->
                            if (success) {
                                // A null result becomes an empty string, which, like any value
                                // other than s or r, takes the manual OTP branch.
                                val env = SessionStore.getValue(
                                    this,
                                    "env",
                                    "s"
                                ) ?: ""
                                SessionStore.log(
                                    1,
                                    tag,
                                    "env: $env"
                                )
                                if (env == "s" || env == "r") {
                                    Toast.makeText(this, "Processing the login", Toast.LENGTH_SHORT)
                                        .show()
                                    // For env s or r the user is not asked for the code: verifyOtp
                                    // is called at once with a fixed OTP, and its result goes to
                                    // LoginOtpVerifyHandler instead of the lambda used above.
                                    ApiUtils.verifyOtp(
                                        this, binding.editTextMobileNumber.text.toString(),
                                        "123456",
                                        LoginOtpVerifyHandler(this)
                                    )
                                } else {
                                    Toast.makeText(this, "OTP Sent", Toast.LENGTH_SHORT).show()
                                    // From here on, button presses go to the verify branch instead
                                    // of requesting another OTP.
                                    otpSent = true
                                    binding.editTextOTP.setEnabled(true)
                                }
                            } else {
                                binding.loginButton.setEnabled(true)
                                Toast.makeText(
                                    this,
                                    "Failed To Send OTP. Try Later",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    )
            }
        }
    }

    override fun onDeepLink(url: String, jsonObject: JSONObject) {

    }

    override fun onCurrencyList(currencylist: JSONArray) {

    }
    override fun onDone() {
    }
}
