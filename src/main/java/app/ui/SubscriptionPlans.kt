package app.ui

import android.content.Context
import androidx.lifecycle.LiveData

/** The plan groups of the plans list, which pageData holds. */
@Suppress("UNCHECKED_CAST")
val PageViewModel.plans: LiveData<List<PlanGroup>?>
    get() = pageData as LiveData<List<PlanGroup>?>

/**
 * Requests the plans list, for one game when gameId is not empty. pageData receives null first and
 * then the list; a failure gives an empty list.
 */
fun PageViewModel.getSubscriptions(context: Context, gameId: String) {
    val body: HashMap<String, String> = if (gameId.isNotEmpty()) HashMap<String, String>().apply { put("game_id", gameId) } else HashMap()
    pageData.postValue(null)
    NetworkModule(context).getSecondaryService().getSubscriptionList(body).enqueue(TournamentListCallback(this))
}
