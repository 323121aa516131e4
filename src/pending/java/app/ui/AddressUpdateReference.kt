package app.ui

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody

/**
 * Arity 2 is bound to viewModel, and the name and signature must match
 * PageViewModel.updateAddress.
 */
internal class AddressUpdateReference(viewModel: PageViewModel) : FunctionReferenceImpl(
    2,
    viewModel,
    PageViewModel::class.java,
    "updateAddress",
    "updateAddress(Landroid/content/Context;Lokhttp3/RequestBody;)V",
    0
), (Context, RequestBody) -> Unit {
    override fun invoke(context: Context, requestBody: RequestBody) {
        val receiver = this.receiver as PageViewModel
        // addressUpdateState receives null before the request is sent, and the callback holds the
        // same receiver.
        receiver.addressUpdateState.m(null)
        val member = NetworkModule(context).createService()
        member.updateAddress(requestBody).p(MembershipCallback(receiver))
    }
}
