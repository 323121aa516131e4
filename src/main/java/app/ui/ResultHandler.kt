/*
 * Function that casts its argument to a map of ViewAllResponse keyed by int and passes it to
 * parseJgsNode along with the stored JSON node and strings.
 */
package app.ui

import org.json.JSONObject

internal class ResultHandler(
    val viewModel: JioGamesHomeFragment,
    val json: JSONObject,
    val name: String,
    val type: String,
    val value: String,
    val extra: String
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) : Unit {
        @Suppress("UNCHECKED_CAST") val map = p1 as Map<Int, ViewAllResponse>
        viewModel.parseJgsNode(map, json, name, type, value, extra)
        return Unit
    }
}
