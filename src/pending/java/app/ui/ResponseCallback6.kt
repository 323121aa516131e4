package app.ui

import app.ui.common.ErrorMessages
import functions.OneArgFunction
import kotlin.jvm.internal.Lambda

final class ResponseCallback6(
    final val owner: GameState,
    final val index: Int,
) : Lambda<Any?>(1), OneArgFunction {

    /**
     * The response must be a Map. Any other type throws ClassCastException before parseTabNodes
     * runs.
     */
    override fun invoke(response: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val data: Map<String, Any> = response as Map<String, Any>
        owner.parseTabNodes(index, data)
        return ErrorMessages.UnitValue
    }
}
