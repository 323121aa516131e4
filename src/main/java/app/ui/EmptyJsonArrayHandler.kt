/*
 * A handler that takes a JSON array, a string and an optional number, and does nothing with them.
 */
package app.ui

import com.google.gson.JsonArray

object EmptyJsonArrayHandler : (JsonArray, String, Int?) -> Unit {
    override fun invoke(array: JsonArray, text: String, number: Int?) {
    }
}
