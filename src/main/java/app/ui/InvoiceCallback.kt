/*
 * Turns the outcome of an invoice request into a user-facing message posted to the presenter's
 * loadingData. A 200 reports the invoice as sent, and a 429 reports that the attempt limit was
 * reached. Any other code, or a network failure, gets the generic try-later text.
 */
package app.ui

import app.util.MiniAppManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvoiceCallback(@JvmField val presenter: PageViewModel) : Callback<Any> {

    /**
     * A failure logs only the throwable's message, not its stack trace.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        MiniAppManager.logMessage(1, presenter.tag, "throwable : " + t.message)
        presenter.loadingData.postValue("Couldn't generate invoice. Try later")
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        MiniAppManager.logMessage(1, presenter.tag, "onResponse status code : " + response.code())
        if (response.code() == 200) {
            presenter.loadingData.postValue("Invoice sent to your email.")
        } else if (response.code() == 429) {
            presenter.loadingData.postValue("Maximum invoice attempt reached. Please try again after 20 minutes.")
        } else {
            presenter.loadingData.postValue("Couldn't generate invoice. Try later")
        }
    }
}
