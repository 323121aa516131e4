/*
 * Requests the subscription list, filtered by game when gameId is set, and hands the reply to
 * TournamentListCallback on the view model.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.cloud.Subscription
import androidx.compose.runtime.State

class SubscriptionCoroutine(
    private val gameId: String,
    private val viewModelRef: AddressViewModel,
    private val viewAll: Subscription,
    private val isInitial: State<*>
) {
    fun execute() {
        // Runs only when the state's number is above 0. pageData is cleared to null before the
        // request so that observers see the reset first.
        if ((isInitial.value as Number).toInt() > 0) {
            val body: HashMap<String, String> = if (gameId.isNotEmpty()) HashMap<String, String>().apply { put("game_id", gameId) } else HashMap()
            viewModelRef.pageData.postValue(null)
            NetworkModule(viewAll).getSecondaryService().getSubscriptionList(body).enqueue(TournamentListCallback(viewModelRef))
        }
    }
}
