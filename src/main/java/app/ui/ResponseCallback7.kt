/*
 * Handles a Retrofit checkout call for PageViewModel. A network failure puts an error
 * CheckOutResponse into checkOutData, while every HTTP response puts either the body or a failed
 * CheckOutResponse into emptyData.
 */
package app.ui

import navigation.utils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback7(private val viewModel: PageViewModel) :
    Callback<CheckOutResponse> {

    override fun onFailure(call: Call<CheckOutResponse>, t: Throwable) {
        viewModel.checkOutData.value = CheckOutResponse(code = "error")
    }

    override fun onResponse(
        call: Call<CheckOutResponse>,
        response: Response<CheckOutResponse>
    ) {
        val responseCode = ResponseUtils.getResponseCode(call, "call",response, "response")
        // Success is a code of 201 from ResponseUtils.getResponseCode or a raw HTTP 200; any other
        // code is a failure.
        if (responseCode == 201 || response.code() == 200) {
            viewModel.emptyData.value = response.body()
        } else {
            if (response.body() != null || response.errorBody() == null) {
                viewModel.emptyData.value = CheckOutResponse(code = "error", status = "failed")
            } else {
                response.errorBody()?.let { responseBody ->
                    try {
                        // An error body such as {"code":"E1"} yields code "E1" with status
                        // "failed". Without a "code" key, or if the body is not JSON, the code is
                        // "error". The body is closed in every case.
                        val jObjError = JSONObject(responseBody.string())
                        viewModel.emptyData.value = CheckOutResponse(code = if (jObjError.has("code")) jObjError.getString("code") else "error", status = "failed")
                    } catch (e: Exception) {
                        utils.logMessage(0, this@ResponseCallback7::class.java.simpleName,"error: ${e.message}")
                        viewModel.emptyData.value = CheckOutResponse(code = "error", status = "failed")
                    } finally {
                        responseBody.close()
                    }
                }
            }
        }
    }
}
