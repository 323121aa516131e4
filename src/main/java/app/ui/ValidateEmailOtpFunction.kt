/*
 * Clears the view model's navigation data, then sends the OTP request body to validateEmailOtp
 * asynchronously, with JoinStatusCallback receiving the result.
 */
package app.ui

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback

class ValidateEmailOtpFunction(private val receiver: PageViewModel) : Function2<Context, RequestBody, Unit> {
    override fun invoke(context: Context, requestBody: RequestBody) {
        receiver.navigationData.postValue(null as String?)
        NetworkModule(context).getSecondaryService().validateEmailOtp(requestBody).enqueue(JoinStatusCallback(receiver) as Callback<JsonObject>)
    }
}
