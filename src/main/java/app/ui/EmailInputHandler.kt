package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galsavik.jiogamessdk.activity.cloud.BillingInfo
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmailInputHandler(
    private val emailState: MutableState<String>,
    private val submittingState: MutableState<Boolean>,
    private val validEmailState: MutableState<Boolean>,
    private val billingInfo: BillingInfo,
    private val emailJob: MutableState<Job?>,
    private val emailRepository: MutableState<Boolean>,
    private val onEmailSubmitted: (Context, String, okhttp3.RequestBody) -> Unit,
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(email: String) {
        // Set email state
        emailState.value = email
        // Set submitting state
        submittingState.value = true
        // Compile email pattern
        val pattern = "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
        // Set valid email state based on pattern match
        validEmailState.value = Pattern.compile(pattern).matcher(email).matches()
        // Cancel previous email job if it exists
        val job = emailJob.value
        // The earlier job is cancelled even when the new email fails the pattern, so at most one
        // submission job is active.
        job?.cancel()
        // Launch new email job if email is valid
        if (validEmailState.value) {
            emailJob.value = CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch(
                block = EmailSubmitCoroutine(
                    emailRepository,
                    email,
                    onEmailSubmitted,
                    context,
                )
            )
        }
    }
}
