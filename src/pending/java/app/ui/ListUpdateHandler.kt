/*
 * Callback that deletes the stored entries with the given ids, whatever Boolean it receives.
 */
package app.ui

class ListUpdateHandler(private val repository: AppTracker, private val ids: List<String>) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        repository.getLocalIntelligentTimeDataStore().deleteByIds(ids)
    }
}
