/*
 * Bound two-argument function reference to PageViewModel.sendEmailOTP: invoke casts its arguments
 * to Context and RequestBody, clears retryData, then sends the OTP request on the secondary
 * service, with ResponseStatusCallback reporting back to the same view model.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback

class SendEmailOtpFunction(viewModel: PageViewModel) :
    FunctionReferenceImpl(
        2, viewModel, PageViewModel::class.java, "sendEmailOTP", "sendEmailOTP(Landroid/content/Context;Lokhttp3/RequestBody;)V", 0
    ), (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?, p2: Any?
    ): Any? {
        val viewModel = receiver as PageViewModel
        val ctx = p1 as Context
        val body = p2 as RequestBody

        viewModel.retryData.postValue(null)
        ApiRequestBuilder(ctx).getSecondaryService().sendEmailOtp(body)
            .enqueue(ResponseStatusCallback(viewModel) as Callback<JsonObject>)
        return Unit
    }
}
