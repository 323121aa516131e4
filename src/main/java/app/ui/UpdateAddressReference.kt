/*
 * Function object that takes a Context and a RequestBody, clears receiver.eventData by posting
 * null, then enqueues an updateUserAddress call on the secondary service with a MembershipCallback
 * bound to the same receiver.
 */
package app.ui

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback

class UpdateAddressReference(private val receiver: PageViewModel) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val context = p1 as Context
        val requestBody = p2 as RequestBody
        // postValue hands the null to the main thread asynchronously.
        receiver.eventData.postValue(null)
        NetworkModule(context).getSecondaryService().updateUserAddress(requestBody).enqueue(MembershipCallback(receiver) as Callback<JsonObject>)
    }
}
