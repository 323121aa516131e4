/*
 * Waits 1.5 seconds, sets the loading state to true, then builds a JSON body holding the email and
 * hands it to onSent, together with the context and the key "email".
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class EmailSubmitCoroutine(
    private val loadingState: MutableState<Boolean>,
    private val email: String,
    private val onSent: (Context, String, RequestBody) -> Unit,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        loadingState.value = true
        // The body is a one-field object of the form {"email": <email>}, sent with a UTF-8 JSON
        // media type.
        val requestBody = JSONObject().apply {
            put("email", email)
        }.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        onSent(context, "email", requestBody)
    }
}
