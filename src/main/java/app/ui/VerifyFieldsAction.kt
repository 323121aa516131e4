/*
 * Function object that first clears the view model's refreshData, then sends the request body for
 * validation with the default version asynchronously, leaving the response to a StatusCallback
 * built on the same view model.
 */
package app.ui

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Callback
import app.util.MiniAppManager

class VerifyFieldsAction(private val viewModel: PageViewModel) :
    Function3<Context, String, RequestBody, Unit> {
    override fun invoke(
        context: Context,
        field: String,
        requestBody: RequestBody
    ) {
        viewModel.refreshData.setValue(null)
        NetworkModule(context).getSecondaryService().validateField(
            MiniAppManager.utils.getDefaultVersion(),
            requestBody
        ).enqueue(StatusCallback(viewModel) as Callback<JsonObject>)
    }
}
