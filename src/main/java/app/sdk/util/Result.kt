/*
 * Outcome of a load: Success with data, Failure with an optional message, or Loading.
 */
package app.sdk.util

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val errorMessage: String?) : Result<Nothing>()
    data object Loading : Result<Nothing>()
}
