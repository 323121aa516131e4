/*
 * Turns the result of a membership request into a true or false event on the view model's
 * eventData.
 */
package app.ui

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MembershipCallback(private val viewModel: AddressViewModel) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val responseCode = response.code()
        // Only code 200 counts as success. Any other status, including other 2xx codes, posts
        // false, and so does a network failure.
        if (responseCode == 200) {
            viewModel.eventData.postValue(true)
        } else {
            viewModel.eventData.postValue(false)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        viewModel.eventData.postValue(false)
    }
}
