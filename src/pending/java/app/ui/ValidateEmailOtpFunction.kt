package app.ui

import android.content.Context
import okhttp3.RequestBody

class ValidateEmailOtpFunction(private val receiver: PageViewModel) : Function2<Context, RequestBody, Unit> {
    override fun invoke(context: Context, requestBody: RequestBody) {
        receiver.navigationData.m(null as String?)
        // The response is handled by JoinStatusCallback bound to the same view model.
        NetworkModule(context).secondaryService.validateEmailOtp(requestBody).p(JoinStatusCallback(receiver))
    }
}
