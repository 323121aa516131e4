/*
 * Casts the incoming result to a map from Int to ViewAllResponse and passes it, with the stored
 * index, to owner.parseTabNodes.
 */
package app.ui

import kotlin.jvm.internal.Lambda

final class ResponseCallback6(
    final val owner: JioGamesHomeFragment,
    final val index: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(response: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val data: Map<Int, ViewAllResponse> = response as Map<Int, ViewAllResponse>
        owner.parseTabNodes(index, data)
        return Unit
    }
}
