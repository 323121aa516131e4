/*
 * Validates a gamer name through the account API when run on the activity's main-thread handler.
 * It shows the progress bar and enqueues a JSON body with a gamer_name field. The response
 * callback gets a fresh LiveData, which the task stores on the view model and observes with the
 * activity as owner, passing each value as Boolean? to UserNameStateHandler together with the
 * name.
 */
package com.galsavik.jiogamessdk.activity

import android.view.View
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.ui.FunctionObserver11
import ui.GamerNameResponseCallback
import app.ui.UserNameStateHandler
import app.util.MiniAppManager

class GamerNameUpdateTask internal constructor(
    private val activity: UserName,
    private val gamerName: CharSequence
) :
    Runnable {

    // Sends the typed gamer name for validation and observes the result
    override fun run() {
        // The text is read when the task runs, not when it was posted, so an Editable passed in
        // gives its latest content.
        val name = gamerName.toString()
        activity.binding.progressBar.visibility = View.VISIBLE
        val viewModel = activity.validateDataViewModel
        val repository = viewModel.repository
        val requestJson = JSONObject()
        requestJson.put("gamer_name", name)
        val requestBody = requestJson.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val response = MutableLiveData<Any>()
        repository.accountApi.validateField(MiniAppManager.utils.getDefaultVersion(), requestBody)
            .enqueue(GamerNameResponseCallback(response))
        // Each run replaces the view model's observer with a new LiveData and adds one more
        // observation tied to the activity.
        viewModel.observer = response
        activity.validateDataViewModel.observer?.observe(
            activity,
            FunctionObserver11 { UserNameStateHandler(activity, name)(it as Boolean?) }
        )
    }

}
