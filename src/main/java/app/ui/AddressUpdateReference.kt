package app.ui

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback

/**
 * The address update bound to viewModel: (Context, RequestBody) sends the address.
 */
internal class AddressUpdateReference(private val receiver: PageViewModel) : (Context, RequestBody) -> Unit {
    override fun invoke(context: Context, requestBody: RequestBody) {
        // eventData, the address update's result, receives null before the request is sent, and
        // the callback holds the same receiver.
        receiver.eventData.postValue(null)
        val member = NetworkModule(context).getSecondaryService()
        member.updateUserAddress(requestBody).enqueue(MembershipCallback(receiver) as Callback<JsonObject>)
    }
}
