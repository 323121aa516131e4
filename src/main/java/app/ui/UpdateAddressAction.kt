/*
 * Wraps AddressViewModel as a two-argument function that clears eventData, then sends an address
 * update whose response goes to MembershipCallback.
 */
package app.ui

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback

// Bound reference to AddressViewModel.updateAddress(Context, RequestBody)
class UpdateAddressAction(private val viewModel: AddressViewModel) : (Any?, Any?) -> Any {

    override operator fun invoke(p1: Any?, p2: Any?): Any {
        // Both arguments are cast unchecked, so a caller passing anything else gets a
        // ClassCastException.
        val context = p1 as Context
        val requestBody = p2 as RequestBody
        viewModel.eventData.postValue(null)
        NetworkModule(context).getSecondaryService().updateUserAddress(requestBody)
            .enqueue(MembershipCallback(
                viewModel
            ) as Callback<JsonObject>)
        return Unit
    }
}
