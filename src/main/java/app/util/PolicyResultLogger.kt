/*
 * Adapts a three-argument policy result into a string callback. It logs the policy id and each
 * result value at level 3 under the tag plus " _UtilAPI", logs a separator line, and then hands
 * the notification to the callback.
 */
package app.util

class PolicyResultLogger(
    private val policyId: String,
    private val callback: (String) -> Unit,
) : (Boolean?, Int?, String?) -> Unit {
    fun logPolicyResult(isSuccess: Boolean?, statusCode: Int?, notification: String?) {
        app.util.MiniAppManager.utils.logMessage(3, app.util.UtilApi.Instance.getTag() + " _UtilAPI", "policyID: " + policyId)
        app.util.MiniAppManager.utils.logMessage(3, app.util.UtilApi.Instance.getTag() + " _UtilAPI", "isSuccess: " + isSuccess)
        app.util.MiniAppManager.utils.logMessage(3, app.util.UtilApi.Instance.getTag() + " _UtilAPI", "statusCode: " + statusCode)
        app.util.MiniAppManager.utils.logMessage(3, app.util.UtilApi.Instance.getTag() + " _UtilAPI", "notification: " + notification)
        app.util.MiniAppManager.utils.logMessage(3, app.util.UtilApi.Instance.getTag() + " _UtilAPI", "----------")
        // A null notification becomes "", so the callback always receives a non-null string. Null
        // values in the other two parameters are only logged, appearing as "null".
        callback.invoke(notification ?: "")
    }
    override fun invoke(isSuccess: Boolean?, statusCode: Int?, notification: String?) = logPolicyResult(isSuccess, statusCode, notification)
}
