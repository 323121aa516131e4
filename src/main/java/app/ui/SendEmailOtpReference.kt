package app.ui

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback

/**
 * Reference to the view model's email OTP request: clears the previous result and sends the request.
 */
class SendEmailOtpReference(private val viewModel: AddressViewModel) : (Context, RequestBody) -> Unit {

    override fun invoke(context: Context, requestBody: RequestBody) {
        // Runs before the request is enqueued, so it happens even when the request fails.
        viewModel.retryData.postValue(null)

        // enqueue returns at once; the response reaches the view model through
        // ResponseStatusCallback.
        ApiRequestBuilder(context)
            .getSecondaryService()
            .sendEmailOtp(requestBody)
            .enqueue(ResponseStatusCallback(viewModel) as Callback<JsonObject>)
    }

}
