package app.ui

/**
 * The outcome of a request that answers with one object: onSuccess with the result, onFailure
 * with what is known of the failure.
 */
interface IResultHandler {
    fun onSuccess(resultObj: Any?)

    fun onFailure(resultObj: Any?)
}
